/*
 * Loads coach bio text by URL from CoachRepository in a coroutine on Dispatchers.Default and posts
 * the result to getCoachBioLiveData. Each fetched bio stays in an in-memory map for the life of
 * the view model. A repeated URL is therefore posted from the map without another repository call.
 */
package com.seltetix.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.seltetix.repository.CoachRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class SharedCoachBioViewModel(private val coachRepository: CoachRepository): ViewModel() {

    private val parentJob = Job()
    private val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.Default
    private val scope = CoroutineScope(coroutineContext)

    private val coachBios = mutableMapOf<String, String>()

    val getCoachBioLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * Both the cached path and the fetched path post through postValue, so observers receive the
     * text on the main thread whichever path ran.
     */
    fun getCoachBio(coachBioURL: String) {
        scope.launch {
            val cachedCoachBio = coachBios[coachBioURL]
            if (cachedCoachBio != null) {
                getCoachBioLiveData.postValue(cachedCoachBio)
                return@launch
            }
            coachRepository.getCoachBio(coachBioURL).also {
                coachBios[coachBioURL] = it
                getCoachBioLiveData.postValue(it)
            }
        }
    }
}
