package com.seltetix.repository

import com.seltetix.api.ResponseHandler

open class BaseRepository {
    /**
     * One handler per repository instance, shared by every call that subclass makes.
     */
    @get:JvmName("responseHandler")
    protected val responseHandler = ResponseHandler()
    protected fun getResponseHandler() = responseHandler
}
