/*
 * Exposes workout, regimen, data-entry and directions requests to the UI by running repository
 * calls on a coroutine scope and publishing each `Resource` result to a dedicated
 * `MutableLiveData`. Public methods set `loadingStatus` to true on the calling thread, then launch
 * on `parentJob` plus `Dispatchers.Default`, and publish with `postValue` because they finish off
 * the main thread. Most calls first read the session user id and silently return when there is
 * none. Filter fields such as `equipmentType`, `workoutType`, `categoryId`, `timePeriod` and
 * `sortType` are shared state read when the request runs. `onCleared` cancels the scope's running
 * children.
 */
package com.seltetix.viewmodel

import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.seltetix.api.Resource
import com.seltetix.api.request.AddDataRequestBody
import com.seltetix.api.request.CompleteRegimenStepRequestBody
import com.seltetix.api.request.CompleteWorkoutRequestBody
import com.seltetix.api.request.IncompleteWorkoutRequestBody
import com.seltetix.api.request.UpdateRelatedWorkoutRequestBody
import com.seltetix.api.response.GetDataEntriesResponse
import com.seltetix.api.response.GetWorkoutInfoResponse
import com.seltetix.api.response.GetWorkoutResponse
import com.seltetix.api.response.GetWorkoutsResponse
import com.seltetix.api.response.GoogleMapsResponse
import com.seltetix.api.response.NoDataResponse
import com.seltetix.api.response.Workout
import com.seltetix.manager.SessionManager
import com.seltetix.repository.GoogleMapsRepository
import com.seltetix.repository.WorkoutRepository
import com.seltetix.utility.DateTimeUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Several fetch methods publish to the same LiveData, so observers see only whichever request
 * finished last.
 */
