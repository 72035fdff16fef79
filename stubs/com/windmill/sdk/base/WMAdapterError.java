// Stand-in for the WindMill mediation SDK's WMAdapterError: what an adapter reports with a failed
// load or show (nothing here reads its code or message).
package com.windmill.sdk.base;

public class WMAdapterError {
    public WMAdapterError(int errorCode, String message) {
    }
}
