/*
 * Fails a request before it reaches the network when the device reports no usable connection.
 * intercept asks isConnected and, on false, throws NoConnectivityException. Because that exception
 * is an IOException, the failure reaches the Retrofit caller like any other I/O error. Otherwise
 * the request goes on unchanged.
 */
package com.seltetix.api

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class NetworkConnectionInterceptor(private val context: Context) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isConnected()) {
            throw NoConnectivityException()
        }
        val builder: Request.Builder = chain.request().newBuilder()
        return chain.proceed(builder.build())
    }

    private fun isConnected(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From API 23, the active network's transports decide the result. Wi-Fi, cellular,
        // Ethernet and Bluetooth count as connected, so a network with none of these, or with no
        // capabilities at all, yields false. Older versions fall back to NetworkInfo.isConnected.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val activeNetwork = manager.activeNetwork ?: return false
            val capabilities = manager.getNetworkCapabilities(activeNetwork)
            if (capabilities != null) {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_CELLULAR
                ) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) || capabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_BLUETOOTH
                )
            } else false
        } else {
            val networkInfo = manager.activeNetworkInfo
            networkInfo != null && networkInfo.isConnected
        }
    }
}
