/*
 * Auth payload: an Authorization string, an id and a User.
 */
package com.seltetix.api.response

data class AuthResponseData(
    val Authorization: String,
    val id: String,
    val user: User
)
