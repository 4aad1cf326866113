package com.garririx.game.utils;

import java.util.regex.Pattern;

public class NameUtils {

    private static final Pattern pattern = Pattern.compile("[A-Za-z0-9_]{3,9}");

    /**
     * Validates user name if it is valid or not.
     * Allowed pattern is: [A-Za-z0-9_]{3,9}
     */
    public static boolean validateName(String name) {
        // matches() requires the whole string to match, so the length must be 3 to 9. A null name
        // throws NullPointerException.
        return pattern.matcher(name).matches();
    }
}
