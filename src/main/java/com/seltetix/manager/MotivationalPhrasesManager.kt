/*
 * Loads a JSON array of arrays from a raw resource and picks a random phrase from one inner array,
 * chosen by a step number. setup must run first. Until it does, phrases stays empty and
 * getPhraseFor gives null for every step.
 */
package com.seltetix.manager

import android.content.Context
import com.seltetix.R
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlin.random.Random
import org.json.JSONArray

class MotivationalPhrasesManager {
    lateinit var context: Context
    private var phrases: JSONArray = JSONArray()

    fun setup(context: Context) {
        this.context = context
        val inputStream = context.resources.openRawResource(R.raw.motivational_phrases)
        phrases = JSONArray(inputStream.bufferedReader().use { it.readText() })
    }

    fun getPhraseFor(step: Int): String? {
        // Step is 1-based, so step 1 reads index 0. A step below 1 or above the count, or an empty
        // inner array, gives null.
        if (phrases.length() >= step && step >= 1) {
            phrases.getJSONArray(step - 1).let {
                if (it.length() > 0) return it.getString(Random.nextInt(0, it.length()))
            }
        }
        return null
    }

    companion object : SingletonHolder<MotivationalPhrasesManager>(::MotivationalPhrasesManager)
}
