package com.seltetix.ui.base

import androidx.fragment.app.DialogFragment

/**
 * A pop-up shown as a navigation dialog destination, centred over the screen it opens from.
 */
open class BaseDialogFragment : DialogFragment()
