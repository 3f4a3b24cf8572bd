/*
 * Shows one modal dialog with a spinner and a message. It replaces any dialog it showed before and
 * keeps it in a single field until hideLoading dismisses it.
 */
package com.seltetix.utility

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * One modal spinner with a message at a time, over whatever screen showed it.
 */
object LoadingScreen {
    private var dialog: Dialog? = null

    fun displayLoadingWithText(context: Context?, text: String, cancelable: Boolean) {
        // A null context does nothing, and any earlier dialog stays up.
        context ?: return
        hideLoading()
        // 24 dp in pixels; at a density of 2.0 this gives 48.
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            addView(ProgressBar(context))
            addView(TextView(context).apply { this.text = text })
        }
        dialog = Dialog(context).apply {
            setContentView(content)
            setCancelable(cancelable)
            show()
        }
    }

    fun hideLoading() {
        // Dismisses only a dialog still showing; the field is cleared either way.
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }
}
