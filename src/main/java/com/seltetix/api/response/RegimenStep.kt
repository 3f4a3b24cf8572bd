/*
 * Pairs a regimen step number with a description that may be null.
 */
package com.seltetix.api.response

data class RegimenStep(
    val desc: String?,
    val step: Int
)
