package com.seltetix.api

import com.seltetix.api.request.AuthRequestBody
import com.seltetix.api.request.SignupRequestBody
import com.seltetix.stubs.server.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class BackendAccountTest {
    private val server = BackendServer()
    private val users = Retrofit.Builder().baseUrl(server.start())
        .addConverterFactory(GsonConverterFactory.create()).build().create(UserApiService::class.java)
    private val handler = ResponseHandler()

    @After
    fun stop() = server.stop()

    @Test
    fun signUpThenLogInWithTheUsername() = runBlocking {
        val signup = handler.handleSuccess(users.signup(SignupRequestBody("Ann", "ann", "1990-03-07", "ann@example.com", "secret")))
        assertTrue(signup.isSuccessful())
        val login = handler.handleSuccess(users.auth(AuthRequestBody("ann", "secret")))
        assertEquals("ann@example.com", login.data!!.data!!.user.email)
        assertEquals("3/7/1990", login.data!!.data!!.user.birthDateString())
    }

    @Test
    fun aWrongPasswordIsRefusedWithTheServersMessage() = runBlocking {
        users.signup(SignupRequestBody("Ann", "ann", "1990-03-07", "ann@example.com", "secret"))
        val login = handler.handleSuccess(users.auth(AuthRequestBody("ann@example.com", "wrong")))
        assertEquals(401, login.error!!.code)
        assertEquals("Incorrect email, username or password", login.error!!.message)
    }
}
