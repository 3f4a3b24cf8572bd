/*
 * Callback that receives the name of a clicked HTML hyperlink.
 */
package com.seltetix.ui.signup

interface HtmlAnchorClickListener {
    fun onHyperLinkClicked(name: String)
}
