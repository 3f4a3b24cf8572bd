/*
 * Builds the option list for a workout filter screen and answers equipment and workout-count
 * lookups from repositories. The workout-type entries are added synchronously in init. A coroutine
 * then appends the trainer, intensity, duration and equipment groups and posts the finished list.
 * Work launched from init and from the three request methods runs on one scope, a child of
 * parentJob on Dispatchers.Default. It reports back through postValue on the public LiveData
 * fields, and onCleared cancels that scope's children.
 */
package com.seltetix.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.seltetix.api.Resource
import com.seltetix.api.response.CountWorkoutsResponse
import com.seltetix.api.response.GetEquipmentsResponse
import com.seltetix.model.WorkoutFilter
import com.seltetix.model.WorkoutFilterInterface
import com.seltetix.model.WorkoutFilterType
import com.seltetix.repository.CoachRepository
import com.seltetix.repository.EquipmentRepository
import com.seltetix.repository.WorkoutRepository

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class WorkoutFilterViewModel(private val coachRepository: CoachRepository, private val equipmentRepository: EquipmentRepository, private val workoutRepository: WorkoutRepository) :
    ViewModel() {

    /**
     * Parent of every coroutine launched through scope; onCleared cancels its children.
     */
    private val parentJob = Job()

    /**
     * Built anew on each read, but scope reads it only once, when it is constructed.
     */
    private val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.Default

    private val scope = CoroutineScope(coroutineContext)

    /**
     * Descriptions already fetched, keyed by URL, so a repeated request skips the repository.
     */
    private val equipmentDesc = mutableMapOf<String, String>()

    val getEquipmentDescLiveData = MutableLiveData<String>()

    /**
     * Set true on the calling thread before the pairing request, and set false by postValue once
     * the response arrives.
     */
    private val loadingStatus = MutableLiveData<Boolean>()

    val getEquipmentsLiveData = MutableLiveData<Resource<GetEquipmentsResponse>>()

    val countWorkoutsLiveData = MutableLiveData<Resource<CountWorkoutsResponse>>()

    /**
     * The most recently launched count coroutine; the next countWorkouts call joins it before
     * querying.
     */
    private var countJob: Job? = null

    // Filter
    private val filterData = mutableListOf<WorkoutFilterInterface>()

    /**
     * Receives fresh WorkoutFilter objects built from filterData, so the list that observers hold
     * is separate from filterData.
     */
    val getFilterLiveData = MutableLiveData<MutableList<WorkoutFilter>>()

    init {
        // Each group opens with a Title entry whose id is empty. The group strings match the keys
        // that countWorkouts reads from its params.
        filterData.add(WorkoutFilter("", "workoutType", "Workout Type", type = WorkoutFilterType.Title))
        filterData.add(WorkoutFilter("Body_Weight_Exercises", "workoutType", "Body Weight Workouts", type = WorkoutFilterType.ItemFull))
        filterData.add(WorkoutFilter("Yoga", "workoutType", "Yoga Workouts", type = WorkoutFilterType.ItemFull))
        filterData.add(WorkoutFilter("Strength", "workoutType", "Strength Workouts", type = WorkoutFilterType.ItemFull))
        filterData.add(WorkoutFilter("Rowing_Machine", "workoutType", "Rowing Workouts", type = WorkoutFilterType.ItemFull))
        filterData.add(WorkoutFilter("Pedaling", "workoutType", "Pedaling Workouts", type = WorkoutFilterType.ItemFull))
        filterData.add(WorkoutFilter("Balance", "workoutType", "Balance Workouts", type = WorkoutFilterType.ItemFull))
        filterData.add(WorkoutFilter("Tour", "workoutType", "Scenic Tour Workouts", type = WorkoutFilterType.ItemFull))

        // Appends entries in display order and posts only after the last group, so this post never
        // delivers a half-built list.
        scope.launch {

            filterData.add(WorkoutFilter("", "coachId", "Trainer", type = WorkoutFilterType.Title))
            coachRepository.getCoachesFromJson().forEach {
                filterData.add(it)
            }

            filterData.add(WorkoutFilter("", "intensity", "Intensity", type = WorkoutFilterType.Title))
            filterData.add(WorkoutFilter("Low", "intensity", "Low Intensity", type = WorkoutFilterType.ItemHalf))
            filterData.add(WorkoutFilter("Medium", "intensity", "Medium Intensity", type = WorkoutFilterType.ItemHalf))
            filterData.add(WorkoutFilter("High", "intensity", "High Intensity", type = WorkoutFilterType.ItemHalf))

            filterData.add(WorkoutFilter("", "time", "Workout Duration", type = WorkoutFilterType.Title))
            filterData.add(WorkoutFilter("<15", "time", "<15 Minutes", type = WorkoutFilterType.ItemHalf))
            filterData.add(WorkoutFilter("15-30", "time", "15-30 Minutes", type = WorkoutFilterType.ItemHalf))
            filterData.add(WorkoutFilter("30-45", "time", "30-45 Minutes", type = WorkoutFilterType.ItemHalf))
            filterData.add(WorkoutFilter(">45", "time", ">45 Minutes", type = WorkoutFilterType.ItemHalf))

            filterData.add(WorkoutFilter("", "equipmentId", "Equipment Type", type = WorkoutFilterType.Title))
            equipmentRepository.getEquipmentsFromJson().forEach {
                filterData.add(it)
            }

            // filterData holds WorkoutFilterInterface values, so each entry is rebuilt as a
            // WorkoutFilter from its getters to fit the LiveData type.
            getFilterLiveData.postValue(filterData.map { WorkoutFilter(it.workoutFilterId(), it.workoutFilterGroup(), it.workoutFilterTitle(), it.workoutFilterIcon(), it.workoutFilterType(), it.workoutFilterMultipleSelection(), it.rawData()) }.toMutableList())
        }
    }

    fun getPairingEquipments() {
        // Assigning value directly means this must be called on the main thread.
        loadingStatus.value = true

        scope.launch {
            val response = equipmentRepository.getPairingEquipments()

            loadingStatus.postValue(false)
            getEquipmentsLiveData.postValue(response)
        }
    }

    fun getEquipmentDesc(urlString: String) {
        scope.launch {
            var description: String
            // A cached description is posted without calling the repository. A miss fetches the
            // description, stores it, then posts it.
            if (equipmentDesc.containsKey(urlString)) {
                description = equipmentDesc[urlString]!!
            } else {
                description = equipmentRepository.getEquipmentDesc(urlString)
                equipmentDesc[urlString] = description
            }
            getEquipmentDescLiveData.postValue(description)
        }
    }

    fun countWorkouts(params: Map<String, String>) {
        // Each count waits for the one before it, so the last selection's count is posted last.
        val previous = countJob
        countJob = scope.launch {
            // Waits even if the previous job failed or was cancelled, since join returns in both
            // cases.
            previous?.join()
            // Keys absent from params pass null for that criterion.
            val result = workoutRepository.countWorkouts(
                params["workoutType"],
                params["equipmentType"],
                params["time"],
                params["coachId"],
                params["intensity"],
                params["equipmentId"])

            countWorkoutsLiveData.postValue(result)
        }
    }

    fun clearAll() {
        // Posts every entry rebuilt with selected set to false; filterData itself is left
        // unchanged.
        getFilterLiveData.postValue(filterData.map { val filter = WorkoutFilter(it.workoutFilterId(), it.workoutFilterGroup(), it.workoutFilterTitle(), it.workoutFilterIcon(), it.workoutFilterType(), it.workoutFilterMultipleSelection(), it.rawData()); filter.selected = false; filter }.toMutableList())
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels running requests, while parentJob itself stays active.
        scope.coroutineContext.cancelChildren()
    }
}
