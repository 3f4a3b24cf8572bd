/*
 * Display variants a filter can report; WorkoutFilter defaults to Title.
 */
package com.seltetix.model

enum class WorkoutFilterType {
    Title,
    ItemHalf,
    ItemFull
}
