/*
 * Builds an expandable category tree: each node holds its children and an opening flag, which
 * decides how many rows countChildren reports.
 */
package com.seltetix.api.response

data class Category(
    val id: String,
    val name: String,
    var level: String,
    var parentId: String?,
    var children: ArrayList<Category> = ArrayList()
) {
    var opening = false

    fun hasChild() = children.isNotEmpty()

    /**
     * A closed node counts as 1, whatever is below it; an open root with two closed children gives
     * 1+1+1 = 3.
     */
    fun countChildren(): Int {
        if (!opening) return 1
        var n = 1
        for (item in children) {
            n += item.countChildren()
        }
        return n
    }

    /**
     * Depth-first search that appends to the first node whose id matches and stops there.
     */
    fun addChildForId(id: String, category: Category): Boolean {
        if (this.id == id) {
            if (children.isEmpty()) {
                children = arrayListOf(category)
            } else {
                children.add(category)
            }

            return true
        }
        if (children.isEmpty()) return false

        for (item in children) {
            if (item.addChildForId(id, category)) {
                return true
            }
        }

        return false
    }

    /**
     * Closes the whole subtree, while open changes only this node.
     */
    fun close() {
        opening = false

        if (children.isEmpty()) return

        for (item in children) {
            item.close()
        }
    }

    fun open() {
        opening = true
    }
}
