/*
 * Checks how ResponseHandler turns Retrofit responses and thrown exceptions into a resource with a
 * status, data and an error, and how CategoryRepository passes that resource on. Successful
 * responses keep their body, error responses are read as the server's JSON error, and exceptions
 * map to fixed codes and messages. The last two tests go through the repository: one uses a
 * hand-written CategoryApiService, the other uses the real VVFApiService under a Robolectric
 * ConnectivityManager that reports no active network.
 */
package com.seltetix.api

import android.content.Context
import android.net.ConnectivityManager
import com.seltetix.api.response.ErrorCodes
import com.seltetix.api.response.GetCategoriesResponse
import com.seltetix.manager.SessionManager
import com.seltetix.repository.CategoryRepository
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Response
import java.net.SocketTimeoutException

@RunWith(RobolectricTestRunner::class)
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
        // The resource's message and code are both taken from this JSON body.
        val json = """{"code":409,"status":"error","message":"Email already taken","class":"Conflict"}"""
        val resource = handler.handleSuccess(Response.error<String>(409, json.toResponseBody("application/json".toMediaType())))
        assertFalse(resource.isSuccessful)
        assertEquals(Status.ERROR, resource.status)
        assertEquals("Email already taken", resource.error?.message)
        assertEquals(409, resource.error?.code)
    }

    @Test
    fun exceptionsMapToTheirCodes() {
        // NoConnectivityException gives the NoInternetConnection code; a timeout gets its own
        // message; any other exception gets the generic message.
        val offline = handler.handleException<String>(NoConnectivityException())
        assertEquals(ErrorCodes.NoInternetConnection.code, offline.error?.code)
        assertEquals("No Internet Connection", offline.error?.message)
        val timeout = handler.handleException<String>(SocketTimeoutException())
        assertEquals("Connection Timeout", timeout.error?.message)
        assertEquals("Something went wrong", handler.handleException<String>(IllegalStateException()).error?.message)
    }

    @Test
    fun nonJsonErrorBodiesBecomeTheGenericErrorInTheRepository() = runBlocking {
        // ErrorResponse.create throws on a body that is not JSON (and casts null for an empty
        // one); the repository's catch turns either into the generic 500.
        for (body in listOf("<html><body>502 Bad Gateway</body></html>", "")) {
            // Answers every call with a 502 that carries the current body, so no network is
            // involved.
            val service = object : CategoryApiService {
                override suspend fun getCategories(workoutType: String): Response<GetCategoriesResponse> =
                    Response.error(502, body.toResponseBody("text/html".toMediaType()))
            }
            val resource = CategoryRepository(RuntimeEnvironment.getApplication(), service).getCategories("Rehab")
            assertEquals(Status.ERROR, resource.status)
            // The result is 500, not the 502 the response carried, because the failure comes from
            // the repository's catch.
            assertEquals(500, resource.error?.code)
            assertEquals("Something went wrong", resource.error?.message)
        }
    }

    @Test
    fun noConnectionStopsTheRequestBeforeItLeavesTheDevice() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // The SessionManager singleton gets the app context before the service is built.
        SessionManager.getInstance().context = context
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the request ends with NoInternetConnection; no server is started
        // in this test.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val service = VVFApiService.createService(context, CategoryApiService::class.java)
        val resource = CategoryRepository(context, service).getCategories("Rehab")
        assertFalse(resource.isSuccessful)
        assertEquals(ErrorCodes.NoInternetConnection.code, resource.error?.code)
        assertEquals("No Internet Connection", resource.error?.message)
    }
}
