/*
 * Shows the dialog that follows a reset request, whose close button pops navigation back to the
 * welcome destination.
 */
package com.seltetix.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.navigation.Navigation
import com.seltetix.R
import com.seltetix.ui.base.BaseDialogFragment

class ForgotPasswordDialogFragment : BaseDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_forgot_password_dialog, container, false)
        rootView.findViewById<ImageButton>(R.id.btn_close)
            .setOnClickListener {
                // The nav controller is found through the parent fragment's view, so with no
                // parent or no view the click does nothing; false keeps welcome itself on the
                // stack.
                parentFragment?.view?.let {
                    Navigation.findNavController(it).popBackStack(R.id.welcome, false)
                }
            }
        return rootView
    }
}
