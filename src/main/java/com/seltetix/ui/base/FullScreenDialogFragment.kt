package com.seltetix.ui.base

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.seltetix.R

/**
 * A dialog destination that covers the whole screen.
 */
open class FullScreenDialogFragment : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is built, which happens after onCreate.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }
}
