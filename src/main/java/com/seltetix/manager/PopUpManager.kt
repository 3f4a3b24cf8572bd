/*
 * Decides on each resume, while a session exists, whether to show a popularity dialog or start the
 * Play in-app review flow. It does this by comparing a stored active-app count against two stored
 * target counts. All counters live in shared preferences and are read through property accessors,
 * so they depend on the context given to setup. Setup must therefore run first, or the lateinit
 * context access throws. Showing either pop-up moves its target forward, so later resumes repeat
 * the check against new targets.
 */
package com.seltetix.manager

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentManager
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task
import com.seltetix.ui.popularity.PopularityDialogFragment
import com.seltetix.utility.SharedPreferencesUtils

class PopUpManager {

    companion object: SingletonHolder<PopUpManager>(::PopUpManager)

    lateinit var context: Context
    internal var reviewManager: ReviewManager? = null
    /**
     * This is kept distinct from zero so that showPopUps does not treat a disabled popularity
     * target as unset and reinitialize it.
     */
    private val disablePopUpValue = -1000

    /**
     * Always make call to setup before using any other methods.
     * @param context Context
     */
    fun setup(context: Context) {
        this.context = context
        reviewManager = ReviewManagerFactory.create(this.context)
    }

    private var firstTimeForPairing: Boolean
        get() = SharedPreferencesUtils.isFirstPairing(context)
        set(value) {
            SharedPreferencesUtils.setFirstPairing(context, value)
        }

    private var countTimesActiveApp: Int
        get() = SharedPreferencesUtils.getCountTimesActiveApp(context)
        set(value) {
            SharedPreferencesUtils.saveCountTimesActiveApp(context, value)
        }
    private var countTimeShowPopularityView: Int
        get() = SharedPreferencesUtils.getCountTimeShowPopularityView(context)
        set(value) {
            SharedPreferencesUtils.saveCountTimeShowPopularityView(context, value)
        }

    internal var countTimeShowReview: Int
        get() = SharedPreferencesUtils.getCountTimeShowReview(context)
        set(value) {
            SharedPreferencesUtils.saveCountTimeShowReview(context, value)
        }

    private fun showPopUps(activity: Activity, fragmentManager: FragmentManager) {
        if (SessionManager.getInstance().session != null) {
            run {
                // A stored target of zero means unset, so it is placed relative to the current
                // active count: at count 5 the popularity target becomes 7 and the review target
                // 8.
                if (countTimeShowPopularityView == 0) {
                    countTimeShowPopularityView = countTimesActiveApp + 2
                }
                if (countTimeShowReview == 0) {
                    countTimeShowReview = countTimesActiveApp + 3
                }

                when (countTimesActiveApp) {
                    // This branch is entered only when the active count equals at least one
                    // target; any other count shows nothing.
                    countTimeShowPopularityView, countTimeShowReview -> {
                        // When both targets fall on the same count, only the popularity dialog is
                        // shown, and the review target moves one step so the review is requested
                        // at the next count instead.
                        if (countTimesActiveApp == countTimeShowPopularityView && countTimesActiveApp == countTimeShowReview) {
                            showPopularityDialog(fragmentManager)
                            countTimeShowReview += 1
                        } else {
                            if (countTimesActiveApp == countTimeShowPopularityView) {
                                showPopularityDialog(fragmentManager)
                            }

                            if (countTimesActiveApp == countTimeShowReview) {
                                reviewApp(activity)
                            }
                        }
                    }
                }
            }
        }
    }

    fun onResume(activity: Activity, fragmentManager: FragmentManager) {
        showPopUps(activity, fragmentManager)
    }

    fun shouldShowFirstTimePopUp(): Boolean {
        return if (SessionManager.getInstance().session != null) {
             firstTimeForPairing
        } else false
    }

    fun setFirstTimeForPairingValue(value: Boolean) {
        firstTimeForPairing = value
    }

    /**
     * Sets the popularity counter to a negative value so it never matches the active-app count again.
     */
    fun disableShowPopularityView() {
        countTimeShowPopularityView = disablePopUpValue
    }

    private fun showPopularityDialog(fragmentManager: FragmentManager) {
        // The next popularity target is raised before the dialog check, for example from 7 to 9,
        // even when the dialog is skipped below.
        countTimeShowPopularityView += 2
        val fragments = fragmentManager.fragments
        // Showing is skipped when the most recent fragment is already this dialog, which avoids a
        // stacked duplicate.
        if (fragments.lastOrNull() !is PopularityDialogFragment) {
            PopularityDialogFragment().show(fragmentManager, "PopularityDialogFragment")
        }
    }

    private fun reviewApp(activity: Activity) {
        // The review target is raised only inside the asynchronous callbacks, so until they run
        // the stored review target still equals the active count.
        val request: Task<ReviewInfo> ?= reviewManager?.requestReviewFlow()
        request?.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We can get the ReviewInfo object
                val reviewInfo  = task.result
                val flow: Task<Void> ?= reviewManager?.launchReviewFlow(activity, reviewInfo)
                flow?.addOnCompleteListener { _ ->
                    // The flow has finished; whatever the result, schedule the next review later.
                    countTimeShowReview += 3
                }
            } else {
                // A failed request schedules the next review later too.
                countTimeShowReview += 3
            }
        }
    }
}
