// Stand-in for the Umeng common SDK's UMConfigure: no SDK log to switch.
package com.umeng.commonsdk;

public class UMConfigure {
    public static void setLogEnabled(boolean enabled) {
    }
}
