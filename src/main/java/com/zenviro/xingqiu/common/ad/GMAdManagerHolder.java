package com.zenviro.xingqiu.common.ad;

import android.content.Context;

/** Holds the GroMore ad set-up, after the user has agreed to the privacy terms; no ad network here, so nothing to set up. */
public final class GMAdManagerHolder {
    private GMAdManagerHolder() {
    }

    public static void init(Context context) {
    }
}
