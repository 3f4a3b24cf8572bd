package com.seltetix.manager

import android.content.Context
import com.seltetix.R
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlin.random.Random
import org.json.JSONArray

class MotivationalPhrasesManager {
    lateinit var context: Context
    private var phases: JSONArray = JSONArray()

    fun setup(context: Context) {
        this.context = context
        val `is` = context.resources.openRawResource(R.raw.motivational_phrases)
        phases = JSONArray(`is`.bufferedReader().use { it.readText() })
    }

    fun getPhasesFor(step: Int): String? {
        // step is 1-based. Values below 1 or beyond the outer array give null, as does an empty
        // inner array.
        if (phases.length() >= step && step >= 1) {
            phases.getJSONArray(step - 1).let {
                // Random.nextInt's upper bound is exclusive, so every index in the inner array can
                // be picked.
                if (it.length() > 0) return it.getString(Random.nextInt(0, it.length()))
            }
        }
        return null
    }

    companion object : SingletonHolder<MotivationalPhrasesManager>(::MotivationalPhrasesManager)
}
