/*
 * Runs the second sign-up step: it collects name, username, birth date and password, checks them,
 * and sends a signup request that carries the email the first step passed in the arguments.
 * Results come back through two UserViewModel LiveData streams observed in subscribeUi. A
 * successful signup starts an auth call with the same credentials, and a successful login opens
 * HomeActivity. One Calendar holds the picked birth date, which the picker writes and which is
 * formatted once for display and once for the request. Sign-up and login events go to both
 * Firebase Analytics and Adjust.
 */
package com.seltetix.ui.signup

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.seltetix.api.request.AuthRequestBody
import com.seltetix.api.request.SignupRequestBody
import com.seltetix.databinding.FragmentSignUpS2Binding
import com.seltetix.extension.hideKeyboard
import com.seltetix.manager.SessionManager
import com.seltetix.ui.base.BaseFragment
import com.seltetix.ui.home.HomeActivity
import com.seltetix.utility.InjectorUtils
import com.seltetix.utility.adjustEventMapping
import com.seltetix.viewmodel.UserViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class SignUpS2Fragment : BaseFragment() {

    private lateinit var binding: FragmentSignUpS2Binding
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private val userViewModel: UserViewModel by viewModels {
        InjectorUtils.provideUserViewModelFactory(requireContext())
    }

    /**
     * Holds the birth date; the picker opens on it, starting from the current date, and each pick
     * overwrites its day, month and year.
     */
    private var calendar: Calendar = Calendar.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        firebaseAnalytics = Firebase.analytics
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSignUpS2Binding.inflate(inflater, container, false)

        // Validation runs before the button animation starts; every failure path after submission
        // reverts the animation in the observers.
        binding.btnBegin.setOnClickListener {
            // Validate user inputs
            if (!validateData()) return@setOnClickListener

            hideKeyboard()
            binding.btnBegin.startAnimation()

            val name = binding.edtName.text.toString()
            // Username and password are trimmed here, and the auth call in subscribeUi trims them
            // the same way, so both requests carry identical credentials; the name is sent
            // untrimmed.
            val userName = binding.edtUsername.text.toString().trim()
            // The request sends the birth date as yyyy-MM-dd, while the field shows M/d/yyyy.
            val birthdate = formatBirthDateForApi()
            val password = binding.edtPassword.text.toString().trim()

            // The previous step puts the email under EMAIL_KEY; the !! throws if the arguments or
            // that key are missing.
            val email = this.arguments?.getString(SignUpS1Fragment.EMAIL_KEY)!!

            val body = SignupRequestBody(name, userName, birthdate, email, password)
            // The outcome arrives later through signupLiveData, so the sign_up events below are
            // logged on every submission, before success is known.
            userViewModel.signup(body)

            // Log sign_up event with method = email
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, bundleOf(FirebaseAnalytics.Param.METHOD to "email"))
            // sign_up adjust event
            val event = AdjustEvent(adjustEventMapping[FirebaseAnalytics.Event.SIGN_UP])
            event.addCallbackParameter(FirebaseAnalytics.Param.METHOD, "email")
            Adjust.trackEvent(event)
        }

        binding.edBirthDate.setOnClickListener {
            showDatePickerDialog()
        }

        subscribeUi(binding)

        return binding.root
    }

    private fun showDatePickerDialog() {
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val month = calendar.get(Calendar.MONTH)
        val year = calendar.get(Calendar.YEAR)

        // DatePickerDialog and Calendar.MONTH both count months from 0, so the values pass through
        // unchanged.
        val datePickerDialog = DatePickerDialog(requireActivity(), dateSetListener, year, month, day)

        datePickerDialog.show()
    }

    private fun fillDateField() {
        val date = calendar.time
        // Display format only; a pick of 5 March 2001 shows as "3/5/2001".
        val fm = SimpleDateFormat("M/d/yyyy", Locale.ENGLISH)

        binding.edBirthDate.setText(fm.format(date))
    }

    /**
     * Formats in the calendar's own zone, so the sent day is the picked day.
     */
    private fun formatBirthDateForApi(): String {
        val date = calendar.time
        val fm = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        fm.timeZone = calendar.timeZone
        // For the same pick this returns "2001-03-05".
        return fm.format(date)
    }

    /**
     * Listener to get changes on the date
     */
    private val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.YEAR, year)

        // Refreshing the field matters because validateData checks the field's text, not the
        // calendar.
        fillDateField()
    }

    private fun subscribeUi(binding: FragmentSignUpS2Binding) {

        // Every time there's an update in liveData from viewModel
        // this code will be executed
        userViewModel.signupLiveData.observe(viewLifecycleOwner, Observer {
            // On success it logs straight in with the credentials still in the fields; on failure
            // it restores the button and shows the server's error message.
            if (it.isSuccessful) {
                // Call auth when sign up is got it.
                val username = binding.edtUsername.text.trim().toString()
                val password = binding.edtPassword.text.trim().toString()
                val bodyParams = AuthRequestBody(username, password)

                // The result of this call is delivered to the loginLiveData observer below.
                userViewModel.auth(bodyParams)
                // Log method when the login is have used email parameter
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundleOf(FirebaseAnalytics.Param.METHOD to "email"))
                // login adjust event
                val event = AdjustEvent(adjustEventMapping[FirebaseAnalytics.Event.LOGIN])
                event.addCallbackParameter(FirebaseAnalytics.Param.METHOD, "email")
                Adjust.trackEvent(event)
            } else {
                // Restoring the button lets the user correct the input and submit again.
                binding.btnBegin.revertAnimation()
                Toast.makeText(activity, it.error?.message, Toast.LENGTH_SHORT).show()
            }
        })

        // Every time there's an update in liveData from viewModel
        // this code will be executed
        userViewModel.loginLiveData.observe(viewLifecycleOwner, Observer {
            // The button is reverted on both outcomes before branching.
            binding.btnBegin.revertAnimation()
            if (it.isSuccessful) {
                val sessionManager = SessionManager.getInstance()
                // The session is flagged as coming from sign-up before HomeActivity starts.
                sessionManager.signUpFlow = true

                startActivity(Intent(context, HomeActivity::class.java))
                // Finishing the host activity means Back from home does not return to sign-up.
                activity?.finish()
            } else {
                Toast.makeText(activity, it.error?.message, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Stops at the first failing check, in the order name, username, birth date, password,
     * confirmation, and shows one toast for it; the checks read the text without trimming it.
     */
    private fun validateData(): Boolean {
        // Validate name
        if (binding.edtName.text.isNullOrEmpty()) {
            Toast.makeText(activity, "Name is required.", Toast.LENGTH_SHORT).show()
            return false
        }

        // Validate username
        if (binding.edtUsername.text.isNullOrEmpty()) {
            Toast.makeText(activity, "The username is required.", Toast.LENGTH_SHORT).show()
            return false
        }

        // Validate date
        if (binding.edBirthDate.text.isNullOrEmpty()) {
            Toast.makeText(activity, "Date of birth is required.", Toast.LENGTH_SHORT).show()
            return false
        }

        // Validate password confirmation
        if (binding.edtPassword.text.isNullOrEmpty()) {
            Toast.makeText(activity, "The password is required.", Toast.LENGTH_SHORT).show()
            return false
        } else {
            val password = binding.edtPassword.text.toString()
            val passwordConfirm = binding.edtConfirmPassword.text.toString()

            // Compares untrimmed text, so "abc " must match exactly, though "abc" is what gets
            // sent.
            if (password != passwordConfirm) {
                Toast.makeText(activity, "The passwords doesn't match.", Toast.LENGTH_SHORT).show()
                return false
            }
        }

        return true
    }
}
