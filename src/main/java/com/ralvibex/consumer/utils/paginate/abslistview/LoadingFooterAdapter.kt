/*
 * AbsListViewPaginate owns an instance, installs it as the list's adapter and flips showLoading as
 * data arrives. Every query first asks isLoadingPosition, which is true for exactly one position,
 * the wrapped count, and only while showLoading holds. The wrapped adapter is therefore never
 * asked about that index.
 */
package com.ralvibex.consumer.utils.paginate.abslistview

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListAdapter

/**
 * Wraps a list adapter and adds one loading row after its items while showLoading is true. Every
 * other position passes through with the same index.
 */
internal class LoadingFooterAdapter(
    val wrappedAdapter: ListAdapter,
    private val loadingListItemCreator: LoadingListItemCreator
) : BaseAdapter() {

    // Notifies only on a real change, because the row appears or disappears.
    var showLoading = true
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

    /**
     * With 20 wrapped items and showLoading true, position 20 is the loading row. With showLoading
     * false, no position is.
     */
    fun isLoadingPosition(position: Int) = showLoading && position == wrappedAdapter.count

    /**
     * The wrapped count is read on every call, so the total follows the host's data without being
     * cached.
     */
    override fun getCount() = wrappedAdapter.count + if (showLoading) 1 else 0

    override fun getItem(position: Int): Any? =
        if (isLoadingPosition(position)) null else wrappedAdapter.getItem(position)

    /**
     * -1 is the id of the loading row, which has no item behind it.
     */
    override fun getItemId(position: Int) =
        if (isLoadingPosition(position)) -1L else wrappedAdapter.getItemId(position)

    override fun hasStableIds() = wrappedAdapter.hasStableIds()

    // The loading row takes the type just after the wrapped adapter's own types.
    override fun getViewTypeCount() = wrappedAdapter.viewTypeCount + 1

    /**
     * With a wrapped adapter of 2 types (0 and 1), the loading row is type 2 and getViewTypeCount
     * reports 3.
     */
    override fun getItemViewType(position: Int) =
        if (isLoadingPosition(position)) wrappedAdapter.viewTypeCount
        else wrappedAdapter.getItemViewType(position)

    // The loading row cannot be clicked.
    override fun areAllItemsEnabled() = false

    /**
     * The loading row is disabled; every other row keeps the wrapped adapter's answer.
     */
    override fun isEnabled(position: Int) =
        !isLoadingPosition(position) && wrappedAdapter.isEnabled(position)

    /**
     * The loading row is made anew each time rather than from convertView: creators size it by
     * position, for example a full-height row in an empty list, which must not be reused at the
     * end of a filled one.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        if (!isLoadingPosition(position)) {
            return wrappedAdapter.getView(position, convertView, parent)
        }
        // newView and bindView are both called with the same position, since this row never
        // receives a recycled view.
        val view = loadingListItemCreator.newView(position, parent)
        loadingListItemCreator.bindView(position, view)
        return view
    }
}
