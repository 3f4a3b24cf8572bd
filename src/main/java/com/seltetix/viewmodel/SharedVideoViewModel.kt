/*
 * Counts completed workouts. Each time the count reaches the session's recommended frequency, it
 * posts the set of viewed workout ids as an event and restarts the count.
 */
package com.seltetix.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.seltetix.manager.SessionManager
import com.seltetix.utility.Event

class SharedVideoViewModel : ViewModel() {
    private val viewCounter by lazy { MutableLiveData(0) }

    val onShowRecommendedWorkouts by lazy { MutableLiveData<Event<Set<String>>>() }

    val viewedWorkoutIds = mutableSetOf<String>()

    fun onCompleteWorkout(workoutId: String?) {
        workoutId ?: return
        viewCounter.value = viewCounter.value?.plus(1)
        viewedWorkoutIds.add(workoutId)
        val recommendedFreq = cfRecommendedFreq ?: 0
        // A missing session or a frequency of 0 turns the event off. With frequency 3, completions
        // 3, 6 and 9 post it. Assigning value means this must run on the main thread.
        if (recommendedFreq > 0 && (viewCounter.value ?: 0) >= recommendedFreq) {
            onShowRecommendedWorkouts.postValue(Event(viewedWorkoutIds))
            viewCounter.value = 0
        }
    }

    private val cfRecommendedFreq: Int?
        get() = SessionManager.getInstance().session?.cfRecommendedFreq
}
