/*
 * Declares user account calls: login, email validation, password reset and change, signup, profile
 * update, account deletion, logout and free-coaching signup. Each call suspends and hands back the
 * raw Retrofit Response.
 */
package com.seltetix.api

import com.seltetix.api.request.AuthRequestBody
import com.seltetix.api.request.ChangePWRequestBody
import com.seltetix.api.request.FreeCoachingRequestBody
import com.seltetix.api.request.ResetPWRequestBody
import com.seltetix.api.request.SignupRequestBody
import com.seltetix.api.request.UpdateUserRequestBody
import com.seltetix.api.request.ValidateEmailRequestBody
import com.seltetix.api.response.AuthResponse
import com.seltetix.api.response.NoDataResponse
import com.seltetix.api.response.UpdateUserResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * api requests for user related components
 */

interface UserApiService {
    /**
     * The first three paths have no leading slash, so Retrofit resolves them against the base
     * URL's full path, while the slash-led paths start at the host root. For example, with a base
     * of host/api/, login becomes host/api/login, but signup stays host/api/v1/users.
     */
    @POST("login")
    suspend fun auth(@Body body: AuthRequestBody): Response<AuthResponse>

    @POST("validate_email")
    suspend fun validateEmail(@Body body: ValidateEmailRequestBody): Response<NoDataResponse>

    @POST("reset_password")
    suspend fun resetPassword(@Body body: ResetPWRequestBody): Response<NoDataResponse>

    @POST("/api/v1/users")
    suspend fun signup(@Body body: SignupRequestBody): Response<NoDataResponse>

    @PUT("/api/v1/users/{userId}")
    suspend fun updateUser(@Path("userId") userId: String, @Body body: UpdateUserRequestBody): Response<UpdateUserResponse>

    @DELETE("/api/v1/users/{userId}")
    suspend fun deleteAccount(@Path("userId") userId: String): Response<NoDataResponse>

    /**
     * Logout is a PATCH with no body, so the server receives only the user id.
     */
    @PATCH("/api/v1/users/{userId}/logout")
    suspend fun logout(@Path("userId") userId: String): Response<NoDataResponse>

    @POST("/api/v1/users/{userId}/change_password")
    suspend fun changePassword(@Path("userId") userId: String, @Body body: ChangePWRequestBody): Response<NoDataResponse>

    @POST("/api/v3/signup_free_coaching")
    suspend fun signupFreeCoaching(@Body body: FreeCoachingRequestBody): Response<NoDataResponse>
}
