package com.zenviro.xingqiu.chat.utils;

import java.security.MessageDigest;

public class MD5Util {

    /** Lower-case hex MD5 of s in the given charset (platform charset when null or empty). */
    public static String MD5Encode(String s, String charset) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = charset == null || charset.isEmpty() ? s.getBytes() : s.getBytes(charset);
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest(bytes)) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
