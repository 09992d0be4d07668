/*
 * Formats a date for display. Today's dates appear as the locale's time. Other dates appear as a
 * two-digit day, the month name and a four-digit year. The fields follow the locale's date-field
 * order and are joined by the separator found in the locale's short date.
 */
@file:JvmName("DateExtensions")

package com.valrarel.utilities

import android.content.Context
import android.text.format.DateFormat
import com.valrarel.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun getDateOrTimeFormattedStr(date: Date, context: Context): String {
    fun getMonthName(context: Context, date: Date): String {
        val cal = Calendar.getInstance()
        cal.time = date
        // Calendar months are zero-based, so adding one maps them onto 1 to 12 and the matching
        // month string resources.
        return when (cal[Calendar.MONTH] + 1) {
            1 -> context.getString(R.string.month_january)
            2 -> context.getString(R.string.month_february)
            3 -> context.getString(R.string.month_march)
            4 -> context.getString(R.string.month_april)
            5 -> context.getString(R.string.month_may)
            6 -> context.getString(R.string.month_june)
            7 -> context.getString(R.string.month_july)
            8 -> context.getString(R.string.month_august)
            9 -> context.getString(R.string.month_september)
            10 -> context.getString(R.string.month_october)
            11 -> context.getString(R.string.month_november)
            12 -> context.getString(R.string.month_december)
            else -> throw IllegalStateException("Wrong month")
        }
    }

    return if (CalendarUtils.isToday(date)) {
        DateFormat.getTimeFormat(context).format(date)
    } else {
        val formattedDate = DateFormat.getDateFormat(context).format(date)
        val fullYear = SimpleDateFormat("yyyy", Locale.getDefault()).format(date)
        // The fixed patterns pad independently of the locale's short form, so day 5 becomes "05".
        val day = SimpleDateFormat("dd", Locale.getDefault()).format(date)
        // The first non-digit character of the locale's date format is reused as separator
        val separator = "[^\\p{Nd}]".toRegex().find(formattedDate)!!.value
        val dateFormatOrder = DateFormat.getDateFormatOrder(context)
        var dateFormatted = ""
        dateFormatOrder.forEachIndexed { index, c ->
            dateFormatted += when (c.lowercaseChar()) {
                'd' -> day
                'm' -> getMonthName(context, date)
                'y' -> fullYear
                else -> throw IllegalStateException("Wrong date format")
            }
            // The separator goes only between fields. With order d, M, y and separator "/", the
            // result is dd/month/yyyy with two separators.
            if (index + 1 < dateFormatOrder.size) dateFormatted += separator
        }
        dateFormatted
    }
}
