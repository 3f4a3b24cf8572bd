/*
 * Renders one row of a category tree from a ViewBinding. The row's indent, background and arrow
 * come from the category's level, children and opening state. The names "Injury" and "Most
 * Popular" get their own styling. The caller must set level and opening before bind, because the
 * holder only reads them.
 */
package com.seltetix.viewholder

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.seltetix.R
import com.seltetix.api.response.Category
import com.seltetix.databinding.ViewHolderCategoryBinding

class CategoryViewHolder(
    val binding: ViewHolderCategoryBinding
): RecyclerView.ViewHolder(binding.root) {

    fun bind(category: Category) {
        binding.tvTitle.text = category.name

        // Indent the title according to the category depth
        val px = 30 * category.level.toInt()
        binding.tvTitle.setPadding(px, binding.tvTitle.paddingTop, binding.tvTitle.paddingRight, binding.tvTitle.paddingBottom)

        // This when has no else branch, so a level other than 1 to 3 keeps whatever background the
        // recycled view last had.
        when(category.level) {
            "1" -> {
                // The top-level "Injury" row has no cell background and is drawn flush left, which
                // undoes the 30 px indent set above.
                if(category.name == "Injury") {
                    itemView.background = null
                    binding.tvTitle.setPadding(0, binding.tvTitle.paddingTop, binding.tvTitle.paddingRight, binding.tvTitle.paddingBottom)
                } else {
                    itemView.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_menu_cell)
                }
            }

            "2" -> {
                itemView.background = ContextCompat.getDrawable(itemView.context, R.drawable.bg_menu_cell)
            }

            "3" -> {
                itemView.background = null
            }
        }

        // INVISIBLE keeps the arrow's space in the layout, so rows with and without children leave
        // the same room on the right.
        if(category.hasChild() && category.name != "Injury") {
            binding.imvArrow.visibility = View.VISIBLE
            if (category.opening) {
                binding.imvArrow.setImageResource(R.drawable.ic_arrow_up)
            } else {
                binding.imvArrow.setImageResource(R.drawable.ic_arrow_down)
            }
        } else {
            binding.imvArrow.visibility = View.INVISIBLE
        }

        if (category.name == "Most Popular") {
            binding.tvTitle.typeface = Typeface.DEFAULT_BOLD
        } else {
            binding.tvTitle.typeface = Typeface.DEFAULT
        }
    }
}
