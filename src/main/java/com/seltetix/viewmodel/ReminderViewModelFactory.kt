package com.seltetix.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.seltetix.repository.ReminderRepository

/**
 * Supplies the ReminderRepository to ReminderViewModel, which has no no-argument constructor.
 */
class ReminderViewModelFactory(private val reminderRepository: ReminderRepository) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T =
        ReminderViewModel(reminderRepository) as T
}
