/*
 * Declares workout calls of two kinds. User-scoped v1 actions record play, begin, completion,
 * incompletion, favorites, related workouts and data entries, while v3 catalogue queries list,
 * count, fetch and suggest workouts. Each call suspends and returns the raw Retrofit Response.
 * Retrofit drops a nullable @Query argument from the URL when it is null, so callers filter by
 * passing only the values they need.
 */
package com.seltetix.api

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
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface WorkoutApiService {
    /**
     * Play and begin are body-less PATCH calls that only mark state for the given user and
     * workout.
     */
    @PATCH("/api/v1/users/{userId}/workouts/{workoutId}/play")
    suspend fun playVideo(@Path("userId") userId: String, @Path("workoutId") workoutId: String): Response<NoDataResponse>

    @PATCH("/api/v1/users/{userId}/workouts/{workoutId}/begin")
    suspend fun beginWorkout(@Path("userId") userId: String, @Path("workoutId") workoutId: String): Response<NoDataResponse>

    /**
     * Complete and incomplete are POST calls whose bodies carry the details, and both return no
     * data.
     */
    @POST("/api/v1/users/{userId}/workouts/{workoutId}/complete")
    suspend fun completeWorkout(@Path("userId") userId: String, @Path("workoutId") workoutId: String, @Body body: CompleteWorkoutRequestBody): Response<NoDataResponse>

    @POST("/api/v1/users/{userId}/workouts/{workoutId}/incomplete")
    suspend fun incompleteWorkout(@Path("userId") userId: String, @Path("workoutId") workoutId: String, @Body body: IncompleteWorkoutRequestBody): Response<NoDataResponse>

    /**
     * Regimen steps are completed on a separate regimen path, keyed by regimenId rather than by a
     * workout id.
     */
    @POST("/api/v1/users/{userId}/workouts/regimens/{regimenId}/complete_step")
    suspend fun completeRegimenStep(@Path("userId") userId: String, @Path("regimenId") regimenId: String, @Body body: CompleteRegimenStepRequestBody): Response<NoDataResponse>

    /**
     * Favorite and unfavorite are two body-less PATCH endpoints rather than a toggle, so the
     * caller picks the action.
     */
    @PATCH("/api/v1/users/{userId}/workouts/{workoutId}/favorite")
    suspend fun favoriteWorkout(@Path("userId") userId: String, @Path("workoutId") workoutId: String): Response<NoDataResponse>

    @PATCH("/api/v1/users/{userId}/workouts/{workoutId}/unfavorite")
    suspend fun unFavoriteWorkout(@Path("userId") userId: String, @Path("workoutId") workoutId: String): Response<NoDataResponse>

    /**
     * Both filters are nullable, so passing null for both sends the request with no query string.
     */
    @GET("/api/v1/workouts/mostPopular/")
    suspend fun getMostPopularWorkouts(@Query("equipmentType") equipmentType: String?, @Query("workoutType") workoutType: String?): Response<GetWorkoutsResponse>

    /**
     * Shares its path with getRelatedWorkouts, and only the HTTP method separates writing the
     * related list from reading it.
     */
    @PUT("/api/v1/users/{userId}/workouts/related")
    suspend fun updateRelatedWorkouts(@Path("userId") userId: String, @Body body: UpdateRelatedWorkoutRequestBody): Response<NoDataResponse>


    @GET("/api/v1/users/{userId}/workouts/{workoutId}")
    suspend fun getWorkout(@Path("userId") userId: String, @Path("workoutId") workoutId: String): Response<GetWorkoutResponse>

    @GET("/api/v1/users/{userId}/workouts/related")
    suspend fun getRelatedWorkouts(@Path("userId") userId: String, @Query("type") type: String?): Response<GetWorkoutsResponse>

    /**
     * Answers with the same list response type as getWorkouts.
     */
    @GET("/api/v1/users/{userId}/workouts/regimens/{regimenId}")
    suspend fun getRegimenInfo(@Path("userId") userId: String, @Path("regimenId") regimenId: String): Response<GetWorkoutsResponse>

    /**
     * Same endpoint as getWorkouts. The count argument defaults to 1, which is what separates the
     * two calls.
     */
    @GET("/api/v3/workouts/")
    suspend fun countWorkouts(
        @Query("workoutType") workoutType: String?,
        @Query("equipmentType") equipmentType: String?,
        @Query("time") time: String?,
        @Query("coachId") coachId: String?,
        @Query("intensity") intensity: String?,
        @Query("equipmentId") equipmentId: String?,
        @Query("count") count: Int = 1): Response<CountWorkoutsResponse>

    /**
     * With sortBy, categoryId and keyword left at null, only the non-null filters among the first
     * six appear. For example, setting workoutType and leaving the rest null yields a single
     * workoutType parameter.
     */
    @GET("/api/v3/workouts/")
    suspend fun getWorkouts(
        @Query("workoutType") workoutType: String?,
        @Query("equipmentType") equipmentType: String?,
        @Query("time") time: String?,
        @Query("coachId") coachId: String?,
        @Query("intensity") intensity: String?,
        @Query("equipmentId") equipmentId: String?,
        @Query("sortBy") sortBy: String? = null,
        @Query("categoryId") categoryId: String? = null,
        @Query("keyword") keyword: String? = null
    ): Response<GetWorkoutsResponse>

    /**
     * The info suffix returns a different response type from the plain workout path.
     */
    @GET("/api/v1/users/{userId}/workouts/{workoutId}/info")
    suspend fun getWorkoutInfo(@Path("userId") userId: String, @Path("workoutId") workoutId: String): Response<GetWorkoutInfoResponse>

    /**
     * startTimestamp is a non-null Long, so it is always sent, while equipmentType is omitted when
     * null.
     */
    @GET("/api/v1/users/{userId}/workouts/entries")
    suspend fun getDataEntries(@Path("userId") userId: String, @Query("equipmentType") equipmentType: String?, @Query("startTimestamp") startTimestamp: Long): Response<GetDataEntriesResponse>

    @POST("/api/v1/users/{userId}/workouts/add_data_entry")
    suspend fun addDataEntry(@Path("userId") userId: String, @Body body: AddDataRequestBody): Response<NoDataResponse>

    /**
     * Fetches a workout on the v3 path without a user id, unlike getWorkout, which is user-scoped
     * on v1. Both return the same response type.
     */
    @GET("/api/v3/workouts/{workoutId}")
    suspend fun getWorkoutById(@Path("workoutId") workoutId: String): Response<GetWorkoutResponse>

    /**
     * All three purpose filters are nullable and are omitted when null.
     */
    @GET("/api/v3/workouts/suggestions")
    suspend fun getWorkoutSuggestions(@Query("purpose") purpose: String?, @Query("purposeIntensity") purposeIntensity: String?, @Query("purposeInjury") purposeInjury: String?): Response<GetWorkoutsResponse>
}
