package com.seltetix.api

/**
 * Enum class to determine if we are
 * fetching the datas or we finished it with success or failure.
 */
enum class Status {
    SUCCESS,
    ERROR,
    /**
     * Only Resource.loading produces this; ResponseHandler never returns it.
     */
    LOADING
}
