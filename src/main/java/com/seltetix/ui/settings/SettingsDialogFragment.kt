/*
 * Shows a settings dialog where picking a radio button sends the chosen value to the user view
 * model as an update request, and closes the dialog once the view model's update result emits. The
 * binding gets the view model, a recommended workout frequency value and the radio-group listener.
 * The selection goes from the listener to updateUser, and the result comes back through the
 * LiveData observed in subscribeUi.
 */
package com.seltetix.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.seltetix.api.request.UpdateUserRequestBody
import com.seltetix.databinding.FragmentSettingsDialogBinding
import com.seltetix.ui.base.BaseDialogFragment
import com.seltetix.utility.InjectorUtils
import com.seltetix.viewmodel.UserViewModel

class SettingsDialogFragment : BaseDialogFragment() {

    /**
     * Created lazily on first access through the factory built from the fragment's context, so it
     * must not be read before the fragment is attached.
     */
    private val userViewModel: UserViewModel by viewModels {
        InjectorUtils.provideUserViewModelFactory(requireContext())
    }
    private lateinit var binding: FragmentSettingsDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSettingsDialogBinding.inflate(inflater, container, false)
        binding.apply {
            viewModel = userViewModel
            recommendedWorkoutFrequency = com.seltetix.utility.recommendedWorkoutFrequency
            btnClose.setOnClickListener { dismiss() }
            // Each radio button's tag must hold an integer string; for example a tag "30" becomes
            // 30 and is sent as the update body, while a non-numeric tag makes toInt throw.
            onSettingsChange =
                RadioGroup.OnCheckedChangeListener { group, checkedId ->
                    val btnSelected =
                        group.findViewById<View>(checkedId) as RadioButton
                    val selectedMin =
                        btnSelected.tag.toString().toInt()
                    val body = UpdateUserRequestBody(selectedMin)
                    userViewModel.updateUser(body)
                }
        }

        subscribeUi(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun subscribeUi(binding: FragmentSettingsDialogBinding) {
        // Any value posted to the update result dismisses the dialog; the observer is tied to the
        // view's lifecycle.
        userViewModel.updateUserLiveData.observe(viewLifecycleOwner, Observer {
            dismiss()
        })
    }
}
