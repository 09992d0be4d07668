/*
 * Formats a Date as a 24-hour "HH:mm" string in the English locale; both methods run the same code
 * and return the same text.
 */
package com.valrarel.models;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SchedDate {

    public static String toHHMMString(Date date) {

        return new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(date);
    }

    public static String toDurationString(Date date) {
        return new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(date);
    }
}
