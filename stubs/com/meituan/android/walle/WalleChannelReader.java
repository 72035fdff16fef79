// Stand-in for Walle's WalleChannelReader: this build carries no channel block, so there is no
// channel (null) and the app's default channel applies.
package com.meituan.android.walle;

import android.content.Context;

import androidx.annotation.Nullable;

public class WalleChannelReader {

    @Nullable
    public static String getChannel(Context context) {
        return null;
    }
}
