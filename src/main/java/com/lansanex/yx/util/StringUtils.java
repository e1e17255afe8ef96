/*
 * Null-tolerant helpers that test text for blankness and turn text into an int.
 */
package com.lansanex.yx.util;

/**
 * Text helpers: emptiness of user input and number parsing with a fallback.
 */
public class StringUtils {

    /**
     * True for null, "" and text made of whitespace only.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * The number the text holds, or defValue when there is no text or it is not a number.
     */
    public static int toInt(String str, int defValue) {
        if (str == null) {
            return defValue;
        }
        try {
            // Trimming lets " 42 " give 42. Text outside the int range, such as "3000000000",
            // throws here and yields defValue.
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }
}
