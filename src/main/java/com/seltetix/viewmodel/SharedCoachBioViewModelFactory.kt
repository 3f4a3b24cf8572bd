package com.seltetix.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.seltetix.repository.CoachRepository

/**
 * Supplies the CoachRepository to SharedCoachBioViewModel, which has no no-argument constructor.
 */
class SharedCoachBioViewModelFactory(private val coachRepository: CoachRepository) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T =
        SharedCoachBioViewModel(coachRepository) as T
}
