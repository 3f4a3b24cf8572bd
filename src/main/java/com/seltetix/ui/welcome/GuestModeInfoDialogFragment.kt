/*
 * Shows the guest-mode description as a dialog whose only wired control is the close button, which
 * pops the navigation back stack.
 */
package com.seltetix.ui.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.navigation.Navigation
import com.seltetix.R
import com.seltetix.ui.base.BaseDialogFragment

/**
 * Responsible for a dialog containing description about Guest mode.
 */
class GuestModeInfoDialogFragment : BaseDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.fragment_guest_mode_info_dialog, container, false)

        val closeBtn = view.findViewById<ImageButton>(R.id.btn_close)

        // Navigate back on close button click
        closeBtn.setOnClickListener {

            // The nav controller is found from the parent fragment's view, so if there is no
            // parent fragment or it has no view, the click does nothing.
            parentFragment?.view?.let {
                Navigation.findNavController(it).popBackStack()
            }

        }

        return view
    }

}
