/*
 * Adds the current session's token as the Authorization header and its id as X-Client-Id to each
 * outgoing request, and leaves requests unchanged when no session is stored.
 */
package com.seltetix.api

import com.seltetix.manager.SessionManager
import okhttp3.Interceptor
import okhttp3.Response

class AuthenticationInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        val session = SessionManager.getInstance().session
        if(session != null) {
            // The token is sent as stored, with no scheme prefix added here.
            builder.addHeader("Authorization", session.token)
            builder.addHeader("X-Client-Id", session.id)
        }

        return chain.proceed(builder.build())
    }

}
