/*
 * The host's Paginate.Callbacks are asked whether more data may come and whether a load is
 * running; this class only ever calls onLoadMore. The end check runs on every scroll and once from
 * a post after build; data changes update the loading row but do not run the check. The adapter,
 * and a GridLayoutManager if the loading row should span, must already be on the RecyclerView at
 * build. unbind restores the adapter, the grid's span lookup and the listeners.
 */
package com.ralvibex.consumer.utils.paginate.recycler

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ralvibex.consumer.utils.paginate.Paginate

/**
 * Paginate for a RecyclerView. Each scroll checks how close the last visible item is to the end
 * and asks the callbacks for the next page. With a loading row, the list's adapter is wrapped in
 * LoadingFooterAdapter until unbind puts the original one back.
 */
class RecyclerPaginate private constructor(
    private val recyclerView: RecyclerView,
    private val callbacks: Paginate.Callbacks,
    private val loadingTriggerThreshold: Int,
    addLoadingListItem: Boolean,
    loadingListItemCreator: LoadingListItemCreator,
    spanProvider: SpanProvider?
) : Paginate() {

    /**
     * checkNotNull throws IllegalStateException with this message when no adapter is set.
     */
    private val originalAdapter: RecyclerView.Adapter<*> = checkNotNull(recyclerView.adapter) {
        "Set the RecyclerView's adapter before building Paginate"
    }
    /**
     * Null without a loading row or after unbind. Every use goes through ?., so the loading-row
     * updates are skipped in those cases.
     */
    private var wrapperAdapter: LoadingFooterAdapter? = null
    /**
     * Kept only when a grid lookup was replaced, so unbind knows what to put back.
     */
    private var originalSpanSizeLookup: GridLayoutManager.SpanSizeLookup? = null

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        // dx and dy are ignored; the check reads the positions the layout manager reports at this
        // moment.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            checkEndOffset()
        }
    }

    // The wrapper keeps the wrapped positions, so each change is passed on as it is; the loading
    // row then follows whether more data may come.
    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            wrapperAdapter?.notifyDataSetChanged()
            // After the forwarded notify, updateLoadingRow asks the callbacks again whether more
            // may come.
            updateLoadingRow()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            wrapperAdapter?.notifyItemRangeChanged(positionStart, itemCount)
            updateLoadingRow()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
            wrapperAdapter?.notifyItemRangeChanged(positionStart, itemCount, payload)
            updateLoadingRow()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            wrapperAdapter?.notifyItemRangeInserted(positionStart, itemCount)
            updateLoadingRow()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            wrapperAdapter?.notifyItemRangeRemoved(positionStart, itemCount)
            updateLoadingRow()
        }

        // RecyclerView only reports moves of a single item.
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            wrapperAdapter?.notifyItemMoved(fromPosition, toPosition)
            updateLoadingRow()
        }
    }

    // Posted once at build, so an empty or short list asks for its first page after the host has
    // finished setting up, even if no scroll or layout follows.
    private val initialCheck = Runnable { checkEndOffset() }

    init {
        if (addLoadingListItem) {
            val wrapper = LoadingFooterAdapter(originalAdapter, loadingListItemCreator)
            // Set before the wrapper is installed, so the list's first layout already knows
            // whether a loading row follows.
            wrapper.setShowLoading(!callbacks.hasLoadedAllItems())
            wrapperAdapter = wrapper
            // The observer sits on the host's adapter, so the host's notify calls reach the list
            // only by way of dataObserver.
            originalAdapter.registerAdapterDataObserver(dataObserver)
            recyclerView.adapter = wrapper

            // In a grid the loading row takes the span count of the provider, the full width by
            // default; other rows keep the grid's own lookup.
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is GridLayoutManager) {
                // A provider from the builder takes precedence. Without one, a GridSpanTracker is
                // built from this grid.
                val spans = spanProvider ?: GridSpanTracker(layoutManager)
                // The grid's lookup at build time is captured both to size ordinary rows and to be
                // restored by unbind.
                val original = layoutManager.spanSizeLookup
                originalSpanSizeLookup = original
                layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // If the wrapper reports position 10 as its loading row in a grid of 10 items,
                    // position 10 gets spans.spanCount, and positions 0 to 9 keep their usual
                    // sizes.
                    override fun getSpanSize(position: Int): Int =
                        if (wrapper.isLoadingPosition(position)) spans.spanCount
                        else original.getSpanSize(position)
                }
            }
        }
        // The scroll listener is added whether or not a loading row was asked for, so pagination
        // works without one.
        recyclerView.addOnScrollListener(onScrollListener)
        recyclerView.post(initialCheck)
    }

    private fun updateLoadingRow() {
        // Reads hasLoadedAllItems at the moment of the change, so the callbacks must already
        // report the new state when the host notifies.
        wrapperAdapter?.setShowLoading(!callbacks.hasLoadedAllItems())
    }

    /**
     * Counts in items of the original adapter. With a threshold of 0, for example, 20 items load
     * the next page once item 19 (or the loading row after it) is visible; an empty list loads at
     * once.
     */
    private fun checkEndOffset() {
        // Without a layout manager there is no visible position, so nothing is asked for.
        val layoutManager = recyclerView.layoutManager ?: return
        // GridLayoutManager extends LinearLayoutManager and takes the first branch. A staggered
        // grid uses the largest last position across its spans, and any other manager uses the
        // adapter position of its last attached child.
        val lastVisible = when (layoutManager) {
            is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
            is StaggeredGridLayoutManager ->
                layoutManager.findLastVisibleItemPositions(null).maxOrNull() ?: RecyclerView.NO_POSITION
            else -> layoutManager.getChildAt(layoutManager.childCount - 1)
                ?.let { layoutManager.getPosition(it) } ?: RecyclerView.NO_POSITION
        }
        // With the default threshold of 5 and 20 items, the next page is asked for once item 14 is
        // visible: 14 + 1 + 5 = 20.
        if (lastVisible + 1 + loadingTriggerThreshold >= originalAdapter.itemCount &&
            !callbacks.isLoading() && !callbacks.hasLoadedAllItems()
        ) {
            callbacks.onLoadMore()
        }
    }

    override fun setHasMoreDataToLoad(hasMoreDataToLoad: Boolean) {
        // Only shows or hides the row. checkEndOffset still reads hasLoadedAllItems from the
        // callbacks.
        wrapperAdapter?.setShowLoading(hasMoreDataToLoad)
    }

    override fun unbind() {
        // The posted check is removed first, so a paginate unbound before it ran never calls
        // onLoadMore from it.
        recyclerView.removeCallbacks(initialCheck)
        recyclerView.removeOnScrollListener(onScrollListener)
        if (wrapperAdapter != null) {
            originalAdapter.unregisterAdapterDataObserver(dataObserver)
            recyclerView.adapter = originalAdapter
            // With the wrapper nulled, later observer events, updateLoadingRow and
            // setHasMoreDataToLoad do nothing.
            wrapperAdapter = null
        }
        // The original lookup is put back only if the list still has a GridLayoutManager. Clearing
        // the field makes a second unbind leave the grid as it is.
        originalSpanSizeLookup?.let { (recyclerView.layoutManager as? GridLayoutManager)?.spanSizeLookup = it }
        originalSpanSizeLookup = null
    }

    /**
     * Only stores options, and every setter returns the builder so calls chain. Nothing touches
     * the RecyclerView until build.
     */
    class Builder(private val recyclerView: RecyclerView, private val callbacks: Paginate.Callbacks) {

        private var loadingTriggerThreshold = 5
        private var addLoadingListItem = true
        private var loadingListItemCreator: LoadingListItemCreator? = null
        private var loadingListItemSpanLookup: SpanProvider? = null

        /** How many items before the end the next page is asked for; 0 means at the last item. */
        fun setLoadingTriggerThreshold(threshold: Int) = apply { loadingTriggerThreshold = threshold }

        fun addLoadingListItem(addLoadingListItem: Boolean) = apply { this.addLoadingListItem = addLoadingListItem }

        fun setLoadingListItemCreator(creator: LoadingListItemCreator) = apply { loadingListItemCreator = creator }

        fun setLoadingListItemSpanSizeLookup(spanLookup: SpanProvider) = apply { loadingListItemSpanLookup = spanLookup }

        /**
         * An unset creator falls back to the shared default factory, and an unset span lookup
         * falls back, inside the constructor, to a GridSpanTracker for grids.
         */
        fun build(): RecyclerPaginate = RecyclerPaginate(
            recyclerView,
            callbacks,
            loadingTriggerThreshold,
            addLoadingListItem,
            loadingListItemCreator ?: LoadingListItemCreator.COMPANION.loadingFactory,
            loadingListItemSpanLookup
        )
    }
}
