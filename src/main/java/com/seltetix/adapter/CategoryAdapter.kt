/*
 * Displays a category tree as an expandable flat list. setData attaches children to roots, shows
 * the roots and expands the first one. Tapping a row with children splices its descendants into or
 * out of flatList, a leaf row goes to the listener, and openingItem tracks the one expanded root
 * so that opening another root collapses it.
 */
package com.seltetix.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.seltetix.api.response.Category
import com.seltetix.databinding.ViewHolderCategoryBinding
import com.seltetix.viewholder.CategoryViewHolder

class CategoryAdapter : RecyclerView.Adapter<CategoryViewHolder>() {
    private var itemClickListener: ((Category) -> Unit)? = null
    private var list = arrayListOf<Category>()
    private var flatList = arrayListOf<Category>()
    private var openingItem: Category? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = ViewHolderCategoryBinding.inflate(LayoutInflater.from(parent.context))
        return CategoryViewHolder(binding)
    }

    override fun getItemCount() = flatList.size

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val item = flatList[position]
        holder.itemView.setOnClickListener {
            // Taps on the level "1" row named "Injury" are ignored, so it neither expands nor
            // reaches the listener.
            if (item.level == "1" && item.name == "Injury") return@setOnClickListener
            if (item.children == null || item.children.isEmpty()) {
                itemClickListener?.invoke(item)
            } else {
                if (item.opening) {
                    closeItem(item, position)
                } else {
                    openItem(item, position)
                }
                notifyDataSetChanged()
            }
        }
        holder.bind(item)
    }

    private fun closeItem(item: Category, pos: Int) {
        val list = mutableListOf<Category>()
        // Descendants are the consecutive rows after pos whose level compares greater as a string,
        // so below a level "1" row the levels "2", "3", "2" are removed and the next "1" stops the
        // scan.
        for (i in pos + 1..flatList.lastIndex) {
            val it = flatList[i]
            if (it.level > item.level) {
                list.add(it)
            } else {
                break
            }
        }
        flatList.removeAll(list.toSet())
        item.close()
    }

    private fun openItem(item: Category, pos: Int) {
        // Children are inserted before the previous branch is collapsed. That branch is then found
        // again by value, because its index may have moved. Only a root closes the open root's
        // branch; a nested row opens inside it.
        flatList.addAll(pos + 1, item.children)
        item.open()
        if (item.parentId != null) return
        closeOpeningItem()
        openingItem = item
    }

    private fun closeOpeningItem() {
        if (openingItem == null) return
        val posOpeningItem = flatList.indexOfFirst { it == openingItem }
        // If the open root is no longer in flatList, nothing is collapsed.
        if (posOpeningItem != -1) closeItem(openingItem!!, posOpeningItem)
    }

    fun setItemClickListener(listener: (Category) -> Unit) {
        itemClickListener = listener
    }

    fun setData(categories: List<Category>) {
        list = arrayListOf()
        flatList = arrayListOf()
        categories.forEach { item ->
            if (item.parentId != null) {
                // A child is offered only to roots already added, and the first root that accepts
                // it ends the search; if none accepts it, it stays out of the tree.
                for (it in list) {
                    val result = it.addChildForId(item.parentId!!, item)
                    if (result) break
                }
            } else {
                list.add(item)
            }
        }
        list.forEach { if (it.parentId == null) flatList.add(it) }
        if (flatList.size > 0 && flatList[0].hasChild()) {
            val parent = flatList[0]
            // Each child of the first root except "Most Popular" gets a "Regimen" row at the front
            // of its children, one level deeper, so a level "2" child gets a level "3" row; levels
            // must be integer strings or toInt throws.
            parent.children.forEach {
                if (it.name != "Most Popular") {
                    val level = it.level.toInt()
                    it.children.add(
                        0, Category(
                            it.id,
                            "Regimen",
                            (level + 1).toString(),
                            it.id
                        )
                    )
                }
            }
            // The first root starts expanded, with its children right after it.
            flatList.addAll(1, parent.children)
            parent.open()
            openingItem = parent
        }
        notifyDataSetChanged()
    }
}
