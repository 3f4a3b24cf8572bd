/*
 * Wraps each workout endpoint of WorkoutApiService in a suspend function that returns a Resource
 * instead of throwing. Every method follows the same path. It passes its arguments unchanged to
 * the matching service call, hands the service's result to responseHandler.handleSuccess, and
 * turns any Exception raised on the way into responseHandler.handleException's Resource. No method
 * keeps state between calls, so they may be called in any order. The only shared state is the
 * single instance in the companion object, which getInstance creates once and then hands out.
 */
package com.seltetix.repository

import android.content.Context

import com.seltetix.api.Resource
import com.seltetix.api.ResponseHandler
import com.seltetix.api.WorkoutApiService
import com.seltetix.api.request.AddDataRequestBody
import com.seltetix.api.request.CompleteRegimenStepRequestBody
import com.seltetix.api.request.CompleteWorkoutRequestBody
import com.seltetix.api.request.IncompleteWorkoutRequestBody
import com.seltetix.api.request.UpdateRelatedWorkoutRequestBody
import com.seltetix.api.response.CountWorkoutsResponse
import com.seltetix.api.response.GetDataEntriesResponse
import com.seltetix.api.response.GetWorkoutInfoResponse
import com.seltetix.api.response.GetWorkoutResponse
import com.seltetix.api.response.GetWorkoutsResponse
import com.seltetix.api.response.NoDataResponse

/**
 * Extends BaseRepository, whose responseHandler every method below uses to build its Resource;
 * build it through getInstance to share one repository.
 */
