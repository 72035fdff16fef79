// Stand-in for the iFlytek MSC SDK's Setting: no SDK log to switch.
package com.iflytek.cloud;

public class Setting {
    public static void setShowLog(boolean show) {
    }
}
