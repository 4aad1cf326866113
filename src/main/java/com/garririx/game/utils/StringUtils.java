/*
 * Small string helpers for null checks, colour markup and percentages.
 */
package com.garririx.game.utils;

public class StringUtils {

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /**
     * Wraps text in libGDX colour markup, e.g. [#00ffffff]text[]
     */
    public static String mark(String text, String color) {
        return "[" + color + "]" + text + "[]";
    }

    public static String convertToPercent(float left, float total) {
        // Gives the share already used up: with left 30 and total 120, (90 × 100 / 120) is 75, so
        // the result is "75%".
        return (int) ((total - left) * 100 / total) + "%";
    }
}
