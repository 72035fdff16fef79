package com.zenviro.xingqiu.main.utils;

import android.content.res.Resources;

/** dp to px and the screen width, from the system display metrics. */
public final class DisplayUtil {
    private DisplayUtil() {
    }

    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
