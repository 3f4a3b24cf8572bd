/*
 * Checks that SessionManager keeps the session and the remember-me data in storage that outlives
 * the object holding them, so a new instance can read them back. Each test makes new instances
 * through `restarted()` instead of the shared one. It reads back what an earlier instance wrote,
 * and removal through any instance is seen by the next one. The remaining tests build a `Session`
 * from an auth JSON reply and check how its birth date string is parsed and how `age()` counts
 * years.
 */
package com.seltetix.manager

import com.google.gson.Gson
import com.seltetix.api.response.AuthResponse
import com.seltetix.model.Session
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class SessionManagerTest {
    /** A fresh SessionManager on the same preferences, as after the app process restarts. */
    private fun restarted(): SessionManager =
        SessionManager::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
            .apply { context = RuntimeEnvironment.getApplication() }

    @Test
    fun sessionIsKeptAcrossARestartUntilRemoved() {
        val login = """{"code":200,"status":"success","data":{"Authorization":"tok-123","id":"u1",
            "user":{"email":"ann@example.com","id":"u1","username":"ann","name":"Ann","birthdate":"1990-03-07","cfRecommendedFreq":10}}}"""
        // Starts from nothing stored; a session left by an earlier run would break this first
        // check.
        assertNull(restarted().session)
        // The session is saved through one instance and read through another, so the read below
        // only passes if the save reached storage.
        restarted().saveSession(Session(Gson().fromJson(login, AuthResponse::class.java)))

        val session = restarted().session!!
        assertEquals("u1", session.id)
        assertEquals("tok-123", session.token)
        assertEquals("Ann", session.name)
        // The `birthdate` sent as year-month-day comes back in month/day/year form without leading
        // zeros.
        assertEquals("3/7/1990", session.birthDate)
        assertEquals(10, session.cfRecommendedFreq)

        restarted().removeSession()
        assertNull(restarted().session)
    }

    @Test
    fun rememberMeDataIsNullUntilSavedAndAfterRemoval() {
        assertNull(restarted().rememberMeData)
        restarted().saveRememberMeData("ann")
        // The second element stays empty because only the username is stored, never a password.
        assertEquals(Pair("ann", ""), restarted().rememberMeData)
        restarted().removeRememberMeData()
        assertNull(restarted().rememberMeData)
    }

    /**
     * Builds a session from a minimal login reply that differs only in the birth date string, for
     * the parsing and age tests.
     */
    private fun session(birthdate: String) = Session(Gson().fromJson("""{"code":200,"status":"success","data":{"Authorization":"t",
        "id":"u1","user":{"email":"ann@example.com","id":"u1","username":"ann","birthdate":"$birthdate"}}}""", AuthResponse::class.java))

    @Test
    fun aBirthdateInAnotherFormIsLeftOut() = assertNull(session("03/07/1990").birthDate)

    @Test
    fun ageTurnsOnTheBirthdayWestOfGmtAndAcrossLeapYears() {
        val zone = TimeZone.getDefault()
        // New York lies west of GMT, so the local day lags the UTC day for part of each day, which
        // catches an age counted on the UTC date.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            // Years 28 to 31 span more than one leap-year position. With `daysAhead` 1 the
            // birthday is tomorrow, so the expected age is one less: 30 years back with tomorrow's
            // date gives 29.
            for (years in 28..31) for (daysAhead in 0..1) {
                val birthday = Calendar.getInstance().apply { add(Calendar.DATE, daysAhead); add(Calendar.YEAR, -years) }
                val date = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(birthday.time)
                // The date string is passed as the assertion message, so a failure names the
                // birthday that was miscounted.
                assertEquals(date, years - daysAhead, session(date).age())
            }
        } finally {
            // The default zone is restored even when an assertion fails, so later tests run in the
            // original zone.
            TimeZone.setDefault(zone)
        }
    }
}
