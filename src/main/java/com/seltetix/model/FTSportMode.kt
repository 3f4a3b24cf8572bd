/*
 * Pairs a sport mode's id and title with an on/off flag that can be changed and starts off.
 */
package com.seltetix.model

data class FTSportMode(
    val id: String,
    val title: String,
    var value: Boolean = false,
    val resId: Int?
)
