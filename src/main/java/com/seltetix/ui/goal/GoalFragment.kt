/*
 * Shows a greeting and four goal buttons. Tapping one navigates to the goal details screen with
 * that button's index and then asks UserViewModel to save the matching goal text as the user's
 * purpose. The skip button pops the back stack instead and saves nothing.
 */
package com.seltetix.ui.goal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.seltetix.R
import com.seltetix.api.request.UpdateUserRequestBody
import com.seltetix.databinding.FragmentGoalBinding
import com.seltetix.extension.findNavControllerSafely
import com.seltetix.manager.SessionManager
import com.seltetix.ui.base.BaseFragment
import com.seltetix.utility.InjectorUtils
import com.seltetix.viewmodel.UserViewModel

class GoalFragment : BaseFragment() {

    private lateinit var binding: FragmentGoalBinding

    private val userViewModel: UserViewModel by viewModels {
        InjectorUtils.provideUserViewModelFactory(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGoalBinding.inflate(inflater, container, false)
        // Falls back to an empty name when there is no session, so the greeting still formats.
        binding.tvHello.text = getString(R.string.hello_, SessionManager.getInstance().session?.name ?: "")

        // Indices 0 to 3 serve both as the details argument and as the lookup into goal_list, so
        // the button order must match that array's order.
        binding.btnLostWeight.setOnClickListener { openItem(0) }
        binding.btnGainMuscle.setOnClickListener { openItem(1) }
        binding.btnImprove.setOnClickListener { openItem(2) }
        binding.btnRecover.setOnClickListener { openItem(3) }

        binding.btnSkip.setOnClickListener { findNavControllerSafely()?.popBackStack() }

        return binding.root
    }

    // Opens the details of the chosen goal and stores it as the user's purpose.
    private fun openItem(index: Int) {
        val directions = GoalFragmentDirections.actionGoalFragmentToGoalDetailsFragment(index)
        findNavControllerSafely()?.navigate(directions)

        val body = UpdateUserRequestBody()
        body.purpose = resources.getStringArray(R.array.goal_list)[index]

        userViewModel.updateUser(body)
    }
}
