/*
 * The host's Paginate.Callbacks are only queried through isLoading and hasLoadedAllItems, and
 * triggered through onLoadMore; this class never counts pages itself. It is built through Builder,
 * whose defaults are a threshold of 5 and a loading row made by LoadingListItemCreator.DEFAULT.
 * The list's adapter must be set before build. unbind must be called before the list or its
 * adapter is dropped, because dataObserver stays registered on the host's adapter until then.
 */
package com.ralvibex.consumer.utils.paginate.abslistview

import android.database.DataSetObserver
import android.widget.AbsListView
import android.widget.HeaderViewListAdapter
import android.widget.ListAdapter
import com.ralvibex.consumer.utils.paginate.Paginate

/**
 * Paginate for a ListView or GridView. Each scroll checks how close the last visible row is to the
 * end and asks the callbacks for the next page. With a loading row, the list's adapter is wrapped
 * in LoadingFooterAdapter until unbind puts the original one back.
 */
class AbsListViewPaginate private constructor(
    private val absListView: AbsListView,
    private val callbacks: Paginate.Callbacks,
    private val loadingTriggerThreshold: Int,
    addLoadingListItem: Boolean,
    loadingListItemCreator: LoadingListItemCreator
) : Paginate(), AbsListView.OnScrollListener {

    // A ListView with headers or footers hands out its own wrapper; the host's adapter is inside.
    private val originalAdapter: ListAdapter = absListView.adapter.let {
        // checkNotNull throws IllegalStateException with this message when the list has no
        // adapter.
        checkNotNull((it as? HeaderViewListAdapter)?.wrappedAdapter ?: it) {
            "Set the list's adapter before building Paginate"
        }
    }
    /**
     * Null when no loading row was asked for, and again after unbind. Every use goes through ?.,
     * so in both cases the loading-row work is skipped.
     */
    private var wrapperAdapter: LoadingFooterAdapter? = null

    // The loading row follows whether more data may come after each change of the data.
    private val dataObserver = object : DataSetObserver() {
        override fun onChanged() {
            wrapperAdapter?.let {
                // Setting showLoading already notifies when the flag flips. The explicit notify
                // after it passes the host's own data change on to the list.
                it.showLoading = !callbacks.hasLoadedAllItems()
                it.notifyDataSetChanged()
            }
        }

        override fun onInvalidated() {
            // Invalidation of the host's data is forwarded so that the list drops the wrapper's
            // views too.
            wrapperAdapter?.notifyDataSetInvalidated()
        }
    }

    init {
        if (addLoadingListItem) {
            val wrapper = LoadingFooterAdapter(originalAdapter, loadingListItemCreator)
            // Set before the wrapper goes on the list, so the list's first count already includes
            // or leaves out the loading row.
            wrapper.showLoading = !callbacks.hasLoadedAllItems()
            wrapperAdapter = wrapper
            // The observer sits on the host's adapter, not on the wrapper, so the host's notify
            // calls reach the list only by way of dataObserver.
            originalAdapter.registerDataSetObserver(dataObserver)
            absListView.setAdapter(wrapper)
        }
        // AbsListView calls onScroll as soon as the listener is set, so an empty list asks for its
        // first page here.
        absListView.setOnScrollListener(this)
    }

    /**
     * The scroll state is not used; the end check runs on every onScroll.
     */
    override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
    }

    /**
     * Counts rows up to the loading row. With a threshold of 0, for example, 20 rows plus the
     * loading row load the next page once row 19 is visible; an empty list loads at once.
     */
    override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        // The loading row is subtracted so the threshold counts only real rows. With the default
        // threshold of 5 and 20 rows plus the loading row, the total is 21 and the check is 15 + 5
        // >= 20, so the next page is asked for once row 14 is visible.
        val loadingRows = if (wrapperAdapter?.showLoading == true) 1 else 0
        // The isLoading and hasLoadedAllItems guards stop a second request while a page is in
        // flight or after the end, since onScroll runs on every scroll step.
        if (firstVisibleItem + visibleItemCount + loadingTriggerThreshold >= totalItemCount - loadingRows &&
            !callbacks.isLoading() && !callbacks.hasLoadedAllItems()
        ) {
            callbacks.onLoadMore()
        }
    }

    override fun setHasMoreDataToLoad(hasMoreDataToLoad: Boolean) {
        // Only the row's visibility changes here. onScroll still reads
        // callbacks.hasLoadedAllItems, not this flag, to decide whether to load.
        wrapperAdapter?.showLoading = hasMoreDataToLoad
    }

    override fun unbind() {
        absListView.setOnScrollListener(null)
        if (wrapperAdapter != null) {
            // Unregistering stops the host's later changes from reaching this object, and the list
            // gets the host's adapter back without the loading row.
            originalAdapter.unregisterDataSetObserver(dataObserver)
            absListView.setAdapter(originalAdapter)
            // With the wrapper nulled, a second unbind skips this block and setHasMoreDataToLoad
            // does nothing.
            wrapperAdapter = null
        }
    }

    /**
     * Only stores options, and every setter returns the builder so calls chain. Nothing touches
     * the list until build.
     */
    class Builder(private val absListView: AbsListView, private val callbacks: Paginate.Callbacks) {

        private var loadingTriggerThreshold = 5
        private var addLoadingListItem = true
        private var loadingListItemCreator: LoadingListItemCreator? = null

        /** How many rows before the end the next page is asked for; 0 means at the last row. */
        fun setLoadingTriggerThreshold(threshold: Int) = apply { loadingTriggerThreshold = threshold }

        fun addLoadingListItem(addLoadingListItem: Boolean) = apply { this.addLoadingListItem = addLoadingListItem }

        fun setLoadingListItemCreator(creator: LoadingListItemCreator) = apply { loadingListItemCreator = creator }

        /**
         * A creator left unset falls back to LoadingListItemCreator.DEFAULT.
         */
        fun build(): AbsListViewPaginate = AbsListViewPaginate(
            absListView,
            callbacks,
            loadingTriggerThreshold,
            addLoadingListItem,
            loadingListItemCreator ?: LoadingListItemCreator.DEFAULT
        )
    }
}
