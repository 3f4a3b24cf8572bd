package com.seltetix.utility

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's one preferences file: the session, the remember-me credentials, the pop-up and
 * app-open counters and the first-time flags.
 */
object SharedPreferencesUtils {
    /**
     * These strings are the stored keys; renaming one loses the value saved under the old key.
     */
    private const val SESSION = "session"
    private const val REMEMBER_USERNAME = "remember_me_username"
    private const val REMEMBER_PASSWORD = "remember_me_password"
    private const val FIRST_PAIRING = "first_pairing"
    private const val FIRST_TIME_REGIMEN = "first_time_regimen"
    private const val COUNT_ACTIVE_APP = "count_times_active_app"
    private const val COUNT_POPULARITY_VIEW = "count_time_show_popularity_view"
    private const val COUNT_REVIEW = "count_time_show_review"

    /**
     * Every call opens the same private file; changing its name loses everything stored in it.
     */
    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences("seltetix_preferences", Context.MODE_PRIVATE)

    private fun edit(context: Context, block: SharedPreferences.Editor.() -> Unit) =
        prefs(context).edit().apply(block).apply()

    fun saveSession(context: Context, session: String) = edit(context) { putString(SESSION, session) }

    /**
     * Null when no session was saved, or after removeSession.
     */
    fun getSession(context: Context): String? = prefs(context).getString(SESSION, null)

    fun removeSession(context: Context) = edit(context) { remove(SESSION) }

    /** The password is never stored; one saved by an earlier version is removed. */
    fun saveRememberMeData(context: Context, username: String) = edit(context) {
        putString(REMEMBER_USERNAME, username)
        remove(REMEMBER_PASSWORD)
    }

    /**
     * Null when nothing was saved, so the login screen leaves its fields and box empty.
     */
    fun getRememberMeData(context: Context): Pair<String, String>? {
        val username = prefs(context).getString(REMEMBER_USERNAME, null) ?: return null
        // The password is "" when REMEMBER_PASSWORD is absent, as saveRememberMeData and
        // removeRememberMeData leave it.
        return Pair(username, prefs(context).getString(REMEMBER_PASSWORD, null) ?: "")
    }

    fun removeRememberMeData(context: Context) = edit(context) {
        remove(REMEMBER_USERNAME)
        remove(REMEMBER_PASSWORD)
    }

    /**
     * True on a fresh install, until setFirstPairing stores false.
     */
    fun isFirstPairing(context: Context): Boolean = prefs(context).getBoolean(FIRST_PAIRING, true)

    fun setFirstPairing(context: Context, value: Boolean) = edit(context) { putBoolean(FIRST_PAIRING, value) }

    fun isFirstTimeForRegimen(context: Context): Boolean = prefs(context).getBoolean(FIRST_TIME_REGIMEN, true)

    /**
     * Stores false rather than deleting the key, which would bring the default true back.
     */
    fun removeFirstTimeForRegimen(context: Context) = edit(context) { putBoolean(FIRST_TIME_REGIMEN, false) }

    /**
     * 0 before the first save; the caller increments it and saves it back.
     */
    fun getCountTimesActiveApp(context: Context): Int = prefs(context).getInt(COUNT_ACTIVE_APP, 0)

    fun saveCountTimesActiveApp(context: Context, count: Int) = edit(context) { putInt(COUNT_ACTIVE_APP, count) }

    /**
     * 0 means not scheduled yet; PopUpManager stores -1000 to turn the pop-up off.
     */
    fun getCountTimeShowPopularityView(context: Context): Int = prefs(context).getInt(COUNT_POPULARITY_VIEW, 0)

    fun saveCountTimeShowPopularityView(context: Context, count: Int) = edit(context) { putInt(COUNT_POPULARITY_VIEW, count) }

    /**
     * 0 until a count is saved.
     */
    fun getCountTimeShowReview(context: Context): Int = prefs(context).getInt(COUNT_REVIEW, 0)

    fun saveCountTimeShowReview(context: Context, count: Int) = edit(context) { putInt(COUNT_REVIEW, count) }
}
