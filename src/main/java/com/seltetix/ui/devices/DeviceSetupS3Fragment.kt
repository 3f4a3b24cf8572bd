/*
 * Shows the details of one piece of equipment rebuilt from the text in the navigation arguments.
 * The object is bound to the layout, its image is loaded with Glide, and its description link is
 * handed to the shared view model, whose description live data later fills the text view.
 */
package com.seltetix.ui.devices

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs

import com.bumptech.glide.Glide
import com.seltetix.api.response.Equipment
import com.seltetix.databinding.FragmentEquipmentDetailsBinding
import com.seltetix.ui.base.BaseFragment
import com.seltetix.utility.InjectorUtils
import com.seltetix.viewmodel.WorkoutFilterViewModel

class DeviceSetupS3Fragment : BaseFragment() {


    private lateinit var binding: FragmentEquipmentDetailsBinding
    private val args: DeviceSetupS3FragmentArgs by navArgs()

    private val workoutFilterViewModel: WorkoutFilterViewModel by activityViewModels {
        InjectorUtils.provideWorkoutFilterViewModelFactory(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEquipmentDetailsBinding.inflate(inflater, container, false)
        // Equipment.create may return null, and every later use goes through safe calls, so text
        // that cannot be rebuilt means no description is requested and the button does nothing.
        val equipment = Equipment.create(args.equipmentString)
        binding.equipment = equipment

        Glide.with(this)
            .load(equipment?.equipmentImageURL)
            .into(binding.ivThumbnail)

        equipment?.equipmentDescriptionURL?.let {
            workoutFilterViewModel.getEquipmentDesc(it)
        }

        binding.btnVisit.setOnClickListener {
            if (equipment?.equipmentStoreURL != null) {
                // Only a store link that URLUtil accepts as valid is opened in a browser; any
                // other link leaves the tap ignored.
                if (URLUtil.isValidUrl(
                        equipment.equipmentStoreURL
                    )
                ) {
                    val browserIntent = Intent(
                        Intent.ACTION_VIEW, Uri.parse(
                            equipment.equipmentStoreURL
                        )
                    )
                    startActivity(browserIntent)
                }
            }

        }

        subscribeUI(binding)

        return binding.root
    }

    private fun subscribeUI(binding: FragmentEquipmentDetailsBinding) {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binding passed in is not written after its view is gone.
        workoutFilterViewModel.getEquipmentDescLiveData.observe(viewLifecycleOwner) {
            binding.tvDesc.text = it
        }

    }

}
