/*
 * Shows a dialog that explains why an email address is requested, and its close button pops the
 * parent fragment's navigation back stack.
 */
package com.seltetix.ui.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.fragment.app.DialogFragment
import androidx.navigation.Navigation
import com.seltetix.R

class WhyAskEmailDialogFragment : DialogFragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_why_ask_email_dialog, container, false)

        // Handle press on close button
        val btnClose: ImageButton = view.findViewById(R.id.btn_close)
        btnClose.setOnClickListener {
            // If there is no parent fragment or its view is gone, tapping close does nothing.
            parentFragment?.view?.let { v ->
                Navigation.findNavController(v).popBackStack()
            }
        }

        return view
    }
}
