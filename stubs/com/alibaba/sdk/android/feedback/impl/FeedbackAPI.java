// Stand-in for the Alibaba feedback SDK's FeedbackAPI: no feedback service, so there is no
// feedback page to open. It keeps the app key and the error callback it is given; opening the page
// before init reports NOT_INITIALIZED to the error callback.
package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;
import android.util.Log;

import com.alibaba.sdk.android.feedback.util.ErrorCode;
import com.alibaba.sdk.android.feedback.util.FeedbackErrorCallback;

import org.json.JSONObject;

import java.util.concurrent.Callable;

public class FeedbackAPI {
    private static Application application;
    private static String appKey;
    private static FeedbackErrorCallback errorCallback;

    public static void init(Application app, String key, String secret) {
        application = app;
        appKey = key;
    }

    public static void addErrorCallback(FeedbackErrorCallback callback) {
        errorCallback = callback;
    }

    public static void addLeaveCallback(Callable<?> callback) {
    }

    public static void setAppExtInfo(JSONObject info) {
    }

    public static void setTranslucent(boolean value) {
    }

    public static void setPermissionInterrupt(String scene, IPermissionRequestInterrupt interrupt) {
    }

    public static void openFeedbackActivity() {
        if (application == null) {
            if (errorCallback != null) {
                errorCallback.onError(null, "feedback not initialized", ErrorCode.NOT_INITIALIZED);
            }
            return;
        }
        Log.i("FeedbackAPI", "feedback page requested for " + appKey);
    }
}
