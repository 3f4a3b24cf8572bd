package com.seltetix.model

import com.seltetix.api.response.AuthResponse

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Requires authResponse.data to be non-null; the !! throws NullPointerException otherwise, so a
 * Session only exists for a successful auth response.
 */
class Session(authResponse: AuthResponse) {
    var id: String
    var token: String
    var username: String
    var email: String
    var name: String? = null
    var birthDate: String? = null
    /**
     * Holds 5 only until init runs, which always overwrites it from the user record.
     */
    var cfRecommendedFreq: Int = 5

    init {
        id = authResponse.data!!.id
        token = authResponse.data.Authorization
        username = authResponse.data.user.username
        email = authResponse.data.user.email
        name = authResponse.data.user.displayName
        birthDate = authResponse.data.user.birthDateString()
        cfRecommendedFreq = authResponse.data.user.cfRecommendedFreq
    }

    /**
     * Returns null when birthDate is null or parses to null; a string not in M/d/yyyy form makes
     * parse throw ParseException instead.
     */
    fun age(): Int? {
        birthDate?.let { birthDate ->
            val format = SimpleDateFormat("M/d/yyyy", Locale.US)
            // Parses in GMT, so dob reads the day back in GMT too.
            format.timeZone = TimeZone.getTimeZone("GMT")
            val parsedDate = format.parse(birthDate)
            parsedDate?.let { date ->
                val dob = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
                val today = Calendar.getInstance()
                dob.time = date
                // Resetting the date fields drops nothing shown: the set keeps hour, minute and
                // second as they were.
                dob.set(dob.get(Calendar.YEAR), dob.get(Calendar.MONTH), dob.get(Calendar.DAY_OF_MONTH))
                var age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR)
                // Takes off a year when this year's birthday is still ahead, e.g. born 6/15/1990,
                // today 3/1/2024 gives 34 - 1 = 33. Month and day are compared, since day-of-year
                // numbers differ between leap and common years.
                if (today.get(Calendar.MONTH) * 100 + today.get(Calendar.DAY_OF_MONTH) <
                    dob.get(Calendar.MONTH) * 100 + dob.get(Calendar.DAY_OF_MONTH)) {
                    age--
                }
                return age
            }
        }
        return null
    }
}
