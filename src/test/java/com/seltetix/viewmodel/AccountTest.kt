/*
 * Tests sign-up and login through the user view model against the server that Backend starts, and
 * checks what lands in the SessionManager singleton. Each test signs up a fresh random user first,
 * and each call's posted result is awaited with after.
 */
package com.seltetix.viewmodel

import com.seltetix.api.request.AuthRequestBody
import com.seltetix.manager.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val users = Backend.users()

    @Test
    fun signUpThenLogInSavesTheSession() {
        val name = Backend.signUp(users, "secret")
        val login = users.loginLiveData.after { users.auth(AuthRequestBody("$name@example.com", "secret")) }
        val session = SessionManager.getInstance().session!!
        assertEquals(login.data!!.data!!.id, session.id)
        assertEquals(name, session.username)
        // Sign-up sent the birth date as "1990-03-07", so the test expects the session to hold it
        // as month/day/year without leading zeros.
        assertEquals("3/7/1990", session.birthDate)
    }

    @Test
    fun aWrongPasswordIsRefusedWithTheServersMessage() {
        val name = Backend.signUp(users, "secret")
        val login = users.loginLiveData.after { users.auth(AuthRequestBody(name, "wrong")) }
        assertEquals(401, login.error!!.code)
        assertEquals("Incorrect email, username or password", login.error!!.message)
        assertNull(SessionManager.getInstance().session)
    }

    @Test
    fun requestsStillRunAfterCancelRequests() {
        val name = Backend.signUp(users, "secret")
        users.cancelRequests()
        assertTrue(users.loginLiveData.after { users.auth(AuthRequestBody(name, "secret")) }.isSuccessful)
    }
}
