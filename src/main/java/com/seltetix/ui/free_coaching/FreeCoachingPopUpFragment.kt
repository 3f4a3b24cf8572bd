/*
 * Shows a dialog that takes an email, checks it through the activity-scoped UserViewModel and then
 * signs it up for free coaching. The Get Started button is dimmed and unclickable while the field
 * is empty. A click hides the keyboard, starts the button's loading animation and calls
 * validateEmail. The validation observer either chains into signupFreeCoaching or stops the flow
 * with an error toast. The signup observer ends the animation, shows the outcome and closes the
 * dialog.
 */
package com.seltetix.ui.free_coaching

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.seltetix.R
import com.seltetix.api.Resource
import com.seltetix.api.request.FreeCoachingRequestBody
import com.seltetix.api.request.ValidateEmailRequestBody
import com.seltetix.api.response.NoDataResponse
import com.seltetix.databinding.FragmentFreeCoachingPopupBinding
import com.seltetix.extension.hideKeyboard
import com.seltetix.ui.base.BaseDialogFragment
import com.seltetix.utility.InjectorUtils
import com.seltetix.viewmodel.UserViewModel

class FreeCoachingPopUpFragment : BaseDialogFragment() {
    private lateinit var binding: FragmentFreeCoachingPopupBinding

    /**
     * activityViewModels scopes the model to the host activity, so this dialog shares one
     * UserViewModel instance with that activity, built by the InjectorUtils factory.
     */
    private val userViewModel: UserViewModel by activityViewModels {
        InjectorUtils.provideUserViewModelFactory(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = FragmentFreeCoachingPopupBinding.inflate(inflater, container, false)

        binding.edEmail.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                binding.edEmail.setHintTextColor(Color.LTGRAY)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The button follows field emptiness on each keystroke: typing "a" enables it, and
                // deleting back to "" disables it again. Whitespace-only text counts as non-empty.
                if (s != null && s.isNotEmpty()) {
                    enableBtGetStarted(true)
                } else {
                    enableBtGetStarted(false)
                }
            }

        })
        binding.btnGetStarted.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // This starts a two-step request, and the button keeps animating until one of the
                // observers in subscribeUi calls revertAnimation.
                hideKeyboard()
                binding.btnGetStarted.startAnimation()
                userViewModel.validateEmail(
                    ValidateEmailRequestBody(
                    binding.edEmail.text.toString()
                ))
            }
        })

        binding.btnClose.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                dismiss()
            }
        })

        // The button starts disabled until the watcher sees text.
        enableBtGetStarted(false)

        subscribeUi(binding)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun enableBtGetStarted (isEnable: Boolean) {
        // Disabling only clears the clickable flag and halves the alpha as a visual cue; the click
        // listener stays attached.
        binding.btnGetStarted.isClickable = isEnable

        if (isEnable) {
            binding.btnGetStarted.alpha = 1F
        } else {
            binding.btnGetStarted.alpha = 0.5F
        }
    }

    private fun subscribeUi(binding: FragmentFreeCoachingPopupBinding) {
        // The observers are bound to the view lifecycle, so they stop receiving results once the
        // dialog's view is destroyed.
        userViewModel.validateEmailLiveData.observe(viewLifecycleOwner, object : Observer<Resource<NoDataResponse>> {
            override fun onChanged(response: Resource<NoDataResponse>) {
                if (response.isSuccessful) {
                    // The email is read from the field again at this point rather than reusing the
                    // value sent for validation, so an edit made in between would be what gets
                    // signed up.
                    userViewModel.signupFreeCoaching(FreeCoachingRequestBody(binding.edEmail.text.toString()))
                } else {
                    // A failed validation ends the flow here: the animation is reverted so the
                    // user can retry, and no signup request is sent.
                    binding.btnGetStarted.revertAnimation()
                    Toast.makeText(activity, response.error?.message, Toast.LENGTH_SHORT).show()
                }
            }
        })

        userViewModel.signupFreeCoachingLiveData.observe(viewLifecycleOwner, object : Observer<Resource<NoDataResponse>> {
            override fun onChanged(response: Resource<NoDataResponse>) {
                // The animation is reverted and the dialog dismissed for both success and failure,
                // so a failed signup also closes the popup after its toast.
                binding.btnGetStarted.revertAnimation()
                if (response.isSuccessful) {
                    Toast.makeText(activity, R.string.signup_free_coaching, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(activity, response.error?.message, Toast.LENGTH_SHORT).show()
                }
                dismiss()
            }
        })
    }
}
