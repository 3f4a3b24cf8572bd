package com.seltetix.extension

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/**
 * The NavController while the fragment is added, or null once it is gone; with a destination id,
 * only while that destination is the current one, so a late or repeated tap navigates once.
 */
fun Fragment.findNavControllerSafely(destinationId: Int? = null): NavController? {
    // findNavController throws when no NavController is found, so it is only called while the
    // fragment is added.
    if (!isAdded) return null
    val navController = findNavController()
    return if (destinationId == null || navController.currentDestination?.id == destinationId) navController else null
}

fun Fragment.hideKeyboard() {
    // Without a view there is no window token, and nothing to hide.
    val token = view?.windowToken ?: return
    (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(token, 0)
}

/**
 * Java callers use hideKeyboardOf(fragment).
 */
@JvmName("hideKeyboardOf")
fun hideKeyboard(fragment: Fragment) = fragment.hideKeyboard()
