package com.seltetix.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.seltetix.repository.CategoryRepository

/**
 * Supplies the CategoryRepository to CategoryViewModel, which has no no-argument constructor.
 */
class CategoryViewModelFactory(private val categoryRepository: CategoryRepository) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T =
        CategoryViewModel(categoryRepository) as T
}
