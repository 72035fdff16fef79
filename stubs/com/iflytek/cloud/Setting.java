// Stand-in for the iFlytek MSC SDK's Setting: keeps the log switch.
package com.iflytek.cloud;

public class Setting {
    private static boolean showLog;

    public static void setShowLog(boolean show) {
        showLog = show;
    }
}
