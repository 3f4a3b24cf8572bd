/*
 * Welcome screen that sends the user to login, sign-up or a guest-mode info dialog through
 * navigation actions, or into guest mode. Guest mode sets the guest-flow flag, asks for
 * confirmation in an alert, and on OK starts HomeActivity, finishes the current activity and logs
 * a "guest_access" event to Firebase Analytics and Adjust. The analytics instance is set in
 * onCreate, which runs before the view and its click handlers exist.
 */
package com.seltetix.ui.welcome

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.seltetix.R
import com.seltetix.manager.SessionManager
import com.seltetix.ui.base.BaseFragment
import com.seltetix.ui.home.HomeActivity
import com.seltetix.utility.adjustEventMapping

/**
 * Responsible for welcome screen.
 */
class WelcomeFragment : BaseFragment() {

    /**
     * Set in onCreate; it is lateinit, so reading it before then throws.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    // Setup views
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val rootView = inflater.inflate(R.layout.fragment_welcome, container, false)

        // Login
        val loginBtn = rootView.findViewById<Button>(R.id.btn_login)
        // Each button navigates by a raw action ID from the nav graph, and findNavController
        // throws if the view has no NavController.
        loginBtn.setOnClickListener {
            Navigation.findNavController(rootView)
                .navigate(R.id.action_welcome_to_login)
        }

        // Sign Up
        val signUpBtn = rootView.findViewById<Button>(R.id.btn_sign_up)
        signUpBtn.setOnClickListener {
            Navigation.findNavController(rootView)
                .navigate(R.id.action_welcome_to_signUpS1Fragment)
        }

        // Showing info regarding Guest mode
        val guestInfoBtn = rootView.findViewById<ImageButton>(R.id.btn_guest_info)
        guestInfoBtn.setOnClickListener {
            Navigation.findNavController(rootView)
                .navigate(R.id.action_welcome_to_guestModeInfoDialogFragment)
        }

        // Guest Mode
        val guestBtn = rootView.findViewById<Button>(R.id.btn_guest)
        guestBtn.setOnClickListener {
            // The guestFlow flag is set as soon as the guest button is tapped, before the user
            // confirms, and it stays set even if the dialog is cancelled.
            SessionManager.getInstance().guestFlow = true
            guestMode()
        }

        return rootView
    }

    // Initialize Firebase Analytics
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = Firebase.analytics
    }

    // Guest mode
    private fun guestMode() {

        val builder = AlertDialog.Builder(requireContext())
        // setCancelable(false) means back or an outside tap won't close the alert, so only OK or
        // Cancel do.
        builder.setMessage("Are you sure?").setCancelable(false)
            .setPositiveButton("OK") { _, _ ->
                startActivity(Intent(context, HomeActivity::class.java))
                // finish() doesn't stop this lambda, so both tracking calls below still run after
                // it.
                activity?.finish()

                firebaseAnalytics.logEvent("guest_access", bundleOf())
                // The Adjust event token is looked up in adjustEventMapping under the same
                // "guest_access" key used for the Firebase event.
                Adjust.trackEvent(AdjustEvent(adjustEventMapping["guest_access"]))
            }
            .setNegativeButton("Cancel") { dialog, _ ->
                // Dismiss the dialog
                dialog.cancel()
            }
        val alert = builder.create()
        alert.setTitle(getString(R.string.app_name))
        alert.show()

    }

}
