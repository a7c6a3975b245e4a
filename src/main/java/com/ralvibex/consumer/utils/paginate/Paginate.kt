/*
 * Entry point for paging a list widget: each with overload wraps the given widget and the caller's
 * Callbacks in a builder, and the argument type alone picks the RecyclerView or AbsListView
 * implementation.
 */
package com.ralvibex.consumer.utils.paginate

import android.widget.AbsListView
import androidx.recyclerview.widget.RecyclerView
import com.ralvibex.consumer.utils.paginate.abslistview.AbsListViewPaginate
import com.ralvibex.consumer.utils.paginate.recycler.RecyclerPaginate

abstract class Paginate {

    /**
     * Implemented by the caller to report its loading state and to receive load requests.
     */
    interface Callbacks {
        fun onLoadMore()
        fun isLoading(): Boolean
        fun hasLoadedAllItems(): Boolean
    }

    abstract fun setHasMoreDataToLoad(hasMoreDataToLoad: Boolean)

    abstract fun unbind()

    companion object {

        fun with(recyclerView: RecyclerView, callback: Callbacks): RecyclerPaginate.Builder {
            return RecyclerPaginate.Builder(recyclerView, callback)
        }

        fun with(
            absListView: AbsListView,
            callback: Callbacks
        ): AbsListViewPaginate.Builder {
            return AbsListViewPaginate.Builder(absListView, callback)
        }
    }
}
