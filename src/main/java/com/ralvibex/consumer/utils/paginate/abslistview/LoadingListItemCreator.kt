/*
 * Supplies the row view shown while more list items load; DEFAULT inflates the loading_row layout
 * and binds nothing.
 */
package com.ralvibex.consumer.utils.paginate.abslistview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralvibex.consumer.R

interface LoadingListItemCreator {

    fun newView(position: Int, parent: ViewGroup): View

    fun bindView(position: Int, view: View)

    companion object {

        val DEFAULT: LoadingListItemCreator = object : LoadingListItemCreator {
            override fun newView(position: Int, parent: ViewGroup): View {
                // Passing false for attachToRoot still uses the parent for layout params, but
                // leaves adding the row to the caller.
                return LayoutInflater.from(parent.context)
                    .inflate(R.layout.loading_row, parent, false)
            }

            override fun bindView(position: Int, view: View) {
            }
        }
    }
}
