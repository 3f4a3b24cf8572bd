/*
 * Lets layouts set a view's selected state through an is_selected data-binding attribute.
 */
package com.seltetix.adapter

import android.view.View
import kotlin.jvm.JvmStatic

object BindingAdapter {

    @JvmStatic
    @androidx.databinding.BindingAdapter("is_selected")
    fun setSelected(view: View, selected: Boolean) {
        view.setSelected(selected)
    }
}
