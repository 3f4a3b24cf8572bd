package com.seltetix.api.response

// Response body of an API call that returns no data.
data class NoDataResponse(
    val code: Int,
    val status: String
)
