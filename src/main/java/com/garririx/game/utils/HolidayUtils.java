/*
 * Returns true only when the device calendar date in the default time zone is 31 October;
 * Calendar.MONTH is zero-based, hence the comparison with Calendar.OCTOBER rather than 10.
 */
package com.garririx.game.utils;

import java.util.Calendar;

public class HolidayUtils {

    public static boolean isItHallowenDay() {
        Calendar currentDate = Calendar.getInstance();
        int month = currentDate.get(Calendar.MONTH);
        int day = currentDate.get(Calendar.DAY_OF_MONTH);
        return month == Calendar.OCTOBER && day == 31;
    }

}
