/*
 * Carries a response's code and status, with a User that may be null.
 */
package com.seltetix.api.response

data class UpdateUserResponse(
    val code: Int,
    val data: User?,
    val status: String
)
