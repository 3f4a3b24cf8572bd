/*
 * Represents a workout record that is read from and written back to JSON with Gson, and builds
 * display text from its fields. The duration text comes from parsing durationInMinutes and
 * formatting it with FormatUtils. The combined text joins the duration and intensity lines, each
 * wrapped in a string resource. The frequency text is the regimen step's description.
 */
package com.seltetix.api.response

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seltetix.R
import com.seltetix.utility.FormatUtils

data class Workout(
    val coach: Coach?,
    val coachId: String?,
    val created: String,
    val durationInMinutes: String?,
    val equipmentType: String,
    val id: String,
    val intensity: String?,
    val thumbnailURL: String,
    val title: String,
    val videoURL: String,
    val workoutType: String,
    val percentComplete: Float?,
    val equipments: List<Equipment>,
    val regimenProgress: RegimenProgress?,
    val regimenStep: RegimenStep?
) {

    /**
     * Returns null when durationInMinutes is null, so the combined duration and intensity text can
     * leave that line out.
     */
    fun durationString(context: Context): String? {
        return durationInMinutes?.toFloatOrNull()?.let {
            // A fractional duration such as "12.5" shows its whole minutes; an empty or
            // non-numeric one shows no duration.
            FormatUtils.convertDurationToString(context, it.toInt())
        }
    }


    fun getDurationAndIntensityString(
        context: Context
    ): String {
        // Each present value becomes its own line. If neither is present the result is an empty
        // string, and a single value gets no separator.
        var parts = ArrayList<String>()
        var durationString = durationString(context)?.let { context.getString(R.string.duration, it) }
        var intensityString = intensity?.let { context.getString(R.string.intensity, it) }

        if (durationString != null) parts.add(durationString)
        if (intensityString != null) parts.add(intensityString)

        return parts.joinToString("\n")
    }

    fun getFrequencyText(context: Context): String {
        // Falls back to an empty string when there is no regimen step or it has no description.
        return regimenStep?.desc ?: ""
    }

    companion object Factory {
        fun create(jsonString: String): Workout {
            // Gson fills fields by reflection, so a non-null property missing from the JSON can
            // still be null at runtime.
            return Gson().fromJson(jsonString, object : TypeToken<Workout>() {}.type)
        }
    }

    // Points the thumbnail at the CDN's WebP variant instead of the storage bucket
    val thumbnailWebPURL: String
        get() = thumbnailURL.replace("https://media-bucket.storage.example", "https://cdn.media.example/image/webp")

    override fun toString(): String {
        // Logging or concatenating a Workout therefore shows its JSON form; the WebP thumbnail
        // getter has no backing field and is not included.
        return Gson().toJson(this, object : TypeToken<Workout>() {}.type)
    }
}
