/*
 * Loads workout categories for the selected workout type on a background coroutine and exposes the
 * result and a loading flag as LiveData. The type starts as Rehab and is read each time a request
 * launches.
 */
package com.seltetix.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.seltetix.api.Resource
import com.seltetix.api.response.GetCategoriesResponse
import com.seltetix.repository.CategoryRepository

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class CategoryViewModel( private val categoryRepository: CategoryRepository)  : ViewModel() {
    private val parentJob = Job()
    private val scope = CoroutineScope(coroutineContext)
    val getCategoriesLiveData: MutableLiveData<Resource<GetCategoriesResponse>> = MutableLiveData()
    val loadingStatus: MutableLiveData<Boolean> = MutableLiveData()
    val workoutType: MutableLiveData<String> = MutableLiveData()

    init {
        workoutType.value="Rehab"
    }

    private val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.Default

    fun cancelRequests() = coroutineContext.cancelChildren()

    fun getCategories() {
        // Set synchronously, so getCategories must be called on the main thread; the false value
        // is posted later from the coroutine.
        loadingStatus.value = true
        scope.launch {
            val getCategoriesResult = categoryRepository.getCategories(workoutType.value!!)
            // The flag is posted before the result, so observers see loading end just before the
            // categories arrive.
            loadingStatus.postValue(false)
            getCategoriesLiveData.postValue(getCategoriesResult)
        }
    }

    override fun onCleared() {
        super.onCleared()
        coroutineContext.cancelChildren()
    }
}
