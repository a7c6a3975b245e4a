/*
 * Expandable-list parent for one filter category. Its children start with a heading item built
 * from the group name, followed by the given items.
 */
package com.ralvibex.consumer.ui.main.filter

import com.bignerdranch.expandablerecyclerview.model.Parent
import com.ralvibex.consumer.data.model.FilterItem

class PreferenceGroup(val filterIconId: Int, val filterNameId: Int, val filterName: String, childList: List<FilterItem>?) : Parent<FilterItem> {

    /**
     * getChildList returns this same mutable list, so changes to it show up in the adapter's
     * children.
     */
    val list: MutableList<FilterItem> = ArrayList()

    init {
        // First child item carries the group name
        list.add(ExpandableAdapter.SelectAppItem(filterName))
        // A null childList throws here.
        list.addAll(childList!!)
    }

    override fun getChildList(): List<FilterItem> {
        return list
    }

    override fun isInitiallyExpanded(): Boolean {
        return false
    }
}
