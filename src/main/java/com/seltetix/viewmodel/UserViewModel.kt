/*
 * Runs account requests for the UI. Each request method launches a coroutine on
 * Dispatchers.Default under one shared parent job, calls UserRepository and normally posts the
 * returned Resource to its own MutableLiveData. The signed-in user lives in the SessionManager
 * singleton: auth fills it, updateUser amends it, and logout or deleteAccount clear it. Methods
 * that need a user id read it from there when the coroutine runs. Pending requests can be
 * cancelled through the parent job, which stays usable afterwards.
 */
package com.seltetix.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.seltetix.api.Resource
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
import com.seltetix.manager.SessionManager
import com.seltetix.model.Session
import com.seltetix.repository.UserRepository
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class UserViewModel (private val userRepository: UserRepository) : ViewModel() {

    /**
     * Parent of every coroutine launched by scope, so cancelling its children stops all pending
     * requests at once.
     */
    private val parentJob: CompletableJob = Job()

    /**
     * Builds a new context on each call, but parentJob is always the same object, so scope and
     * cancelRequests act on the same children.
     */
    private fun getCoroutineContext(): CoroutineContext = parentJob + Dispatchers.Default

    private val scope = CoroutineScope(getCoroutineContext())

    /**
     * postValue is used for these fields because the coroutines run on Dispatchers.Default rather
     * than the main thread.
     */
    val loginLiveData = MutableLiveData<Resource<AuthResponse>>()

    val validateEmailLiveData = MutableLiveData<Resource<NoDataResponse>>()

    val signupLiveData = MutableLiveData<Resource<NoDataResponse>>()

    val resetPasswordLiveData = MutableLiveData<Resource<NoDataResponse>>()

    val changePasswordLiveData = MutableLiveData<Resource<NoDataResponse>>()

    val updateUserLiveData = MutableLiveData<Resource<UpdateUserResponse>>()

    val logoutLiveData = MutableLiveData<Resource<NoDataResponse>>()

    val deleteAccountLiveData = MutableLiveData<Resource<NoDataResponse>>()

    val signupFreeCoachingLiveData = MutableLiveData<Resource<NoDataResponse>>()

    fun auth(body: AuthRequestBody) {
        scope.launch {
            val res = userRepository.auth(body)
            // The session is saved before the result is posted, so an observer reacting to
            // loginLiveData already finds the new session.
            res.data?.let {authResponse ->
                val session = Session(authResponse)
                SessionManager.getInstance().saveSession(session)
            }
            loginLiveData.postValue(res)
        }
    }

    fun validateEmail(body: ValidateEmailRequestBody) {
        scope.launch {
            val res = userRepository.validateEmail(body)
            validateEmailLiveData.postValue(res)
        }
    }

    fun signup(body: SignupRequestBody) {
        scope.launch {
            val res = userRepository.signup(body)
            signupLiveData.postValue(res)
        }
    }

    fun resetPassword(body: ResetPWRequestBody) {
        scope.launch {
            val res = userRepository.resetPassword(body)
            resetPasswordLiveData.postValue(res)
        }
    }

    val session: Session?
        get() = SessionManager.getInstance().session

    fun changePassword(body: ChangePWRequestBody) {
        scope.launch {
            // With no signed-in user the request is skipped and nothing is posted, so observers
            // get no update at all.
            val userId = userId ?: return@launch
            val res = userRepository.changePassword(userId, body)
            changePasswordLiveData.postValue(res)
        }
    }

    fun signupFreeCoaching(body: FreeCoachingRequestBody) {
        scope.launch {
            val res = userRepository.signupFreeCoaching(body)
            signupFreeCoachingLiveData.postValue(res)
        }
    }

    fun updateUser(body: UpdateUserRequestBody) {
        scope.launch {
            val userId = userId ?: return@launch
            val res = userRepository.updateUser(userId, body)
            // When the response carries a recommended frequency, it is copied into the current
            // session and saved, so cfRecommendedFreq returns the new value.
            val recommendedFreq = res.data?.data?.cfRecommendedFreq

            recommendedFreq?.let {
                session?.let { session ->
                    session.cfRecommendedFreq = it
                    SessionManager.getInstance().saveSession(session)
                }
            }
            updateUserLiveData.postValue(res)
        }
    }

    fun logout() {
        scope.launch {
            // Without a user, null is posted instead of a Resource and the repository is not
            // called, so observers must handle a null value.
            val userId = userId
            if (userId == null) {
                logoutLiveData.postValue(null)
                return@launch
            }

            val res = userRepository.logout(userId)
            // The session is removed once the call returns, whatever res holds.
            SessionManager.getInstance().removeSession()
            logoutLiveData.postValue(res)
        }
    }

    fun deleteAccount() {
        scope.launch {
            val userId = userId
            if (userId == null) {
                deleteAccountLiveData.postValue(null)
                return@launch
            }

            val res = userRepository.deleteAccount(userId)
            // The local session is dropped only once the server has deleted the account.
            if (res.isSuccessful) SessionManager.getInstance().removeSession()
            deleteAccountLiveData.postValue(res)
        }
    }

    /**
     * Read from SessionManager on each access, so the value follows any login or logout that
     * happened in between.
     */
    private val userId: String?
        get() {
            return SessionManager.getInstance().session?.id
        }

    val cfRecommendedFreq: Int?
        get() {
            return SessionManager.getInstance().session?.cfRecommendedFreq
        }

    fun cancelRequests() {
        // Only the running requests are cancelled; parentJob stays active for later launches.
        getCoroutineContext().cancelChildren()
    }

    override fun onCleared() {
        super.onCleared()
        // Does the same as cancelRequests, because the job in scope's context is parentJob.
        scope.coroutineContext.cancelChildren()
    }

}
