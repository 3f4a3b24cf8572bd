/*
 * Turns minute, second, hour and decimal values into display strings. Most helpers split a minute
 * count into hours (integer division by 60) and remainder minutes, then pad or join the parts.
 */
package com.seltetix.utility

import android.content.Context

import com.seltetix.R

import java.math.RoundingMode
import java.text.DecimalFormat

object FormatUtils {
    /**
     * Leaves out a zero part, so 60 gives only the hours plural and 135 gives hours=2 and
     * minutes=15 joined by a space; the wording comes from the plural resources.
     */
    fun convertDurationToString(context: Context, durationInMinutes: Int): String {
        val hours = durationInMinutes / 60
        val minutes = durationInMinutes % 60
        return if (hours == 0) {
            context.resources.getQuantityString(R.plurals.minutes, minutes, minutes)
        } else if (minutes == 0) {
            context.resources.getQuantityString(R.plurals.hours, hours, hours)
        } else {
            String.format("%s %s", context.resources.getQuantityString(R.plurals.hours, hours, hours), context.resources.getQuantityString(R.plurals.minutes, minutes, minutes))
        }
    }

    fun formatDuration(durationInMinutes: Int): String {
        val hours = durationInMinutes / 60
        val minutes = durationInMinutes % 60
        return String.format(
            "%s:%s",
            hours.toString().padStart(2, '0'),
            minutes.toString().padStart(2, '0')
        )
    }

    /**
     * Null, zero or negative input gives the dash placeholder; 95 gives "01 h 35 min".
     */
    fun formatSleepDuration(durationInMinutes: Int?): String {
        durationInMinutes?.let {
            return if (it > 0) {
                val hours = it / 60
                val minutes = it % 60
                String.format(
                    "%s h %s min",
                    hours.toString().padStart(2, '0'),
                    minutes.toString().padStart(2, '0')
                )
            } else {
                "- h - min"
            }
        } ?: return "- h - min"
    }

    /**
     * Expects a 24-hour value: 0 gives "0am", 12 gives "12pm", 13 gives "1pm".
     */
    fun formatHourAMPM(hour: Int): String {
        return if (hour < 12)
            String.format("%sam", hour.toString())
        else if (hour == 12)
            String.format("%spm", hour.toString())
        else
            String.format("%spm", (hour - 12).toString())
    }

    /**
     * 125 gives "02:05"; minutes are not capped at 59, so 3600 gives "60:00".
     */
    fun formatSecondsToString(seconds: Int): String {
        val minutes = seconds / 60
        val remainingSeconds = seconds % 60
        return String.format("%02d:%02d", minutes, remainingSeconds)
    }

    /**
     * maximumFractionDigits overrides the one digit in the pattern, and CEILING rounds upward, so
     * 2.01 gives "2.1" and 2.0 gives "2".
     */
    fun formatDecimal(number: Double, fractionDigits: Int = 1): String {
        val df = DecimalFormat("#.#")
        df.roundingMode = RoundingMode.CEILING
        df.maximumFractionDigits = fractionDigits
        return df.format(number)
    }

    /**
     * Treats the input as minutes since midnight: 750 gives "12:30 pm", 780 gives "01:00 pm", and
     * 30 gives "00:30 am".
     */
    fun changeMinuteToFormatTwelveHour(durationInMinutes: Int): String {
        val hours = durationInMinutes / 60
        val minutes = durationInMinutes % 60
        return if (hours > 12) {
            String.format(
                "%s:%s pm",
                (hours - 12).toString().padStart(2, '0'),
                minutes.toString().padStart(2, '0')
            )
        } else if (hours == 12) {
            String.format(
                "%s:%s pm",
                hours.toString().padStart(2, '0'),
                minutes.toString().padStart(2, '0')
            )
        } else {
            String.format(
                "%s:%s am",
                hours.toString().padStart(2, '0'),
                minutes.toString().padStart(2, '0')
            )
        }
    }
}
