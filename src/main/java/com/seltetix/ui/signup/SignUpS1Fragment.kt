/*
 * First step of sign-up: it checks locally that an email was typed and the consent box is ticked,
 * then asks the shared UserViewModel to validate that email. When the view model publishes a
 * result, subscribeUi stops the button animation and either moves to step two with the email in a
 * bundle or toasts the error. The consent text holds two links, and each opens the same dialog
 * with a different raw document.
 */
package com.seltetix.ui.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.seltetix.R
import com.seltetix.api.request.ValidateEmailRequestBody
import com.seltetix.databinding.FragmentSignUpS1Binding
import com.seltetix.extension.hideKeyboard
import com.seltetix.ui.base.BaseFragment
import com.seltetix.utility.InjectorUtils
import com.seltetix.viewmodel.UserViewModel

class SignUpS1Fragment : BaseFragment() {

    private lateinit var binding: FragmentSignUpS1Binding

    /**
     * Scoped to the activity, so other fragments in the same host activity get this same
     * UserViewModel instance.
     */
    private val userViewModel: UserViewModel by activityViewModels {
        InjectorUtils.provideUserViewModelFactory(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignUpS1Binding.inflate(inflater, container, false)

        binding.btnNext.setOnClickListener {
            // validateData shows its own toast on failure, so the click just ends here without a
            // request.
            if(!validateData()){
                return@setOnClickListener
            }
            hideKeyboard(this)
            // The animation keeps running until the validateEmailLiveData observer in subscribeUi
            // reverts it.
            binding.btnNext.startAnimation()
            userViewModel.validateEmail(
                ValidateEmailRequestBody(
                    email = binding.edtEmail.text.toString()
                )
            )
        }

        binding.btnInfo.setOnClickListener {
            Navigation.findNavController(binding.root)
                .navigate(R.id.action_signUpS1Fragment_to_whyAskEmailDialogFragment)
        }

        // Each name handled below matches both the href and the text of one anchor in this HTML,
        // and a name matching no branch does nothing.
        addClickableSpan(binding.tvAgree,
            "By checking this box, you agree to the <a href='Privacy Policy' >Privacy Policy</a> and <a href='Medical Statement' >Medical Statement</a>",
            object : HtmlAnchorClickListener {
                override fun onHyperLinkClicked(name: String) {
                    when (name) {
                        "Privacy Policy" -> {
                            // Both links go to the same dialog destination and differ only in the
                            // raw resource id passed as its argument.
                            val action =
                                SignUpS1FragmentDirections.actionSignUpS1FragmentToPrivacyDialogFragment(
                                    R.raw.privacy_policy
                                )
                            findNavController().navigate(action)
                        }
                        "Medical Statement" -> {
                            val action =
                                SignUpS1FragmentDirections.actionSignUpS1FragmentToPrivacyDialogFragment(
                                    R.raw.medical_statement
                                )
                            findNavController().navigate(action)
                        }
                    }
                }
            })

        subscribeUi(binding)
        return binding.root
    }

    private fun validateData(): Boolean {
        // The email is checked before the checkbox, so one click shows at most one toast. A
        // whitespace-only email is not empty and passes here.
        if(binding.edtEmail.text.isNullOrEmpty()){
            Toast.makeText(
                activity,
                "The email is required.",
                Toast.LENGTH_SHORT
            )
                .show()
            return false
        }

        if(!binding.cbAgree.isChecked){
            Toast.makeText(
                activity,
                "You must agree to our privacy policy and medical statement before registering",
                Toast.LENGTH_SHORT
            )
                .show()
            return false
        }

        return true
    }

    private fun subscribeUi(binding: FragmentSignUpS1Binding) {
        // Every result reverts the button animation, whether it succeeded or failed.
        userViewModel.validateEmailLiveData.observe(viewLifecycleOwner, { result ->
            binding.btnNext.revertAnimation()
            if (result.isSuccessful) {
                // The email is read from the field when the result arrives, and step two receives
                // it under EMAIL_KEY.
                val bundle = bundleOf(EMAIL_KEY to binding.edtEmail.text.toString())
                Navigation.findNavController(binding.root)
                    .navigate(R.id.action_signUpS1Fragment_to_signUpS2Fragment, bundle)
            } else {
                Toast.makeText(
                    activity,
                    result.error?.message,
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        })
    }

    companion object{
        /**
         * Key under which the email is passed to the step-two fragment in its argument bundle.
         */
        const val EMAIL_KEY = "email_key"
    }
}
