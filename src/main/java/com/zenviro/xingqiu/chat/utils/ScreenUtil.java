package com.zenviro.xingqiu.chat.utils;

import android.app.Activity;
import android.content.res.Resources;

public class ScreenUtil {

    /** Height of the system navigation bar in px (0 when the system has none). */
    public static int getNavigationBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
