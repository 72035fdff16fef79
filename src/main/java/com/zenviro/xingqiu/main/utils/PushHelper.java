/*
 * Umeng push start-up runs in two steps. preInit only obtains the PushAgent singleton for the
 * context. init asks that agent to register the device and logs either the device token or the
 * error code and description under the PushHelper tag.
 */
package com.zenviro.xingqiu.main.utils;

import android.content.Context;
import android.util.Log;

import com.umeng.message.PushAgent;
import com.umeng.message.api.UPushRegisterCallback;

/** Umeng push set-up: preInit in every process, init (device registration) in the main one. */
public final class PushHelper {
    private static final String TAG = "PushHelper";

    private PushHelper() {
    }

    public static void preInit(Context context) {
        PushAgent.getInstance(context);
    }

    public static void init(Context context) {
        // The result comes back only through this callback and is logged, not stored or returned,
        // so the device token can be seen only in the log.
        PushAgent.getInstance(context).register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.i(TAG, "register success, device token: " + deviceToken);
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
                Log.e(TAG, "register failure: " + errCode + " " + errDesc);
            }
        });
    }
}
