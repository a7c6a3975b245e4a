/*
 * Supplies the row the paginator shows while more items load. The row is inflated from a layout
 * without attaching it to the parent, and binding does nothing.
 */
package com.ralvibex.consumer.ui.main.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralvibex.consumer.R
import paginationview.LoadingItemCreator

class LoadingRowFactory : LoadingItemCreator {
    override fun createView(index: Int, parentView: ViewGroup): View {
        val view = LayoutInflater.from(parentView.context).inflate(R.layout.loading_row, parentView, false)
        // The first loading row of an empty list fills the whole list
        if (index == 0 && parentView.childCount == 0) {
            // measuredHeight is 0 until the parent has been measured, so the stretch only takes
            // effect after a layout pass.
            view.minimumHeight = parentView.measuredHeight
        }
        return view
    }

    override fun bindView(index: Int, convertView: View) {
    }
}
