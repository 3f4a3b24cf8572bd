/*
 * Holds how many regimen steps are completed out of the total.
 */
package com.seltetix.api.response

data class RegimenProgress(
    val completedStep: Int,
    val totalStep: Int
)
