// Stand-in for the velrilio mediation SDK's WMAdapterError: what an adapter reports with a failed
// load or show (nothing here reads its code or message).
package com.velrilio.sdk.base;

public class WMAdapterError {
    public WMAdapterError(int errorCode, String message) {
    }
}
