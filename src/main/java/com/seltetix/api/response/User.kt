/*
 * Holds a user's account fields and derives display text, preferring name over username and
 * turning a yyyy-MM-dd birthdate into month/day/year.
 */
package com.seltetix.api.response

import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

data class User(
    val email: String,
    val id: String,
    val username: String,
    var token: String?,
    val name: String?,
    val birthdate: String?,
    val cfRecommendedFreq: Int = 5,
){
    val displayName: String
        get() = name ?: username

    /**
     * Returns null when birthdate is null or does not parse; for example "1990-03-07" gives
     * "3/7/1990".
     */
    fun birthDateString(): String? {
        birthdate?.let {
            val input = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            input.timeZone = TimeZone.getTimeZone("GMT")
            // This parse overload returns null rather than throwing on bad input, and ignores any
            // text after the date.
            val dt = input.parse(it, ParsePosition(0))
            dt?.let {
                // Format in the same zone as parsed so the calendar day does not shift.
                val output = SimpleDateFormat("M/d/yyyy", Locale.ENGLISH)
                output.timeZone = TimeZone.getTimeZone("GMT")
                return output.format(dt)
            }
        }
        return null
    }
}
