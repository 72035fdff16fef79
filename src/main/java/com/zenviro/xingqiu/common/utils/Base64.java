package com.zenviro.xingqiu.common.utils;

/** Base64 (no line breaks) for the request signature; text that is not Base64 decodes to no bytes. */
public final class Base64 {
    private Base64() {
    }

    public static byte[] decode(String data) {
        try {
            return android.util.Base64.decode(data, android.util.Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
