/*
 * Wraps each user-account call on UserApiService in a suspend function that returns a Resource
 * instead of throwing. A successful service response goes to the inherited
 * responseHandler.handleSuccess, and any Exception thrown by the call goes to handleException.
 * Callers share one repository, which getInstance creates lazily under a lock.
 */
package com.seltetix.repository

import android.content.Context

import com.seltetix.api.Resource
import com.seltetix.api.UserApiService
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

/**
 * Every method has the same shape: call the service inside try, then route either outcome through
 * responseHandler, so callers never need their own try/catch.
 */
class UserRepository(
    private val context: Context,
    private val userApiService: UserApiService
) : BaseRepository() {

    /**
     * handleSuccess runs only when the service call returns normally. If the call throws an
     * Exception, it is skipped and the catch builds the Resource instead.
     */
    suspend fun auth(body: AuthRequestBody): Resource<AuthResponse> {
        return try {
            val response = userApiService.auth(body)
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    suspend fun validateEmail(body: ValidateEmailRequestBody): Resource<NoDataResponse> {
        return try {
            val response = userApiService.validateEmail(body)
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    suspend fun signup(body: SignupRequestBody): Resource<NoDataResponse> {
        return try {
            val response = userApiService.signup(body)
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    suspend fun resetPassword(body: ResetPWRequestBody): Resource<NoDataResponse> {
        return try {
            val response = userApiService.resetPassword(body)
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    suspend fun signupFreeCoaching(body: FreeCoachingRequestBody): Resource<NoDataResponse> {
        return try {
            val response = userApiService.signupFreeCoaching(body)
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    /**
     * userId and body are passed to the service unchanged, and an empty userId is not checked
     * here.
     */
    suspend fun changePassword(userId: String, body: ChangePWRequestBody): Resource<NoDataResponse> {
        return try {
            val response = userApiService.changePassword(userId, body)
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    /**
     * Only this method and auth return a typed payload; every other method returns NoDataResponse.
     */
    suspend fun updateUser(userId: String, body: UpdateUserRequestBody): Resource<UpdateUserResponse> {
        return try {
            val response = userApiService.updateUser(userId, body)
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    suspend fun logout(userId: String): Resource<NoDataResponse> {
        return try {
            val response = userApiService.logout(userId)
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    suspend fun deleteAccount(userId: String): Resource<NoDataResponse> {
        return try {
            val response = userApiService.deleteAccount(userId)
            responseHandler.handleSuccess(response)
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }

    companion object {
        @Volatile
        private var instance: UserRepository? = null

        /**
         * The arguments matter only on the first call. Later calls return the existing instance
         * and ignore the context and service passed in.
         */
        fun getInstance(context: Context, userApiService: UserApiService): UserRepository {
            // The first read skips the lock once the instance exists. The second read, inside
            // synchronized, stops two threads that both saw null from each building a repository.
            return instance ?: synchronized(this) {
                instance ?: UserRepository(context, userApiService).also { instance = it }
            }
        }
    }
}
