// Stand-in for the iFlytek MSC SDK's SpeechUtility: no speech cloud to initialise.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private SpeechUtility() {
    }

    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility();
    }
}
