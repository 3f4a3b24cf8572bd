/*
 * Shows a full-screen dialog with text read from a raw resource, which is chosen by the resId
 * navigation argument and rendered as HTML. readText collects the resource line by line before it
 * is parsed. The close button pops the back stack of the navigation controller found from the
 * parent fragment's view.
 */
package com.seltetix.ui.signup

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import com.seltetix.R
import com.seltetix.ui.base.FullScreenDialogFragment
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

class PrivacyDialogFragment : FullScreenDialogFragment() {
    private val args: PrivacyDialogFragmentArgs by navArgs()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_privacy_dialog, container, false)
        // set click listener for close button
        view.findViewById<ImageButton>(R.id.btn_close).setOnClickListener {
            // If there is no parent fragment or it has no view, the close click does nothing.
            parentFragment?.view?.let {
                    view: View ->
                Navigation.findNavController(view).popBackStack()
            }

        }
        val tvContent = view.findViewById<TextView>(R.id.tvContent)
        // The overload with a mode flag needs API 24; older versions use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvContent.text = Html.fromHtml(
                readText(args.resId), Html.FROM_HTML_MODE_COMPACT
            )
        } else {
            tvContent.text = Html.fromHtml(readText(args.resId))
        }
        return view
    }

    /**
     * Appends a newline after every line, so lines "a" and "b" give "a\nb\n"; HTML parsing then
     * treats these newlines as whitespace.
     */
    private fun readText(resId : Int): String {
        val text = StringBuilder()
        // Throws a Resources.NotFoundException if resId does not name an existing resource.
        val inputStream: InputStream = resources.openRawResource(resId)
        val br = BufferedReader(InputStreamReader(inputStream))
        var line: String? = ""
        while (true) {
            try {
                // The also block stores the read line before the null check, so the loop ends at
                // end of stream.
                if (br.readLine().also { line = it } == null) break
            } catch (e: IOException) {
                e.printStackTrace()
            }
            text.append(line)
            text.append("\n")
        }
        inputStream.close()
        return text.toString()
    }

}
