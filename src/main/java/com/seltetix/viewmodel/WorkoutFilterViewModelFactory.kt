/*
 * Lets a ViewModelProvider create WorkoutFilterViewModel with the three repositories this factory
 * was given.
 */
package com.seltetix.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.seltetix.repository.CoachRepository
import com.seltetix.repository.EquipmentRepository
import com.seltetix.repository.WorkoutRepository

class WorkoutFilterViewModelFactory(
    private val coachRepository: CoachRepository,
    private val equipmentRepository: EquipmentRepository,
    private val workoutRepository: WorkoutRepository
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Returns a WorkoutFilterViewModel whatever modelClass asks for. Because the cast is
     * unchecked, a mismatch shows up only where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T =
        WorkoutFilterViewModel(coachRepository, equipmentRepository, workoutRepository) as T
}
