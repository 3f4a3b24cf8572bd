/*
 * Builds and submits a workout entry form. The equipment spinner enables or disables the distance
 * and calorie fields. The date field opens a date dialog and then a time dialog, both writing into
 * one shared calendar. The Add button turns the form into an AddDataRequestBody and sends it
 * through WorkoutViewModel. The observed result either pops back or shows the error. The binding
 * is created in onCreateView before any listener, fillDateField or subscribeUi uses it.
 */
package com.seltetix.ui.add

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import com.seltetix.R
import com.seltetix.api.request.AddDataRequestBody
import com.seltetix.databinding.FragmentAddBinding
import com.seltetix.manager.SessionManager
import com.seltetix.ui.base.BaseFragment
import com.seltetix.utility.InjectorUtils
import com.seltetix.utility.pedalEquipmentTypes
import com.seltetix.viewmodel.WorkoutViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class AddFragment : BaseFragment() {

    private val workoutViewModel by viewModels<WorkoutViewModel> {
        InjectorUtils.provideWorkoutViewModelFactory(requireContext())
    }

    private lateinit var binding: FragmentAddBinding
    /**
     * Starts at the current time; the pickers change it, and both the displayed date and the
     * submitted created timestamp read it, so they always agree.
     */
    private var calendar = Calendar.getInstance()

    /**
     * The date is applied first, and then the time dialog opens preset to the calendar's hour and
     * minute. The field text is refreshed only after a time is set. Month values are zero-based on
     * both sides, so they pass straight through.
     */
    private val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
        calendar.set(Calendar.DAY_OF_MONTH, day)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.YEAR, year)

        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val min = calendar.get(Calendar.MINUTE)

        val timePickerDialog = TimePickerDialog(requireActivity(), timeSetListener,
            hour, min, DateFormat.is24HourFormat(requireContext()))

        timePickerDialog.show()
    }

    private val timeSetListener =
        TimePickerDialog.OnTimeSetListener { _, hour, min ->
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, min)
            fillDateField()
        }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAddBinding.inflate(inflater, container, false)

        // With no session, nothing is validated or sent and only the login reminder appears. The
        // button animation started here is reverted by the observer in subscribeUi.
        binding.btAdd.setOnClickListener {
            if (SessionManager.getInstance().session != null) {
                val addDataRequestBody = validateData(binding)
                if (addDataRequestBody != null) {
                    binding.btAdd.startAnimation()
                    workoutViewModel.addDataEntry(addDataRequestBody)
                }
            }
            else {
                showLoginReminder()
            }
        }

        binding.spType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The spinner position indexes this array, so the spinner's entries must stay in
                // the same order as equipment_types_id.
                val exerciseType = resources.getStringArray(R.array.equipment_types_id)[position]

                // Distance and calories only apply to pedal equipment
                allowDistanceAndCalories(pedalEquipmentTypes.contains(exerciseType))
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }

        binding.edDate.setOnClickListener {
            showDatePickerDialog()
        }

        // Shows the current time before the user picks anything.
        fillDateField()

        subscribeUi(binding)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (SessionManager.getInstance().session == null) {
            showLoginReminder()
        }
    }

    private fun subscribeUi(binding: FragmentAddBinding) {
        // Bound to the view lifecycle, so responses arriving after the view is destroyed are not
        // delivered to this binding.
        workoutViewModel.addDataEntryLiveData.observe(viewLifecycleOwner) { response ->
            binding.btAdd.revertAnimation()
            if (response.isSuccessful) {
                Navigation.findNavController(binding.root).popBackStack()
            }
            else {
                Toast.makeText(activity, response.error?.message, Toast.LENGTH_SHORT).show()
                // The error code is passed on even when error is null, so validateErrorCode
                // receives null in that case.
                validateErrorCode(response.error?.code)
            }

        }
    }

    /**
     * Returns null after showing a toast when the input is empty or unparsable, and the click
     * handler then sends nothing.
     */
    private fun validateData(binding: FragmentAddBinding): AddDataRequestBody? {
        //Resolve selected exercise type
        val position = binding.spType.selectedItemPosition
        val exerciseType = resources.getStringArray(R.array.equipment_types_id)[position]

        val addDataRequestBody = AddDataRequestBody(exerciseType)

        //Check extra data
        if (binding.edDistance.text.isNullOrBlank() && binding.edCalories.text.isNullOrBlank() && binding.edTimeHour.text.isNullOrBlank() && binding.edTimeMin.text.isNullOrBlank()) {
            Toast.makeText(activity, "Please enter data in at least one field", Toast.LENGTH_SHORT).show()
            return null
        }

        //Check workout distance
        if (!binding.edDistance.text.isNullOrBlank()) {
            // A malformed value, such as a lone ".", is refused with a message.
            val distance = binding.edDistance.text.toString().toFloatOrNull() ?: return notANumber()

            var distanceInMiles = distance
            //Check if we need to transform km to miles
            if (binding.spDistanceUnit.selectedItemPosition == 1) {
                distanceInMiles = (distance * 0.621371).toFloat()
            }

            addDataRequestBody.distanceInMiles = distanceInMiles
        }

        if (!binding.edCalories.text.isNullOrBlank()) {
            addDataRequestBody.calories = binding.edCalories.text.toString().toFloatOrNull() ?: return notANumber()
        }

        var duration = 0
        if (!binding.edTimeHour.text.isNullOrBlank()) {
            // Hours are folded into minutes, so 1 hour and 30 minutes gives 90.
            duration += (binding.edTimeHour.text.toString().toIntOrNull() ?: return notANumber()) * 60
        }

        if (!binding.edTimeMin.text.isNullOrBlank()) {
            duration += binding.edTimeMin.text.toString().toIntOrNull() ?: return notANumber()
        }

        // A total of zero, such as "0" hours with minutes blank, leaves durationInMinutes unset
        // rather than sending 0.
        if (duration > 0) {
            addDataRequestBody.durationInMinutes = duration
        }

        addDataRequestBody.created = getUTCCreatedDate()

        return addDataRequestBody
    }

    /**
     * Returning null lets callers write `?: return notANumber()` to show the message and abort in
     * one step.
     */
    private fun notANumber(): AddDataRequestBody? {
        Toast.makeText(activity, "Please enter a valid number", Toast.LENGTH_SHORT).show()
        return null
    }

    private fun allowDistanceAndCalories(allow : Boolean) {
        // Clearing the fields when they are disabled keeps validateData from submitting values
        // left over from a pedal type.
        if (!allow) { binding.edDistance.text?.clear(); binding.edCalories.text?.clear() }
        binding.edDistance.isFocusable = allow
        binding.edDistance.isEnabled = allow
        binding.edDistance.isCursorVisible = allow
        binding.edCalories.isFocusable = allow
        binding.edCalories.isEnabled = allow
        binding.edCalories.isCursorVisible = allow

        // The gray drawable marks the field as disabled; the white one restores the normal look.
        binding.edDistance.background = if (allow)
            ContextCompat.getDrawable(requireContext(), R.drawable.edittext_round_white)
        else
            ContextCompat.getDrawable(requireContext(), R.drawable.button_round_gray)

        binding.edCalories.background = if (allow)
            ContextCompat.getDrawable(requireContext(), R.drawable.edittext_round_white)
        else
            ContextCompat.getDrawable(requireContext(), R.drawable.button_round_gray)
    }

    private fun showDatePickerDialog() {
        // The dialog opens on the calendar's current date, so a second edit starts from the last
        // choice.
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val month = calendar.get(Calendar.MONTH)
        val year = calendar.get(Calendar.YEAR)

        val datePickerDialog = DatePickerDialog(requireActivity(), dateSetListener,
            year, month, day)

        datePickerDialog.show()
    }

    private fun fillDateField() {
        // Local-time display with a 12-hour clock and AM/PM, for example 2:05 PM.
        val myFormat = "M/d/yy h:mm a"
        val sdf = SimpleDateFormat(myFormat, Locale.ENGLISH)
        binding.edDate.setText(sdf.format(calendar.time))
    }

    private fun getUTCCreatedDate(): String {
        val myFormat = "yyyy-MM-dd'T'HH:mm:ss'Z'"
        val sdf = SimpleDateFormat(myFormat, Locale.ENGLISH)
        // The literal 'Z' in the pattern is only accurate because the formatter is set to UTC; a
        // local 14:05 at UTC+2 is written as 12:05.
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(calendar.time)
    }
}
