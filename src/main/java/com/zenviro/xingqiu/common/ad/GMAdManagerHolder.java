package com.zenviro.xingqiu.common.ad;

import android.content.Context;

/** Holds the GroMore ad set-up; init once, after the user has agreed to the privacy terms. */
public final class GMAdManagerHolder {
    private static boolean sInit;

    private GMAdManagerHolder() {
    }

    public static synchronized void init(Context context) {
        if (!sInit) {
            sInit = true;
        }
    }
}
