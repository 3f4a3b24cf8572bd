/*
 * Builds Retrofit service proxies for the app backend and for the directions API. Each create call
 * builds a fresh OkHttpClient and Retrofit instance. Only the single AuthenticationInterceptor is
 * reused, and it reads the session on each request.
 */
package com.seltetix.api

import android.content.Context
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object VVFApiService {
    private val interceptor = AuthenticationInterceptor()

    /**
     * Interceptors run in the order they are added, so session headers are attached before the
     * connectivity check. The seltetix.api.baseUrl system property overrides the default base URL,
     * and Retrofit requires that URL to end in a slash.
     */
    private fun getRetrofit(context: Context): Retrofit {
        val client = OkHttpClient().newBuilder()
            .addInterceptor(interceptor)
            .addInterceptor(NetworkConnectionInterceptor(context))
            .build()

        return Retrofit.Builder()
            .client(client)
            .baseUrl(System.getProperty("seltetix.api.baseUrl", "https://fitness-backend.example/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * This client has no AuthenticationInterceptor, so session headers never go to the directions
     * host.
     */
    private fun getMapsRetrofit(context: Context): Retrofit {
        val client = OkHttpClient().newBuilder()
            .addInterceptor(NetworkConnectionInterceptor(context))
            .build()

        return Retrofit.Builder()
            .client(client)
            .baseUrl("https://maps.googleapis.com/maps/api/directions/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    fun <S> createMapsService(context: Context, serviceClass: Class<S>): S {
        return getMapsRetrofit(context).create(serviceClass)
    }

    fun <S> createService(context: Context, serviceClass: Class<S>): S {
        return getRetrofit(context).create(serviceClass)
    }
}
