/*
 * Lets a ViewModelProvider create WorkoutViewModel with the given workout and maps repositories.
 * create ignores modelClass and casts the result unchecked to T.
 */
package com.seltetix.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.seltetix.repository.GoogleMapsRepository
import com.seltetix.repository.WorkoutRepository

class WorkoutViewModelFactory(private val workoutRepository: WorkoutRepository, private val googleMapsRepository: GoogleMapsRepository) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T =
        WorkoutViewModel(workoutRepository, googleMapsRepository) as T
}
