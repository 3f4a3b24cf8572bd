/*
 * Holds a response code, status text and a list of Category items.
 */
package com.seltetix.api.response

data class GetCategoriesResponse(
    val code: Int,
    val data: List<Category>,
    val status: String
)
