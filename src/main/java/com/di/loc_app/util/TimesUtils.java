/*
 * Converts picker-format strings to epoch milliseconds, and formats milliseconds as hours, minutes
 * or a full timestamp in the default time zone.
 */
package com.di.loc_app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimesUtils {

    /** The format that the date-time pickers write. */
    public static final String PICKER_FORMAT = "yyyy年MM月dd日 HH:mm";

    public static long getLongTime(String time) {
        try {
            return new SimpleDateFormat(PICKER_FORMAT, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            // A string that does not parse gives 0 instead of an exception.
            return 0;
        }
    }

    public static String get_HH(long time) {
        return new SimpleDateFormat("HH", Locale.CHINA).format(time);
    }

    public static String get_mm(long time) {
        return new SimpleDateFormat("mm", Locale.CHINA).format(time);
    }

    /** Whole 24-hour days from earlier to later. */
    public static int getDays(long later, long earlier) {
        // Division truncates toward zero, so 36 hours apart gives 1, and later 36 hours before
        // earlier gives -1.
        return (int) ((later - earlier) / (24L * 60 * 60 * 1000));
    }

    public static String getStringTimeOfSSS(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(time);
    }
}