class WorkoutViewModel(
        private val workoutRepository: WorkoutRepository,
        private val mapsRepository: GoogleMapsRepository
) : ViewModel() {

    /**
     * Parent of every coroutine launched through `scope`, which lets `onCleared` cancel them as a
     * group.
     */
    private val parentJob = Job()
    /**
     * This initializer runs after `parentJob` is assigned, and the getter below has no backing
     * field, so the scope is built from `parentJob` plus `Dispatchers.Default`.
     */
    private val scope = CoroutineScope(coroutineContext)

    /**
     * One LiveData per request type; the getWorkouts, getWorkoutsByType, getRegimen and
     * getMostPopularWorkouts methods all post into this one.
     */
    val getWorkoutsLiveData = MutableLiveData<Resource<GetWorkoutsResponse>>()
    val getWorkoutSuggestionsLiveData = MutableLiveData<Resource<GetWorkoutsResponse>>()
    val completeWorkoutLiveData = MutableLiveData<Resource<NoDataResponse>>()
    val incompleteWorkoutLiveData = MutableLiveData<Resource<NoDataResponse>>()
    val addDataEntryLiveData = MutableLiveData<Resource<NoDataResponse>>()
    val updateRelatedWorkoutLiveData = MutableLiveData<Resource<NoDataResponse>>()
    val getRelatedWorkoutsLiveData = MutableLiveData<Resource<GetWorkoutsResponse>>()
    val getInCompleteWorkoutsLiveData = MutableLiveData<Resource<GetWorkoutsResponse>>()
    val getDirectionsLiveData = MutableLiveData<Resource<GoogleMapsResponse>>()
    val getWorkoutInfoLiveData = MutableLiveData<Resource<GetWorkoutInfoResponse>>()
    val getWorkoutLiveData = MutableLiveData<Resource<GetWorkoutResponse>>()
    val favoriteWorkoutLiveData = MutableLiveData<Resource<NoDataResponse>>()
    val unFavoriteWorkoutLiveData = MutableLiveData<Resource<NoDataResponse>>()
    val getDataEntriesLiveData = MutableLiveData<Resource<GetDataEntriesResponse>>()
    val getRegimenInfoLiveData = MutableLiveData<Resource<GetWorkoutsResponse>>()
    val completeRegimenStepLiveData = MutableLiveData<Resource<NoDataResponse>>()

    /**
     * Last launched data-entries coroutine, kept so the next call can wait on it.
     */
    private var dataEntriesJob: Job? = null

    /**
     * Set to true with `value` before launching, so methods that touch it must be called on the
     * main thread.
     */
    val loadingStatus = MutableLiveData<Boolean>()
    /**
     * Starts with a value so the `!!` reads in the fetch methods do not fail unless a caller sets
     * it to null.
     */
    val equipmentType = MutableLiveData<String>().apply { value = "Rowing_Machine" }
    val workoutType = MutableLiveData<String>().apply { value = "Coached" }
    val categoryId = MutableLiveData<String>().apply { value = "0" }
    val timePeriod = MutableLiveData<String>().apply { value = "Day" }

    /**
     * Declared `var`, so the whole LiveData can be replaced, not just its value.
     */
    var sortType = MutableLiveData<String>().apply { value = "title.asc" }

    /**
     * Each read builds a fresh context from the same `parentJob`.
     */
    private val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.Default

    /**
     * Missing map keys pass as null, and the slot that getWorkoutsByType fills with `categoryId`
     * is passed as null here.
     */
    fun getWorkouts(params: Map<String, String?>) {
        loadingStatus.value = true
        scope.launch {
            val result = workoutRepository.getWorkouts(
                    params["workoutType"],
                    params["equipmentType"],
                    params["time"],
                    params["coachId"],
                    params["intensity"],
                    params["equipmentId"],
                    sortType.value, null, params["keyword"]
            )
            loadingStatus.postValue(false)
            getWorkoutsLiveData.postValue(result)
        }
    }

    /**
     * Only the three purpose arguments are sent; the filter fields are not read.
     */
    fun getWorkoutSuggestions(purpose: String?, purposeIntensity: String?, purposeInjury: String?) {
        loadingStatus.value = true
        scope.launch {
            val result = workoutRepository.getWorkoutSuggestions(purpose, purposeIntensity, purposeInjury)
            loadingStatus.postValue(false)
            getWorkoutSuggestionsLiveData.postValue(result)
        }
    }

    /**
     * Reads `workoutType` with `!!`, so it throws inside the coroutine if that value was set to
     * null.
     */
    fun getWorkoutsByType() {
        loadingStatus.value = true
        scope.launch {
            val result = workoutRepository.getWorkouts(
                    workoutType.value!!, null, null, null, null, null,
                    sortType.value,
                    categoryId.value
            )
            loadingStatus.postValue(false)
            getWorkoutsLiveData.postValue(result)
        }
    }

    /**
     * Same request as getWorkoutsByType but with the type fixed to "regimen".
     */
    fun getRegimen() {
        loadingStatus.value = true
        scope.launch {
            val result = workoutRepository.getWorkouts(
                    "regimen", null, null, null, null, null,
                    sortType.value,
                    categoryId.value
            )
            loadingStatus.postValue(false)
            getWorkoutsLiveData.postValue(result)
        }
    }

    /**
     * Both filter values are read with `!!` when the coroutine runs, not when this is called.
     */
    fun getMostPopularWorkouts() {
        loadingStatus.value = true
        scope.launch {
            val result = workoutRepository.getMostPopularWorkouts(
                    equipmentType.value!!,
                    workoutType.value!!
            )
            loadingStatus.postValue(false)
            getWorkoutsLiveData.postValue(result)
        }
    }

    /**
     * Works only on the last posted workouts result and returns null if there is none. Example:
     * ids a, b, c, d, e with b viewed yields a, c, d.
     */
    fun getRecommendedWorkouts(viewedWorkoutIds: List<String>): List<Workout>? {
        return getWorkoutsLiveData.value?.data?.data
                ?.filter { it.id !in viewedWorkoutIds }
                ?.take(3)
    }

    /**
     * The view's tag must be a non-null String or the cast throws.
     */
    fun onClickEquipmentType(view: View) {
        equipmentType.value = view.tag as String
    }

    /**
     * Same effect as onClickEquipmentType.
     */
    fun onClickEquipmentTypeOnStats(view: View) {
        equipmentType.value = view.tag as String
    }

    /**
     * Returns without posting anything when there is no session user.
     */
    fun completeWorkout(workoutId: String, body: CompleteWorkoutRequestBody) {
        scope.launch {
            val userId = getUserId() ?: return@launch
            val result = workoutRepository.completeWorkout(userId, workoutId, body)
            completeWorkoutLiveData.postValue(result)
        }
    }

    /**
     * Runs on `GlobalScope`, outside `parentJob`, so `onCleared` does not cancel it and the
     * request can outlive this ViewModel.
     */
    fun completeWorkoutInBg(workoutId: String, body: CompleteWorkoutRequestBody) {
        GlobalScope.launch {
            val userId = getUserId() ?: return@launch
            val result = workoutRepository.completeWorkout(userId, workoutId, body)
            completeWorkoutLiveData.postValue(result)
            Log.d("Casey", "Complete OK")
        }
    }

    /**
     * Same flow as completeWorkout, posting to `incompleteWorkoutLiveData`.
     */
    fun incompleteWorkout(workoutId: String, body: IncompleteWorkoutRequestBody) {
        scope.launch {
            val userId = getUserId() ?: return@launch
            val result = workoutRepository.incompleteWorkout(userId, workoutId, body)
            incompleteWorkoutLiveData.postValue(result)
        }
    }

    /**
     * Like completeWorkoutInBg, this is not cancelled by `onCleared`.
     */
    fun incompleteWorkoutInBg(workoutId: String, body: IncompleteWorkoutRequestBody) {
        GlobalScope.launch {
            val userId = getUserId() ?: return@launch
            val result = workoutRepository.incompleteWorkout(userId, workoutId, body)
            incompleteWorkoutLiveData.postValue(result)
            Log.d("Casey", "Incomplete OK")
        }
    }

    /**
     * Posts the repository result as is; there is no loading flag for this call.
     */
    fun addDataEntry(body: AddDataRequestBody) {
        scope.launch {
            val userId = getUserId() ?: return@launch
            val results = workoutRepository.addDataEntry(userId, body)
            addDataEntryLiveData.postValue(results)
        }
    }

    fun updateRelatedWorkout(body: UpdateRelatedWorkoutRequestBody) {
        scope.launch {
            val userId = getUserId() ?: return@launch
            val results = workoutRepository.updateRelatedWorkout(userId, body)
            updateRelatedWorkoutLiveData.postValue(results)
        }
    }

    /**
     * Only clears `loadingStatus`, so a caller wanting a spinner must set it to true first.
     */
    fun getRelatedWorkouts() {
        scope.launch {
            val userId = getUserId() ?: return@launch
            val results = workoutRepository.getRelatedWorkouts(userId)
            loadingStatus.postValue(false)
            getRelatedWorkoutsLiveData.postValue(results)
        }
    }

    /**
     * Uses the related-workouts request with the "incomplete" filter and publishes to its own
     * LiveData.
     */
    fun getInCompleteWorkouts() {
        scope.launch {
            val userId = getUserId() ?: return@launch
            val results = workoutRepository.getRelatedWorkouts(userId, "incomplete")
            loadingStatus.postValue(false)
            getInCompleteWorkoutsLiveData.postValue(results)
        }
    }

    fun getWorkoutInfo(workoutId: String) {
        scope.launch {
            val userId = getUserId() ?: return@launch
            val result = workoutRepository.getWorkoutInfo(userId, workoutId)
            getWorkoutInfoLiveData.postValue(result)
        }
    }

    /**
     * Shares `getWorkoutLiveData` with getWorkoutById.
     */
    fun getWorkout(workoutId: String) {
        scope.launch {
            val userId = getUserId() ?: return@launch
            val result = workoutRepository.getWorkout(userId, workoutId)
            getWorkoutLiveData.postValue(result)
        }
    }

    /**
     * Needs no session user, unlike getWorkout.
     */
    fun getWorkoutById(workoutId: String) {
        scope.launch {
            val result = workoutRepository.getWorkoutById(workoutId)
            getWorkoutLiveData.postValue(result)
        }
    }

    fun favoriteWorkout(workoutId: String) {
        scope.launch {
            val userId = getUserId() ?: return@launch
            val result = workoutRepository.favoriteWorkout(userId, workoutId)
            favoriteWorkoutLiveData.postValue(result)
        }
    }

    fun unFavoriteWorkout(workoutId: String) {
        scope.launch {
            val userId = getUserId() ?: return@launch
            val result = workoutRepository.unFavoriteWorkout(userId, workoutId)
            unFavoriteWorkoutLiveData.postValue(result)
        }
    }

    /**
     * Fire-and-forget: the result is discarded and nothing is posted.
     */
    fun playVideo(workoutId: String) {
        scope.launch {
            val userId = getUserId() ?: return@launch
            workoutRepository.playVideo(userId, workoutId)
        }
    }

    /**
     * The chaining keeps results in call order. For example, switching from "Day" to "Week"
     * quickly cannot let the "Day" result overwrite the "Week" one.
     */
    fun getDataEntries() {
        // Each fetch waits for the one before it, so the last selection's entries are posted last.
        val previous = dataEntriesJob
        dataEntriesJob = scope.launch {
            previous?.join()
            // `timePeriod` is read after the join, so it reflects the value when this coroutine
            // runs; any value other than the four listed gives a start of 0.
            val startTimestamp: Long = when (timePeriod.value) {
                "Day" -> {
                    DateTimeUtils.startOfDay()
                }
                "Week" -> {
                    DateTimeUtils.startOfWeek()
                }
                "Month" -> {
                    DateTimeUtils.startOfYear()
                }
                "Year" -> {
                    DateTimeUtils.startOfLast5Year()
                }
                else -> 0
            }
            // The user check comes after the wait, so a cleared session still ends the chain
            // without posting.
            val userId = getUserId() ?: return@launch
            val result = workoutRepository.getDataEntries(userId, equipmentType.value!!, startTimestamp)
            getDataEntriesLiveData.postValue(result)
        }
    }

    /**
     * The session user id is only a gate; it is not sent with the directions request.
     */
    fun getDirections(origin: String, destination: String, key: String) {
        scope.launch {
            val userId = getUserId() ?: return@launch
            val result = mapsRepository.getDirections(origin, destination, key)
            getDirectionsLiveData.postValue(result)
        }
    }

    fun getRegimenInfo(regimenId: String) {
        // If there is no session user, the coroutine posts loadingStatus false and returns.
        loadingStatus.value = true
        scope.launch {
            // `return@launch` here returns the Unit from `postValue`, so the flag is reset before
            // leaving.
            val userId = getUserId() ?: return@launch loadingStatus.postValue(false)
            val result = workoutRepository.getRegimenInfo(userId, regimenId)
            loadingStatus.postValue(false)
            getRegimenInfoLiveData.postValue(result)
        }
    }

    /**
     * Returns without posting anything when there is no session user.
     */
    fun completeRegimenStep(regimenId: String, body: CompleteRegimenStepRequestBody) {
        scope.launch {
            val userId = getUserId() ?: return@launch
            val results = workoutRepository.completeRegimenStep(userId, regimenId, body)
            completeRegimenStepLiveData.postValue(results)
        }
    }

    /**
     * Read fresh on each call, so a logout between calls takes effect on the next request.
     */
    private fun getUserId(): String? {
        return SessionManager.getInstance().session?.id
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the children of `parentJob` but leaves `scope` itself active; `GlobalScope`
        // launches are unaffected.
        scope.coroutineContext.cancelChildren()
    }
}
