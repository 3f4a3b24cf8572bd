/*
 * Base class that gives each repository its own ResponseHandler.
 */
package com.seltetix.repository

import com.seltetix.api.ResponseHandler

open class BaseRepository {
    protected val responseHandler = ResponseHandler()
}
