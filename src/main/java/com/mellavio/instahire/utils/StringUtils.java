/*
 * Two static text checks: whether every character fits US-ASCII, and whether the text is letters,
 * digits and spaces with at least one letter.
 */
package com.mellavio.instahire.utils;

import java.nio.charset.Charset;

public abstract class StringUtils {
    private static String ALPHANUMERIC_PATTERN = "^[0-9 ]*[a-zA-Z]+[0-9a-zA-Z ]*$";

    public static boolean isAscii(String str) {
        return Charset.forName("US-ASCII").newEncoder().canEncode(str);
    }

    public static boolean isAlphanumeric(String text) {
        // Example: "ab 12" and "12 ab" match, while "123" and "" do not. A null text throws
        // NullPointerException.
        return text.matches(ALPHANUMERIC_PATTERN);
    }
}
