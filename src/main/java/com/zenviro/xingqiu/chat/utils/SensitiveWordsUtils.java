/*
 * Loads the word list once into a static set and answers contains() by plain substring search over
 * every word, so init must run first or nothing matches.
 */
package com.zenviro.xingqiu.chat.utils;

import android.content.Context;

import com.zenviro.xingqiu.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Set;

/**
 * The sensitive word list shipped as res/raw/sensitive_words (one word a line); contains() tells whether a
 * text holds any of them.
 */
public class SensitiveWordsUtils {
    private static final Set<String> words = new HashSet<>();

    public static void init(Context context) {
        // A non-empty set means a load already happened. A load that read nothing is retried on
        // the next call, but a load that failed midway keeps its partial set.
        if (!words.isEmpty()) {
            return;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.sensitive_words), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (!line.isEmpty()) {
                    words.add(line);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean contains(String text) {
        if (text == null) {
            return false;
        }
        for (String word : words) {
            // This is a substring match, so the word "ab" flags the text "cab".
            if (text.contains(word)) {
                return true;
            }
        }
        return false;
    }
}
