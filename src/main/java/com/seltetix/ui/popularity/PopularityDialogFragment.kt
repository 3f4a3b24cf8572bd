/*
 * Shows a dialog that asks the user to pick one radio option, or to type an answer when the
 * "Other" option is chosen. The option-change listener records the checked RadioButton and shows
 * the text field only for radioButton5. Send checks the selection, turns off future showings
 * through PopUpManager, reports the answer to Firebase Analytics and Adjust as a referral_source
 * event, and dismisses the dialog. All listeners are wired in onCreateView right after the binding
 * is inflated.
 */
package com.seltetix.ui.popularity

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import android.widget.RadioButton
import androidx.core.os.bundleOf
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.seltetix.databinding.FragmentPopularityDialogBinding
import com.seltetix.manager.PopUpManager
import com.seltetix.ui.base.BaseDialogFragment
import com.seltetix.utility.adjustEventMapping

class PopularityDialogFragment : BaseDialogFragment() {
    private lateinit var binding: FragmentPopularityDialogBinding
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    /**
     * Stays null until the user checks an option, and Send ignores taps while it is null.
     */
    private var selectedButton: RadioButton? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentPopularityDialogBinding.inflate(inflater, container, false)

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        firebaseAnalytics = Firebase.analytics

        binding.edOther.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // After a failed check turns the hint red, any edit turns it back to light gray.
            override fun afterTextChanged(s: Editable?) {
                binding.edOther.setHintTextColor(Color.LTGRAY)
            }
        })

        binding.btSend.setOnClickListener {
            if (selectedButton == null) return@setOnClickListener
            // the "Other" option requires a typed answer
            if (selectedButton == binding.radioButton5) {
                // An empty "Other" answer turns the hint red and shakes the field. The dialog
                // stays open.
                if(binding.edOther.text == null || binding.edOther.text.isEmpty()) {
                    binding.edOther.setHintTextColor(Color.RED)
                    binding.edOther.startAnimation(shakeEdittext())
                    return@setOnClickListener
                }
            }

            // For example, "Other" with "podcast" typed gives "Other - podcast"; any other option
            // gives its own label.
            val option = if(selectedButton == binding.radioButton5) "Other - ${binding.edOther.text}"
            else selectedButton?.text.toString()

            // Runs only after a valid answer, so closing with btnClose leaves future showings
            // enabled.
            PopUpManager.getInstance().disableShowPopularityView()

            firebaseAnalytics.logEvent("referral_source", bundleOf("option" to option))

            // The Adjust event token is looked up from adjustEventMapping under the same key as
            // the Firebase event name.
            val adjustEvent = AdjustEvent(adjustEventMapping["referral_source"])
            adjustEvent.addCallbackParameter("option", option)
            Adjust.trackEvent(adjustEvent)

            dismiss()
        }

        // The field is hidden with GONE but its text is kept. That text is read only while
        // radioButton5 is the selected option.
        binding.setOnOptionChange { group, checkedId ->
            selectedButton = group.findViewById(checkedId) as RadioButton
            if (selectedButton == binding.radioButton5) {
                binding.edOther.visibility = View.VISIBLE
            }
            else binding.edOther.visibility = View.GONE
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    /**
     * Slides the view from 0 to 10 pixels horizontally and back. CycleInterpolator(7) repeats this
     * 7 times within 500 ms, so each cycle takes about 71 ms. A new animation is made on each
     * call.
     */
    fun shakeEdittext():TranslateAnimation{
        val shake = TranslateAnimation(0F, 10F, 0F, 0F)
        shake.duration = 500
        shake.interpolator = CycleInterpolator(7F)

        return shake
    }
}