class WorkoutRepository(
    private val context: Context,
    private val workoutApiService: WorkoutApiService,
) : BaseRepository() {
    /**
     * Filters are passed by position, so their order here must match the service method's
     * parameter order. All are String?, so a swap would still compile. A null filter is forwarded
     * as null, and sortBy, categoryId and keyword default to null for callers that omit them.
     */
    suspend fun getWorkouts(
        workoutType: String?,
        equipmentType: String?,
        time: String?,
        coachId: String?,
        intensity: String?,
        equipmentId: String?,
        sortBy: String? = null,
        categoryId: String? = null,
        keyword: String? = null,
    ): Resource<GetWorkoutsResponse> =
        try {
            // The service call runs inside the try, so a failure from the request itself, and not
            // only from handleSuccess, reaches the catch below.
            responseHandler.handleSuccess(
                workoutApiService.getWorkouts(
                    workoutType,
                    equipmentType,
                    time,
                    coachId,
                    intensity,
                    equipmentId,
                    sortBy,
                    categoryId,
                    keyword
                )
            )
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }

    /**
     * The three purpose fields are forwarded as given, and the result has the same
     * GetWorkoutsResponse type as getWorkouts, so the same handling code can read both.
     */
    suspend fun getWorkoutSuggestions(
        purpose: String?,
        purposeIntensity: String?,
        purposeInjury: String?,
    ): Resource<GetWorkoutsResponse> =
        try {
            responseHandler.handleSuccess(
                workoutApiService.getWorkoutSuggestions(
                    purpose,
                    purposeIntensity,
                    purposeInjury
                )
            )
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }

    /**
     * Takes the same six filters as getWorkouts, in the same order, but has no sortBy, categoryId
     * or keyword, and returns a CountWorkoutsResponse instead of a list.
     */
    suspend fun countWorkouts(
        workoutType: String?,
        equipmentType: String?,
        time: String?,
        coachId: String?,
        intensity: String?,
        equipmentId: String?,
    ): Resource<CountWorkoutsResponse> =
        try {
            responseHandler.handleSuccess(
                workoutApiService.countWorkouts(
                    workoutType,
                    equipmentType,
                    time,
                    coachId,
                    intensity,
                    equipmentId
                )
            )
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }

    /**
     * Here equipmentType comes before workoutType, the reverse of getWorkouts, and the two are
     * passed to the service in this order.
     */
    suspend fun getMostPopularWorkouts(
        equipmentType: String?,
        workoutType: String?,
    ): Resource<GetWorkoutsResponse> =
        try {
            responseHandler.handleSuccess(
                workoutApiService.getMostPopularWorkouts(
                    equipmentType,
                    workoutType
                )
            )
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }

    /**
     * The call yields only a NoDataResponse, so whether the Resource reports success or failure is
     * all the caller learns.
     */
    suspend fun completeWorkout(
        userId: String,
        workoutId: String,
        body: CompleteWorkoutRequestBody,
    ): Resource<NoDataResponse> =
        try {
            responseHandler.handleSuccess(
                workoutApiService.completeWorkout(
                    userId,
                    workoutId,
                    body
                )
            )
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }

    /**
     * Mirrors completeWorkout with an IncompleteWorkoutRequestBody, using the same userId,
     * workoutId, body argument order.
     */
    suspend fun incompleteWorkout(
        userId: String,
        workoutId: String,
        body: IncompleteWorkoutRequestBody,
    ): Resource<NoDataResponse> =
        try {
            responseHandler.handleSuccess(
                workoutApiService.incompleteWorkout(
                    userId,
                    workoutId,
                    body
                )
            )
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }

    /**
     * Named in the singular, but it calls the service's updateRelatedWorkouts.
     */
    suspend fun updateRelatedWorkout(
        userId: String,
        body: UpdateRelatedWorkoutRequestBody,
    ): Resource<NoDataResponse> =
        try {
            responseHandler.handleSuccess(
                workoutApiService.updateRelatedWorkouts(
                    userId,
                    body
                )
            )
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }

    /**
     * Posts the body for userId and returns NoDataResponse, so no entry data comes back from this
     * call.
     */
    suspend fun addDataEntry(
        userId: String,
        body: AddDataRequestBody,
    ): Resource<NoDataResponse> =
        try {
            responseHandler.handleSuccess(
                workoutApiService.addDataEntry(
                    userId,
                    body
                )
            )
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }

    /**
     * type defaults to null and is forwarded unchanged, so callers may ask for related workouts
     * without naming a type.
     */
    suspend fun getRelatedWorkouts(
        userId: String,
        type: String? = null,
    ): Resource<GetWorkoutsResponse> =
        try {
            responseHandler.handleSuccess(
                workoutApiService.getRelatedWorkouts(
                    userId,
                    type
                )
            )
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }

    /**
     * Both ids are required, and the result is a GetWorkoutInfoResponse, a different type from
     * getWorkout's GetWorkoutResponse for the same id pair.
     */
    suspend fun getWorkoutInfo(
        userId: String,
        workoutId: String,
    ): Resource<GetWorkoutInfoResponse> =
        try {
            responseHandler.handleSuccess(
                workoutApiService.getWorkoutInfo(
                    userId,
                    workoutId
                )
            )
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }

    suspend fun getWorkout(
        userId: String,
        workoutId: String,
    ): Resource<GetWorkoutResponse> =
        try {
            responseHandler.handleSuccess(
                workoutApiService.getWorkout(
                    userId,
                    workoutId
                )
            )
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }

    /**
     * Returns the same GetWorkoutResponse type as getWorkout, but sends only workoutId, with no
     * user id.
     */
    suspend fun getWorkoutById(
        workoutId: String
    ): Resource<GetWorkoutResponse> =
        try {
            responseHandler.handleSuccess(
                workoutApiService.getWorkoutById(
                    workoutId
                )
            )
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }

    /**
     * favoriteWorkout and unFavoriteWorkout are separate calls, and each returns only a
     * NoDataResponse.
     */
    suspend fun favoriteWorkout(userId: String, workoutId: String): Resource<NoDataResponse> =
        try {
            responseHandler.handleSuccess(workoutApiService.favoriteWorkout(userId, workoutId))
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }

    suspend fun unFavoriteWorkout(userId: String, workoutId: String): Resource<NoDataResponse> =
        try {
            responseHandler.handleSuccess(workoutApiService.unFavoriteWorkout(userId, workoutId))
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }

    /**
     * Sends userId and workoutId in that order and returns NoDataResponse.
     */
    suspend fun beginWorkout(userId: String, workoutId: String): Resource<NoDataResponse> =
        try {
            responseHandler.handleSuccess(workoutApiService.beginWorkout(userId, workoutId))
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }

    /**
     * Forwards the two ids and returns NoDataResponse, with no data about the video itself.
     */
    suspend fun playVideo(
        userId: String,
        workoutId: String,
    ): Resource<NoDataResponse> =
        try {
            responseHandler.handleSuccess(
                workoutApiService.playVideo(
                    userId,
                    workoutId
                )
            )
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }

    /**
     * startTimestamp is a non-null Long, so callers must always supply it, while equipmentType may
     * be null; the timestamp is passed as given, with no unit conversion here.
     */
    suspend fun getDataEntries(
        userId: String,
        equipmentType: String?,
        startTimestamp: Long,
    ): Resource<GetDataEntriesResponse> =
        try {
            responseHandler.handleSuccess(
                workoutApiService.getDataEntries(
                    userId,
                    equipmentType,
                    startTimestamp
                )
            )
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }

    /**
     * Returns a GetWorkoutsResponse for a regimen, the same list type that getWorkouts yields.
     */
    suspend fun getRegimenInfo(
        userId: String,
        regimenId: String,
    ): Resource<GetWorkoutsResponse> =
        try {
            responseHandler.handleSuccess(
                workoutApiService.getRegimenInfo(
                    userId,
                    regimenId
                )
            )
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }

    /**
     * Forwards userId, regimenId and the step body in that order and returns NoDataResponse.
     */
    suspend fun completeRegimenStep(
        userId: String,
        regimenId: String,
        body: CompleteRegimenStepRequestBody,
    ): Resource<NoDataResponse> =
        try {
            responseHandler.handleSuccess(
                workoutApiService.completeRegimenStep(
                    userId,
                    regimenId,
                    body
                )
            )
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }

    /**
     * Holds the one shared WorkoutRepository handed out by getInstance.
     */
    companion object {
        @Volatile
        private var instance: WorkoutRepository? = null

        /**
         * Uses double-checked locking. Once an instance exists, the unlocked read returns it at
         * once. Otherwise the second check inside synchronized stops two threads that both saw
         * null from each building one. Only the first successful call's context and
         * workoutApiService are used, and the arguments of later calls are ignored.
         */
        fun getInstance(
            context: Context,
            workoutApiService: WorkoutApiService
        ): WorkoutRepository =
            instance ?: synchronized(this) {
                // also stores the new repository in instance before it is returned, so any later
                // caller gets the same object.
                instance ?: WorkoutRepository(context, workoutApiService).also { instance = it }
            }
    }
}
