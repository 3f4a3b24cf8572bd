/*
 * Backs WorkoutFilterInterface with mutable fields. Each getter returns its matching property, so
 * changing a field changes what callers read next.
 */
package com.seltetix.model

class WorkoutFilter(
    var id: String,
    var group: String,
    var title: String,
    var iconURL: String? = null,
    var type: WorkoutFilterType = WorkoutFilterType.Title,
    var multipleSelection: Boolean = false,
    var rawData: String? = null
) : WorkoutFilterInterface {
    /**
     * Selection is kept outside the constructor, so every new filter starts unselected. Setting it
     * changes what workoutFilterIsSelected returns.
     */
    var selected: Boolean = false

    override fun workoutFilterId() : String {
        return id
    }
    override fun workoutFilterTitle() : String {
        return title
    }
    override fun workoutFilterIcon() : String? {
        return iconURL
    }
    override fun workoutFilterIsSelected() : Boolean {
        return selected
    }
    override fun workoutFilterType() : WorkoutFilterType {
        return type
    }
    override fun workoutFilterGroup() : String {
        return group
    }
    override fun workoutFilterMultipleSelection() : Boolean {
        return multipleSelection
    }
    override fun rawData() : String? {
        return rawData
    }
}
