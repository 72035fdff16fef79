/*
 * Builds a string of the requested length whose characters are each picked at random from the 62
 * letters and digits in CHARACTERS.
 */
package com.zenviro.xingqiu.create.utils;

import java.util.HashSet;
import java.util.Random;

public class RandomStringGenerator {

    private static final String CHARACTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
    
    public static String generateRandomString(int length) {
        // A negative length makes this constructor throw NegativeArraySizeException; for length 8
        // the loop below makes 8 calls to nextInt(62), each value indexing one character.
        StringBuilder sb = new StringBuilder(length);
        Random random = new Random();
        HashSet<String> set = new HashSet<>();

        while (true) {
            for (int i = 0; i < length; i++) {
                sb.append(CHARACTERS.charAt(random.nextInt(CHARACTERS.length())));
            }
            String result = sb.toString();
            if (!set.contains(result)) {
                set.add(result);
                return result;
            }
            sb.setLength(0); // 清空StringBuilder
        }
    }
}
