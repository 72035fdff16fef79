package com.zenviro.xingqiu.common.utils;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.zenviro.xingqiu.common.js.event.ADVideoShowEvent;

import org.greenrobot.eventbus.EventBus;

/** The "clienthandle" bridge the app's H5 pages call. */
public class JsCallAndroid {
    public JsCallAndroid(Activity activity) {
    }

    /** Plays a rewarded video; the page's function named action runs after it. */
    @JavascriptInterface
    public void showAdVideo(String action) {
        EventBus.getDefault().post(new ADVideoShowEvent(action == null ? "" : action));
    }
}
