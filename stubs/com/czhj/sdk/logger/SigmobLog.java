// Stand-in for the Sigmob (czhj) SDK logger: writes to the Android log.
package com.czhj.sdk.logger;

import android.util.Log;

public class SigmobLog {

    public static void i(String msg) {
        Log.i("sigmob", msg);
    }
}
