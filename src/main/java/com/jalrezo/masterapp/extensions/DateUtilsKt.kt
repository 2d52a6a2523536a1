/*
 * Turns lists of timestamps into Dates and renders a timestamp as a localized relative age.
 * Timestamps more than six days old are shown as an absolute date and time.
 */
package com.jalrezo.masterapp.extensions

import android.content.Context
import com.jalrezo.masterapp.R as AppResources
import app.settings3.DateFormats
import java.util.Date

/**
 * Elements must be Long timestamps; any other type throws ClassCastException while adding. (The
 * obfuscated Xa.DateCollection, a list of dates the tree lacks, is a plain list of dates here.)
 */
@Suppress("UNCHECKED_CAST")
internal fun List<*>.toDateList(): ArrayList<Date> = ArrayList<Date>().apply {
    (this@toDateList as List<Long>).forEach { timestamp ->
        add(Date(timestamp))
    }
}

internal fun formatTimeAgo(context: Context, timestamp: Long): String {
    val now = System.currentTimeMillis()
    val diffInMillis = now - timestamp

    // Integer division truncates at each step. So 119 minutes gives hours = 1 and "one hour ago",
    // and 47 hours gives days = 1.
    val minutes = (diffInMillis / (60 * 1000)).toInt()
    val hours = minutes / 60
    val days = hours / 24

    return when {
        // days above 6 switch to the absolute format from DateFormats instead of a relative
        // phrase.
        days > 6 -> DateFormats.dateTimeFormat.format(Date(timestamp))
        days in 1..6 -> {
            if (days == 1) {
                context.getString(AppResources.string.one_day_ago)
            } else {
                context.getString(AppResources.string.x_days_ago, days)
            }
        }

        hours >= 1 -> {
            if (hours == 1) {
                context.getString(AppResources.string.one_hour_ago)
            } else {
                context.getString(AppResources.string.x_hours_ago, hours)
            }
        }

        else -> {
            // This branch also covers zero and negative differences, such as timestamps in the
            // future. Each of them reads as "one minute ago".
            if (minutes <= 1) {
                context.getString(AppResources.string.one_minute_ago)
            } else {
                context.getString(AppResources.string.x_minutes_ago, minutes)
            }
        }
    }
}
