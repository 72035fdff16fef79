/*
 * Builds the parameter map for an app payment request and computes an upper-cased MD5 signature
 * over sorted parameters plus a secret key. The two methods share no state. payInfo takes the sign
 * as an argument rather than computing it, and createSign skips any "sign" entry, so a map built
 * by payInfo can be signed again without its old sign being counted.
 */
package com.zenviro.xingqiu.chat.utils;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * 微信签名工具
 */

public class WXPaySignUtil {
    public static Map<String,String> payInfo(String appId, String mch, String prepay_id, String nonce_str, String timestamp, String sign) {
        // A TreeMap keeps the keys in ascending String order, so the order in which they are put
        // here doesn't matter.
        SortedMap<String, String> parameters = new TreeMap<String, String>();
        parameters.put("appid", appId);
        parameters.put("partnerid", mch);
        parameters.put("prepayid", prepay_id);
        parameters.put("package", "Sign=WXPay");
        parameters.put("noncestr", nonce_str);
        parameters.put("timestamp", timestamp);
        parameters.put("sign", sign);
        return parameters;
    }

    /**
     * 生成签名
     *
     * @param characterEncoding 字符编码
     * @param parameters 参与签名的参数
     * @param key 签名密钥
     * @return 大写的 MD5 签名
     */
    public static String createSign(String characterEncoding, SortedMap<String, String> parameters, String key) {
        StringBuffer sb = new StringBuffer();
        Set es = parameters.entrySet();//所有参与传参的参数按照accsii排序（升序）
        @SuppressWarnings("rawtypes")
        Iterator it = es.iterator();

        while (it.hasNext()) {
            @SuppressWarnings("rawtypes")
            Map.Entry entry = (Map.Entry) it.next();
            String k = (String) entry.getKey();
            Object v = entry.getValue();
            // Null or empty values are left out, as are the keys "sign" and "key". For example,
            // {appid=a, noncestr="", sign=x} with key K gives "appid=a&\nkey=K".
            if (null != v && !"".equals(v) && !"sign".equals(k) && !"key".equals(k)) {
                sb.append(k + "=" + v + "&\n");
            }
        }

        // The key is always appended last, so an empty map still yields "key=" plus the key.
        sb.append("key=" + key);
        String sign = MD5Util.MD5Encode(sb.toString(), characterEncoding).toUpperCase();
        return sign;
    }
}
