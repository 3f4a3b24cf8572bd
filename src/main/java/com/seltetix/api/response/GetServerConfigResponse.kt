/*
 * Holds a response code, status text and a single ServerConfig value.
 */
package com.seltetix.api.response

data class GetServerConfigResponse(
    val code: Int,
    val data: ServerConfig,
    val status: String
)
