package com.fenrario.invit.utils;

import java.util.Date;
import java.util.Locale;

/**
 * Countdown text between two moments.
 */
public final class DateTimeUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private DateTimeUtils() {
    }

    /**
     * Time left from startDate to endDate as "2d 03h 15m"; "" when either is null or endDate is
     * not after startDate.
     */
    public static String printDifference(Date startDate, Date endDate) {
        if (startDate == null || endDate == null) return "";
        long different = endDate.getTime() - startDate.getTime();
        if (different <= 0) return "";

        long days = different / DAY;
        long hours = different % DAY / HOUR;
        long minutes = different % HOUR / MINUTE;
        return String.format(Locale.ENGLISH, "%dd %02dh %02dm", days, hours, minutes);
    }
}
