package com.zenviro.xingqiu.main.utils;

/** Guards against double taps: isFastClick() is true when a click is allowed. */
public final class ClickUtil {
    private static final long MIN_DELAY_MS = 500;
    private static long lastClickTime;

    private ClickUtil() {
    }

    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_DELAY_MS) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
