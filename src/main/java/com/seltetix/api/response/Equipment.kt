/*
 * Parses an equipment JSON record with Gson and writes it back through toString. It also presents
 * the equipment as a workout filter item in the multi-select "equipmentId" group, using its id,
 * name and image URL as the filter's id, title and icon.
 */
package com.seltetix.api.response

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seltetix.model.WorkoutFilterInterface
import com.seltetix.model.WorkoutFilterType

data class Equipment(val equipmentId: String, val equipmentName: String, val equipmentImageURL: String, val equipmentStoreURL: String?, val equipmentDescriptionURL: String?, val equipmentOptional: Boolean): WorkoutFilterInterface {
    companion object Factory {
        fun create(jsonString: String): Equipment =
            Gson().fromJson(jsonString, object : TypeToken<Equipment>() {}.type)
    }

    /**
     * Kept out of the constructor, so data-class equals and copy ignore it. Gson still writes it
     * as a field when toString serializes the object.
     */
    var selected: Boolean = false

    override fun toString(): String {
        return Gson().toJson(this, object : TypeToken<Equipment>() {}.type)
    }

    override fun workoutFilterId(): String = equipmentId

    override fun workoutFilterTitle(): String  = equipmentName

    override fun workoutFilterIcon(): String? {
        return equipmentImageURL
    }

    override fun workoutFilterIsSelected(): Boolean = selected
    override fun workoutFilterType(): WorkoutFilterType = WorkoutFilterType.ItemFull

    /**
     * Returns the same Gson JSON as toString.
     */
    override fun rawData(): String {
        return toString()
    }

    override fun workoutFilterGroup(): String {
        return "equipmentId"
    }

    override fun workoutFilterMultipleSelection(): Boolean {
        return true
    }
}
