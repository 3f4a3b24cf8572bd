/*
 * Response wrapper whose data, when present, holds the authorization result.
 */
package com.seltetix.api.response

data class AuthResponse(
    val code: Int,
    val data: AuthResponseData?,
    val status: String
)
