/*
 * Signs a user in with username and password through the user view model and opens the home screen
 * on success. A Begin click validates, hides the keyboard, starts the button animation, sends the
 * trimmed credentials and logs a login event to Firebase Analytics and Adjust. The login observer
 * then stops the animation, updates remember-me data in the session manager, and either starts the
 * home activity or shows the error. Saved remember-me data prefills the form each time the view is
 * created.
 */
package com.seltetix.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.seltetix.R
import com.seltetix.api.Status
import com.seltetix.api.request.AuthRequestBody
import com.seltetix.databinding.FragmentLoginBinding
import com.seltetix.extension.hideKeyboard
import com.seltetix.manager.SessionManager
import com.seltetix.ui.base.BaseFragment
import com.seltetix.ui.home.HomeActivity
import com.seltetix.utility.adjustEventMapping
import com.seltetix.utility.InjectorUtils
import com.seltetix.viewmodel.UserViewModel

class LoginFragment : BaseFragment() {
    private val userViewModel: UserViewModel by viewModels {
        InjectorUtils.provideUserViewModelFactory(requireContext())
    }

    private lateinit var binding: FragmentLoginBinding
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetched once per fragment instance, before onCreateView, so the click handler always
        // finds it set.
        firebaseAnalytics = Firebase.analytics
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLoginBinding.inflate(inflater, container, false).apply {
            btnForgotPassword.setOnClickListener {
                Navigation.findNavController(binding.root)
                        .navigate(R.id.action_login_to_forgotPasswordFragment)
            }
            btnBegin.setOnClickListener {
                if (!validateData()) return@setOnClickListener
                hideKeyboard()

                btnBegin.startAnimation()
                // Both fields are trimmed before sending, so surrounding spaces never reach the
                // request.
                val username = binding.edtUsername.text.toString().trim()
                val password = binding.edtPassword.text.toString().trim()

                // The events below are logged when the request is sent, not when it succeeds, so
                // failed attempts are counted too.
                userViewModel.auth(AuthRequestBody(username, password))
                // Firebase Analytics Tracking
                firebaseAnalytics.logEvent(
                    FirebaseAnalytics.Event.LOGIN,
                    bundleOf(FirebaseAnalytics.Param.METHOD to "email")
                )

                // Adjust Tracking
                val event = AdjustEvent(adjustEventMapping[FirebaseAnalytics.Event.LOGIN])
                // The Adjust token is looked up in adjustEventMapping by the Firebase login event
                // name, and it carries the same method parameter as the Firebase event.
                event.addCallbackParameter(FirebaseAnalytics.Param.METHOD, "email")
                Adjust.trackEvent(event)
            }
        }
        // Runs on every view creation; when data exists, its first value fills the username, its
        // second the password, and the checkbox is ticked.
        val rememberMe = SessionManager.getInstance().rememberMeData
        if (rememberMe != null) {
            binding.edtUsername.setText(rememberMe.first)
            binding.edtPassword.setText(rememberMe.second)
            binding.cbRememberMe.isChecked = true
        }
        subscribeUi(binding)
        return binding.root
    }

    private fun subscribeUi(binding: FragmentLoginBinding) {
        userViewModel.loginLiveData.observe(viewLifecycleOwner) {
            // Every posted result, success or failure, stops the animation first so the button is
            // usable again.
            binding.btnBegin.revertAnimation()
            if (it.status == Status.SUCCESS) {
                // Remember-me keeps only the username, and only once it has logged in.
                if (binding.cbRememberMe.isChecked)
                    SessionManager.getInstance().saveRememberMeData(binding.edtUsername.text.toString().trim())
                else
                    SessionManager.getInstance().removeRememberMeData()
                // Start Home Activity
                startActivity(Intent(context, HomeActivity::class.java))
                // Finishing the host activity removes the login flow from the back stack; the call
                // is skipped when no activity is attached.
                activity?.finish()
            } else {
                Toast.makeText(activity, it.error?.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun validateData(): Boolean {
        if (binding.edtUsername.text.isNullOrEmpty()) {
            Toast.makeText(activity, "The username or email is required.", Toast.LENGTH_SHORT)
                    .show()
            return false
        }
        if (binding.edtPassword.text.isNullOrEmpty()) {
            Toast.makeText(activity, "The password is required.", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }
}
