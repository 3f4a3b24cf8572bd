/*
 * An IOException with a fixed message, thrown when no connection is detected.
 */
package com.seltetix.api

import java.io.IOException

class NoConnectivityException : IOException() {
    override val message: String
        get() = "No Internet Connection"
}
