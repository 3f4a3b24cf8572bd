/*
 * Collects an email, asks the user view model for a password reset, and reacts to the result it
 * posts back. A click validates, hides the keyboard, starts the button animation and sends the
 * request. The observer set up in onCreateView then stops the animation and either opens the
 * confirmation dialog or shows the error message.
 */
package com.seltetix.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import com.seltetix.R
import com.seltetix.api.request.ResetPWRequestBody
import com.seltetix.databinding.FragmentForgotPasswordBinding
import com.seltetix.extension.hideKeyboard
import com.seltetix.ui.base.BaseFragment
import com.seltetix.utility.InjectorUtils
import com.seltetix.viewmodel.UserViewModel

class ForgotPasswordFragment : BaseFragment() {
    /**
     * Built through the injector's factory and scoped to this fragment, so the same instance
     * survives recreation of the view.
     */
    private val userViewModel: UserViewModel by viewModels {
        InjectorUtils.provideUserViewModelFactory(requireContext())
    }
    private lateinit var binding: FragmentForgotPasswordBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentForgotPasswordBinding.inflate(inflater, container, false).apply {
            btnNext.setOnClickListener {
                // An empty email stops here, before the animation starts, so nothing is left
                // spinning.
                if (!validateData()) return@setOnClickListener
                hideKeyboard()
                btnNext.startAnimation()
                userViewModel.resetPassword(ResetPWRequestBody(binding.edtEmail.text.toString()))
            }
        }
        subscribeUi(binding)
        return binding.root
    }

    private fun subscribeUi(binding: FragmentForgotPasswordBinding) {
        // Bound to the view lifecycle, so a recreated view gets its own observer and the old one
        // is dropped.
        userViewModel.resetPasswordLiveData.observe(viewLifecycleOwner) {
            binding.btnNext.revertAnimation()
            if (it.isSuccessful) {
                Navigation.findNavController(binding.root)
                    .navigate(R.id.action_forgotPasswordFragment_to_forgotPasswordDialogFragment)
            } else {
                Toast.makeText(activity, it.error?.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun validateData(): Boolean {
        if (binding.edtEmail.text.isNullOrEmpty()) {
            Toast.makeText(activity, "The email is required.", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }
}
