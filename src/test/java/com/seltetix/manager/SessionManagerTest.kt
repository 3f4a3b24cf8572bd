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
        assertNull(restarted().session)
        restarted().saveSession(Session(Gson().fromJson(login, AuthResponse::class.java)))

        val session = restarted().session!!
        assertEquals("u1", session.id)
        assertEquals("tok-123", session.token)
        assertEquals("Ann", session.name)
        assertEquals("3/7/1990", session.birthDate)
        assertEquals(10, session.cfRecommendedFreq)

        restarted().removeSession()
        assertNull(restarted().session)
    }

    @Test
    fun rememberMeDataIsNullUntilSavedAndAfterRemoval() {
        assertNull(restarted().rememberMeData)
        restarted().saveRememberMeData("ann")
        assertEquals(Pair("ann", ""), restarted().rememberMeData)
        restarted().removeRememberMeData()
        assertNull(restarted().rememberMeData)
    }
}
