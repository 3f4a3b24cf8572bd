/*
 * Offers one navigation action to the rehab screen that carries no arguments; the class cannot be
 * instantiated.
 */
package com.seltetix.ui.category

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.seltetix.R

class CategoryFragmentDirections private constructor() {
  companion object {
    fun actionCategoryFragmentToRehabFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_categoryFragment_to_rehabFragment)
  }
}
