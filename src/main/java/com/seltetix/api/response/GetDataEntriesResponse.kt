/*
 * Holds a response code, status text and a list of DataEntry items.
 */
package com.seltetix.api.response

data class GetDataEntriesResponse(
    val code: Int,
    val data: List<DataEntry>,
    val status: String
)
