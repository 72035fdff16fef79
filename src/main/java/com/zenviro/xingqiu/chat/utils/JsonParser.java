/*
 * Turns a recognizer result into plain text by joining one word per segment, in order. Errors
 * never escape, so a null or malformed input yields a partial or empty string.
 */
package com.zenviro.xingqiu.chat.utils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Reads the recognised words out of a speech-recognizer json result ({"ws":[{"cw":[{"w":".."}]}]}).
 */
public class JsonParser {

    public static String parseIatResult(String json) {
        StringBuilder ret = new StringBuilder();
        try {
            JSONObject joResult = new JSONObject(new JSONTokener(json));
            JSONArray words = joResult.getJSONArray("ws");
            for (int i = 0; i < words.length(); i++) {
                JSONArray items = words.getJSONObject(i).getJSONArray("cw");
                // Only the first candidate counts: for cw lists [ab, x] and [c], the result is
                // "abc".
                ret.append(items.getJSONObject(0).getString("w"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }
}
