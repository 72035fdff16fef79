/*
 * Reads the UMENG_CHANNEL meta-data from the app's manifest and returns it as text. It falls back
 * to the given default when the value is missing or empty, or when the package lookup fails.
 */
package com.zenviro.xingqiu.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/** The install channel from the manifest meta-data UMENG_CHANNEL, else the given default. */
public final class ChannelUtil {
    private ChannelUtil() {
    }

    public static String getChannel(Context context, String defaultChannel) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object channel = info.metaData.get("UMENG_CHANNEL");
                // toString also covers channels written as numbers, which manifest meta-data holds
                // as non-string values.
                if (channel != null && !TextUtils.isEmpty(channel.toString())) {
                    return channel.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return defaultChannel;
    }
}
