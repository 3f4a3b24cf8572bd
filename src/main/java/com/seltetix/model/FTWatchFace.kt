/*
 * Pairs a numeric watch face id with a thumbnail resource id.
 */
package com.seltetix.model

data class FTWatchFace(
    val id: Int,
    val thumbnailResId: Int
)
