/*
 * Supplies coach data in two ways: a list parsed with Gson from the raw coaches JSON resource, and
 * bio text read from a URL. Neither method suspends, so both block the caller's thread.
 */
package com.seltetix.repository

import android.content.Context
import com.google.gson.GsonBuilder
import com.seltetix.R
import com.seltetix.api.CoachApiService
import com.seltetix.api.response.Coach
import java.net.URL
import org.json.JSONArray

class CoachRepository(private val context: Context, private val coachApiService: CoachApiService) : BaseRepository() {
    companion object {
        @Volatile private var instance: CoachRepository? = null

        fun getInstance(context: Context, coachApiService: CoachApiService) =
            instance ?: synchronized(this) {
                instance ?: CoachRepository(context, coachApiService).also { instance = it }
            }
    }

    fun getCoachBio(coachBioURL: String): String {
        return try {
            // Any failure, such as a bad URL or a network error, returns an empty string.
            URL(coachBioURL).readText()
        } catch (e: Exception) {
            ""
        }
    }

    fun getCoachesFromJson(): List<Coach> {
        val inputStream = context.resources.openRawResource(R.raw.coaches)
        val json = inputStream.bufferedReader().use { it.readText() }
        // A top level that isn't an array throws JSONException here, and it is not caught.
        val jsonArray = JSONArray(json)
        val gson = GsonBuilder().create()
        return gson.fromJson(jsonArray.toString(), Array<Coach>::class.java).toList()
    }
}
