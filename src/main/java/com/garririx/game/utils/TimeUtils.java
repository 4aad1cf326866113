package com.garririx.game.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    /**
     * Generate conversion text of time in seconds
     *
     * @param seconds time in seconds
     * @return whole minutes with a minute suffix
     */
    public static String convertShortMinutes(int seconds) {
        // Floors the float quotient, so 125 gives "2 мин " and the trailing space is part of the
        // result. Negative input floors downward: -30 gives "-1 мин ". A float holds ints exactly
        // only up to 16777216, so larger values may round.
        return ((int) Math.floor((float) seconds / 60)) + " мин ";
    }

    /**
     * Transform time seconds as a simple clock like XX:XX
     *
     * @param seconds time seconds
     * @return text view XX:XX
     */
    public static String convertShortTime(int seconds) {
        // Minutes are not capped at 59, so 3725 seconds gives "62:05" and not an hour form.
        final int minutes = seconds / 60;
        final String minutes0 = minutes < 10 ? "0" + minutes : String.valueOf(minutes);

        final int seconds0 = seconds % 60;
        final String seconds1 = seconds0 < 10 ? "0" + seconds0 : String.valueOf(seconds0);

        return minutes0 + ":" + seconds1;
    }

    /**
     * Transform time seconds into simple clock view HH:MM
     *
     * @param seconds time seconds
     * @return text view HH:MM
     */
    public static String convertTimeHours(int seconds) {
        // Seconds are dropped and hours do not wrap at 24. For example, 3725 gives 62 minutes,
        // which is 1 hour and 2 minutes, shown as "01:02".
        final int minutes = (int) Math.floor((float) seconds / 60);
        final int hours = (int) Math.floor((float) minutes / 60);
        final int minutes0 = minutes - hours * 60;
        return (hours < 10 ? "0" : "") + hours + ":" + (minutes0 < 10 ? "0" : "") + minutes0;
    }

    /**
     * Transform time in milliseconds as a clock with a date.
     *
     * @param mills time in milliseconds
     * @return text time representation of the time HH:mm dd.MM.yyyy
     */
    public static String convertTime(long mills) {
        final Date d = new Date(mills);
        // SimpleDateFormat is not thread-safe, and creating one per call keeps calls from sharing
        // it. It formats in the default time zone and locale.
        DateFormat dateFormat = new SimpleDateFormat("HH:mm dd.MM.yyyy");
        return dateFormat.format(d);
    }

    /**
     * Same as convertTime but without the year, for example "14:05 31.12".
     */
    public static String shortWithoutYear(long mills) {
        final Date d = new Date(mills);
        DateFormat dateFormat = new SimpleDateFormat("HH:mm dd.MM");
        return dateFormat.format(d);
    }

    /**
     * Transform time in milliseconds as a simple clock with a minute accuracy.
     *
     * @param mills time in milliseconds
     * @return text time representation of the time HH:MM
     */
    public static String shortTimeString(long mills) {
        final Date d = new Date(mills);
        DateFormat dateFormat = new SimpleDateFormat("HH:mm");
        return dateFormat.format(d);
    }

}
