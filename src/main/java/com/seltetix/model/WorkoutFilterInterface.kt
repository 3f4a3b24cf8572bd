/*
 * Read-only view of a workout filter: id, title, optional icon and raw data, selection state,
 * display type, group and selection mode.
 */
package com.seltetix.model

interface WorkoutFilterInterface {
    fun workoutFilterId(): String
    fun workoutFilterTitle(): String
    fun workoutFilterIcon(): String?

    fun workoutFilterIsSelected(): Boolean
    fun workoutFilterType(): WorkoutFilterType
    fun workoutFilterGroup(): String
    fun workoutFilterMultipleSelection(): Boolean
    fun rawData(): String?
}
