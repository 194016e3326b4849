/*
 * Turns millisecond stamps into the day and clock texts that the message list shows.
 */
package com.dorrelix.mine.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Texts of a stamp in milliseconds, in the device's time zone.
 */
public class DateUtils {

    /** The day, such as "2026-12-15". */
    public static String stamp2Date(long stamp) {
        // A new formatter on each call, because SimpleDateFormat is not thread-safe. The default
        // time zone decides which day a stamp near midnight falls on.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(stamp));
    }

    /** The time of day, such as "09:05". */
    public static String stamp2Time(long stamp) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(stamp));
    }
}
