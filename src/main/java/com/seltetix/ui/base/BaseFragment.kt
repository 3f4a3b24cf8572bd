package com.seltetix.ui.base

import android.content.Intent
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.seltetix.R
import com.seltetix.manager.SessionManager
import com.seltetix.ui.main.MainActivity
import com.seltetix.ui.signup.HtmlAnchorClickListener

/**
 * Base for screens a guest or an expired session can reach; both paths end on MainActivity's
 * account screens.
 */
open class BaseFragment : Fragment() {

    /**
     * Tells a guest that the feature needs an account; logging in leaves home for the account
     * screens.
     */
    fun showLoginReminder() {
        // Only while attached: requireContext throws otherwise.
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.login_reminder)
            .setPositiveButton(R.string.log_in) { _, _ -> openAccountScreens() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * A 401 from the server means the stored session is no longer valid: it is dropped and the
     * user signs in again.
     */
    fun validateErrorCode(code: Int?) {
        // Other codes, and null, are left to the caller.
        if (code == 401) {
            // Removed before leaving, so the account screens open signed out.
            SessionManager.getInstance().removeSession()
            openAccountScreens()
        }
    }

    /**
     * Shows the HTML text with each <a href='Name'> anchor as a link that reports its href.
     */
    fun addClickableSpan(textView: TextView, html: String, listener: HtmlAnchorClickListener) {
        // Copied into a builder because Html.fromHtml returns a Spanned whose spans are replaced
        // here.
        val text = SpannableStringBuilder(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY))
        for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
            // Start and end are read before removal; once removed, the span has no position.
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            text.removeSpan(span)
            text.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = listener.onHyperLinkClicked(span.url)
            }, start, end, 0)
        }
        textView.text = text
        // Without LinkMovementMethod the links are drawn but do not receive taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun openAccountScreens() {
        startActivity(Intent(requireContext(), MainActivity::class.java))
        // Closes this screen's activity, so back does not return to it.
        activity?.finish()
    }
}
