/*
 * Popup that lets a guest either sign up or keep going: sign-up ends the current session and opens
 * MainActivity in sign-up mode, while continue only closes the popup.
 */
package com.seltetix.ui.welcome

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.seltetix.databinding.FragmentGuestPopupBinding
import com.seltetix.manager.SessionManager
import com.seltetix.ui.main.MainActivity

/**
 * Responsible for Popup Dialog
 */
class GuestPopUpFragment : DialogFragment() {
    private lateinit var binding: FragmentGuestPopupBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGuestPopupBinding.inflate(inflater, container, false)
        binding.btnSignUp.setOnClickListener {
            // The session is removed first, then MainActivity starts with "signupMode" set to true
            // and this activity is finished, so back can't return to it.
            SessionManager.getInstance().removeSession()
            startActivity(Intent(activity, MainActivity::class.java).apply {
                putExtra("signupMode", true)
            })
            activity?.finish()
        }
        binding.btnContinue.setOnClickListener { findNavController().popBackStack() }
        // Clips the root to its background outline, such as rounded corners.
        binding.root.clipToOutline = true
        return binding.root
    }
}
