/*
 * Keeps app-wide session state in a singleton: a Session is stored as Gson JSON in shared
 * preferences and decoded again on each read, beside a remembered username and three flow flags.
 * Every persistence call reads context, so it must be assigned first.
 */
package com.seltetix.manager

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seltetix.model.Session
import com.seltetix.utility.SharedPreferencesUtils

class SessionManager private constructor() {
    companion object : SingletonHolder<SessionManager>(::SessionManager)

    /**
     * Reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    var signUpFlow = false
    var guestFlow = false
    var shouldShowBLEPermissionAlert = true

    fun saveSession(session: Session) {
        val gson = Gson()
        val sessionGsonStr = gson.toJson(session, object : TypeToken<Session>() {}.type)
        SharedPreferencesUtils.saveSession(context, sessionGsonStr)
    }

    val session: Session?
        get() {
            val sessionStr = SharedPreferencesUtils.getSession(context)
            // Null, empty or blank stored text returns null without parsing.
            if (!sessionStr.isNullOrBlank()) {
                val gson = Gson()
                val type = object : TypeToken<Session>() {}.type
                // Each get parses anew, so edits to a returned Session are kept only through
                // saveSession.
                return gson.fromJson<Any>(sessionStr, type) as Session
            }
            return null
        }

    fun removeSession() {
        SharedPreferencesUtils.removeSession(context)
    }

    fun saveRememberMeData(username: String) {
        SharedPreferencesUtils.saveRememberMeData(context, username)
    }

    val rememberMeData: Pair<String, String>?
        get() = SharedPreferencesUtils.getRememberMeData(context)

    fun removeRememberMeData() {
        SharedPreferencesUtils.removeRememberMeData(context)
    }
}
