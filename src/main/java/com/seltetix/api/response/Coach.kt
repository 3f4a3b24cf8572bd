/*
 * Turns a coach JSON record into an object with Gson and back, and presents it as a workout filter
 * item in the multi-select "coachId" group, using its name as the title and its avatar URL as the
 * icon.
 */
package com.seltetix.api.response

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seltetix.model.WorkoutFilterInterface
import com.seltetix.model.WorkoutFilterType

data class Coach(
    val id: String?,
    val introVideoURL: String?,
    val avatarURL: String?,
    val name: String,
    val bio: String?,
    val bioURL: String?
) : WorkoutFilterInterface {
    companion object Factory {
        fun create(jsonString: String): Coach =
            Gson().fromJson(jsonString, object : TypeToken<Coach>() {}.type)
    }

    /**
     * A null id gives an empty filter id, so all coaches without an id share one filter id.
     */
    override fun workoutFilterId(): String = id ?: ""

    override fun workoutFilterTitle(): String  = name

    override fun workoutFilterIcon(): String? = avatarURL

    override fun workoutFilterIsSelected(): Boolean = selected
    override fun workoutFilterType(): WorkoutFilterType = WorkoutFilterType.ItemFull

    override fun rawData(): String {
        return toString()
    }

    /**
     * Selection state is kept out of the constructor, so data-class equals, hashCode and copy
     * ignore it. A copied coach always starts unselected.
     */
    var selected: Boolean = false

    override fun toString(): String {
        return Gson().toJson(this, object : TypeToken<Coach>() {}.type)
    }

    override fun workoutFilterGroup(): String {
        return "coachId"
    }

    override fun workoutFilterMultipleSelection(): Boolean {
        return true
    }
}
