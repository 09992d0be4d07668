/*
 * Formats and compares dates in the device's default time zone. It gives time-of-day strings in
 * 24-hour or am/pm form, chosen by a shared flag, and same-day checks. It also clears a Calendar's
 * time fields and builds a short hour and minute label.
 */
package com.valrarel.utilities;

import com.valrarel.ValrarelApp;
import com.valrarel.R;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CalendarUtils {
    /**
     * Defaults to false, so until something sets it, getTimeBySystemFormat gives the am/pm form.
     */
    public static boolean is24HourFormat;

    public static String getTimeBySystemFormat(Date date)
    {
        if (is24HourFormat)
            return toHHMMString(date);
        else
            return toAmPmString(date);
    }

    public static boolean isToday(Date date){
        // Both calendars use the default zone, so "today" means the device's local date.
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date);
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
                cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Changes the given Calendar in place, keeping its date and moving its time to midnight.
     */
    public static void reset(Calendar calendar){
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE,0);
        calendar.set(Calendar.SECOND,0);
        calendar.set(Calendar.MILLISECOND, 0);

    }

    private static String toAmPmString(Date date) {
        SimpleDateFormat formatter;
        formatter = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        // The pattern letters are English, and am/pm are overridden to lowercase. So 14:05 gives
        // "02:05 pm", and 00:30 gives "12:30 am" because hh runs from 1 to 12.
        DateFormatSymbols dfs = new DateFormatSymbols(Locale.getDefault());
        dfs.setAmPmStrings(new String[] { "am", "pm" });
        formatter.setDateFormatSymbols(dfs);
        return formatter.format(date);
    }

    /**
     * Reads only the date's local hour and minute as a length of time. For 1 and 30 it gives "1-",
     * the h string, a space, "30-" and the m string. For 0 and 45 it gives "45-" and the m string.
     * For 0 and 0 it gives an empty string.
     */
    public static String toDurationString(Date date){
        String durationString = "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        if (hour > 0){
            durationString = hour + "-" + ValrarelApp.getSharedInstance().getString(R.string.h);
            if (minute > 0){
                durationString += " " + minute + "-" + ValrarelApp.getSharedInstance().getString(R.string.m);
            }
        }else if (minute > 0){
            durationString =  minute + "-" + ValrarelApp.getSharedInstance().getString(R.string.m);
        }

        return durationString;
    }

    private static String toHHMMString(Date date){
        return new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(date);
    }
}
