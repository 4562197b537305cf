/*
 * Formats second-based timestamps with a pattern, in the device's locale and time zone.
 */
package com.veldelia.zq.pinmao.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * time is a Unix timestamp in seconds.
     */
    public static String TransTime(String time, String pattern) {
        // A non-numeric time throws NumberFormatException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(Long.parseLong(time) * 1000));
    }
}
