package com.zenviro.xingqiu.common.ui.view.refresh.refreshview.utils;

import android.content.Context;

/** Screen measures for the refresh views and dialogs. */
public final class Utils {
    private Utils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
