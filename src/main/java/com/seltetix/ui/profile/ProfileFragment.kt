/*
 * Profile screen where the user changes the password, edits the name and birth date, logs out,
 * deletes the account, or opens the settings and device screens. Each button handler validates its
 * fields, starts the button's progress animation and calls one UserViewModel method. The result
 * comes back through the LiveData observers registered in subscribeUi, which revert that animation
 * and then either update the session and leave the screen or show the error. The calendar field is
 * shared by the date picker, the displayed date and the date sent to the API.
 */
package com.seltetix.ui.profile

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import com.seltetix.R
import com.seltetix.api.request.ChangePWRequestBody
import com.seltetix.api.request.UpdateUserRequestBody
import com.seltetix.databinding.FragmentProfileBinding
import com.seltetix.extension.findNavControllerSafely
import com.seltetix.manager.SessionManager
import com.seltetix.ui.base.BaseFragment
import com.seltetix.ui.main.MainActivity
import com.seltetix.utility.InjectorUtils
import com.seltetix.viewmodel.UserViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ProfileFragment : BaseFragment()
{
    private lateinit var binding: FragmentProfileBinding

    /**
     * Holds the birth date picked in the dialog. It starts from the session's birth date (today
     * without one), so saving only a new name sends the stored date back.
     */
    private var calendar: Calendar = Calendar.getInstance()

    private val userViewModel: UserViewModel by viewModels {
        InjectorUtils.provideUserViewModelFactory(requireContext())
    }
    /**
     * DatePickerDialog reports a zero-based month, as Calendar.MONTH uses, so it is stored
     * unchanged (March arrives as 2).
     */
    private val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
        calendar.set(Calendar.DAY_OF_MONTH, day)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.YEAR, year)
        fillDateField()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        binding.viewModel = userViewModel
        // Validation runs before the animation starts, so a rejected form never leaves the button
        // animating; changePasswordLiveData's observer reverts it.
        binding.btnSave.setOnClickListener {
            if (!validateData()) {return@setOnClickListener}
            binding.btnSave.startAnimation()

            val pw = ChangePWRequestBody(
                binding.edtCurrentPassword.text.toString(),
                binding.edtNewPassword.text.toString()
            )
            userViewModel.changePassword(pw)
        }
        binding.btLogout.setOnClickListener {
            binding.btLogout.startAnimation()
            userViewModel.logout()
        }
        binding.btDeleteAccount.setOnClickListener {
            confirmDeleteAccount()
        }
        // The name is taken from the text field, but the birth date comes from calendar rather
        // than from edBirthDate's text.
        binding.btnSaveInfo.setOnClickListener {
            if (!validateInfo()) {return@setOnClickListener}
            binding.btnSaveInfo.startAnimation()

            val body = UpdateUserRequestBody(
                name = binding.edName.text.toString(),
                birthDate = formatBirthDateForApi()
            )
            userViewModel.updateUser(body)
        }
        binding.edBirthDate.setOnClickListener {
            showDatePickerDialog()
        }
        // Uses the same M/d/yyyy pattern that fillDateField writes, so a stored "3/7/1990" puts
        // calendar on 7 March 1990.
        SessionManager.getInstance().session?.birthDate?.let { stored ->
            SimpleDateFormat("M/d/yyyy", Locale.ENGLISH).parse(stored)?.let { date ->
                val saved = Calendar.getInstance().apply { time = date }
                // Only year, month and day are copied; calendar keeps the current time of day from
                // Calendar.getInstance().
                calendar.set(saved.get(Calendar.YEAR), saved.get(Calendar.MONTH), saved.get(Calendar.DAY_OF_MONTH))
            }
        }

        // The settings button opens the recommendation-frequency dialog.
        activity?.findViewById<ImageButton>(R.id.btSettings)?.setOnClickListener {
            findNavControllerSafely()?.navigate(
                ProfileFragmentDirections.actionProfileFragmentToSettingsDialogFragment()
            )
        }
        // The devices button opens the BLE device list through the same null-tolerant navigation
        // as the settings button.
        activity?.findViewById<ImageButton>(R.id.btDevices)?.setOnClickListener {
            val action =
                ProfileFragmentDirections.actionProfileFragmentToMyBleDevicesFragment()
            findNavControllerSafely()?.navigate(
                action
            )
        }
        subscribeUi(binding)
        return binding.root
    }

    private fun subscribeUi(binding: FragmentProfileBinding)
    {
        // Success pops this screen off the back stack; failure keeps the typed fields and passes
        // the error code to validateErrorCode.
        userViewModel.changePasswordLiveData.observe(viewLifecycleOwner, Observer {
            binding.btnSave.revertAnimation()
            if (it.isSuccessful)
            {
                Toast.makeText(activity, "The password has been changed successfully", Toast.LENGTH_SHORT).show()
                Navigation.findNavController(binding.root).popBackStack()
            }
            else
            {
                Toast.makeText(activity, it.error?.message, Toast.LENGTH_SHORT).show()
                validateErrorCode(it.error?.code)
            }
        })

        userViewModel.logoutLiveData.observe(viewLifecycleOwner, Observer {
            binding.btLogout.revertAnimation()
            // The observer never checks the result: whatever arrives, the session is removed and
            // MainActivity is started fresh. Finishing the current activity keeps the logged-in
            // screens off the back stack.
            SessionManager.getInstance().removeSession()

            val intent = Intent(context, MainActivity::class.java)
            startActivity(intent)
            activity?.finish()
        })

        userViewModel.deleteAccountLiveData.observe(viewLifecycleOwner, Observer {
            binding.btDeleteAccount.revertAnimation()
            // Only a deleted account (or no user to delete) ends the session and leaves this
            // screen; a failed delete shows the server's message.
            if (it?.isSuccessful != false) {
                SessionManager.getInstance().removeSession()

                val intent = Intent(context, MainActivity::class.java)
                startActivity(intent)
                activity?.finish()
            } else Toast.makeText(activity, it.error?.message, Toast.LENGTH_SHORT).show()
        })

        userViewModel.updateUserLiveData.observe(viewLifecycleOwner, Observer {
            binding.btnSaveInfo.revertAnimation()
            if (it.isSuccessful)
            {
                // The session is refreshed from the user data the server returns, not from the
                // typed values. It is then saved, so later screens and the next parse above read
                // the server's birth date string.
                SessionManager.getInstance().session?.let { session ->
                    session.name = it.data?.data?.name
                    session.birthDate = it.data?.data?.birthDateString()
                    SessionManager.getInstance().saveSession(session)
                }
                Toast.makeText(activity, "Updated successfully", Toast.LENGTH_SHORT).show()
                Navigation.findNavController(binding.root).popBackStack()
            }
            else
            {
                Toast.makeText(activity, it.error?.message, Toast.LENGTH_SHORT).show()
                validateErrorCode(it.error?.code)
            }
        })
    }


    /**
     * The checks run in order and stop at the first failure, which shows one toast. The new
     * password and its confirmation must match exactly: "abc" and "abc " are rejected.
     */
    private fun validateData(): Boolean
    {
        if (binding.edtCurrentPassword.text.isNullOrEmpty())
        {
            Toast.makeText(activity, "The current password is required.", Toast.LENGTH_SHORT).show()
            return false
        }
        if (binding.edtNewPassword.text.isNullOrEmpty())
        {
            Toast.makeText(activity, "The new password is required.", Toast.LENGTH_SHORT).show()
            return false
        }
        if (!(binding.edtNewPassword.text.toString().equals(binding.edtConfirmPassword.text.toString())))
        {
            Toast.makeText(activity, "The passwords doesn't match.", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }


    /**
     * Both fields are only checked for being non-empty; the birth date text is never parsed here.
     */
    private fun validateInfo(): Boolean
    {
        if (binding.edName.text.isNullOrEmpty())
        {
            Toast.makeText(activity, "Name is required.", Toast.LENGTH_SHORT).show()
            return false
        }
        if (binding.edBirthDate.text.isNullOrEmpty())
        {
            Toast.makeText(activity, "Date of birth is required.", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    /**
     * The picker opens on calendar's date, which is the stored birth date, the last pick, or
     * today.
     */
    private fun showDatePickerDialog()
    {
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val month = calendar.get(Calendar.MONTH)
        val year = calendar.get(Calendar.YEAR)

        DatePickerDialog(requireActivity(), dateSetListener, year, month, day).show()
    }


    /**
     * M/d/yyyy does not zero-pad, so 7 March 1990 shows as "3/7/1990".
     */
    private fun fillDateField()
    {
        val date: Date = calendar.time
        val simpleDate = SimpleDateFormat("M/d/yyyy", Locale.ENGLISH)
        binding.edBirthDate.setText(simpleDate.format(date))
    }

    // Selected date formatted as yyyy-MM-dd for the API
    private fun formatBirthDateForApi(): String
    {
        // For example, 7 March 1990 becomes "1990-03-07".
        val date: Date = calendar.time
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        // Formatted in the calendar's own zone, so the sent day is the picked day.
        format.timeZone = calendar.timeZone
        return format.format(date)
    }


    /**
     * setCancelable(false) means the dialog closes only through OK or Cancel. OK sends the delete
     * request, whose result reaches deleteAccountLiveData's observer.
     */
    private fun confirmDeleteAccount()
    {
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(
            resources.getString(R.string.delete_account_alert)
        ).setCancelable(false)
            .setPositiveButton("OK") { _, _ ->
                userViewModel.deleteAccount()
            }
            .setNegativeButton("Cancel") { dialog, _ ->
                dialog.cancel()
            }

        val alert = builder.create()
        alert.setTitle(getString(R.string.app_name))
        alert.show()
    }
}
