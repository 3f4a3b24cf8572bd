package com.seltetix.api

import com.seltetix.api.response.ErrorCodes
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response
import java.net.SocketTimeoutException

class ResponseHandlerTest {
    private val handler = ResponseHandler()

    @Test
    fun successKeepsTheBody() {
        val resource = handler.handleSuccess(Response.success("body"))
        assertTrue(resource.isSuccessful)
        assertEquals("body", resource.data)
        assertNull(resource.error)
    }

    @Test
    fun errorBodyGivesTheServerMessageAndCode() {
        val json = """{"code":409,"status":"error","message":"Email already taken","class":"Conflict"}"""
        val resource = handler.handleSuccess(Response.error<String>(409, json.toResponseBody("application/json".toMediaType())))
        assertFalse(resource.isSuccessful)
        assertEquals(Status.ERROR, resource.status)
        assertEquals("Email already taken", resource.error?.message)
        assertEquals(409, resource.error?.code)
    }

    @Test
    fun exceptionsMapToTheirCodes() {
        val offline = handler.handleException<String>(NoConnectivityException())
        assertEquals(ErrorCodes.NoInternetConnection.code, offline.error?.code)
        assertEquals("No Internet Connection", offline.error?.message)
        val timeout = handler.handleException<String>(SocketTimeoutException())
        assertEquals("Connection Timeout", timeout.error?.message)
        assertEquals("Something went wrong", handler.handleException<String>(IllegalStateException()).error?.message)
    }
}
