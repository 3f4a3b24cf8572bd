package com.seltetix.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.seltetix.repository.UserRepository

/**
 * Supplies the UserRepository to UserViewModel, which has no no-argument constructor.
 */
class UserViewModelFactory(private val userRepository: UserRepository) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T =
        UserViewModel(userRepository) as T
}
