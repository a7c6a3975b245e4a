/*
 * Shows filter options as an expandable list, with a PreferenceGroup header over FilterItem check
 * boxes in each section. The adapter holds no selection of its own: binding reads it from
 * FilterParamsViewModel, and clicks write it back there. After each change, notifyDataSetChanged
 * re-binds every row, so headers and check boxes show the new state. Groups are told apart by
 * their filterNameId string resource. Only cuisine, neighbourhood and price are accepted, and any
 * other id throws IllegalArgumentException. A SelectAppItem child is routed to selectAllPressed
 * instead of add or remove.
 */
package com.ralvibex.consumer.ui.main.filter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bignerdranch.expandablerecyclerview.ChildViewHolder
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter
import com.bignerdranch.expandablerecyclerview.ParentViewHolder
import com.ralvibex.consumer.R
import com.ralvibex.consumer.data.model.Cuisine
import com.ralvibex.consumer.data.model.FilterItem
import com.ralvibex.consumer.data.model.Neighborhood
import com.ralvibex.consumer.data.model.Price
import com.ralvibex.consumer.ui.main.filter.filter.FilterParamsViewModel

class ExpandableAdapter(
        context: Context?,
        preferenceGroups: List<PreferenceGroup>?,
        val filterParams: FilterParamsViewModel?
) : ExpandableRecyclerAdapter<PreferenceGroup, FilterItem, ExpandableAdapter.PreferenceViewHolder, ExpandableAdapter.FilterItemViewHolder>(preferenceGroups!!) {

    /**
     * The highlight colour is resolved once, at construction; a null context makes the !! throw
     * here.
     */
    private val color: Int = ContextCompat.getColor(context!!, R.color.green)

    private val inflater: LayoutInflater = LayoutInflater.from(context!!)

    fun resetFilterParams() {
        filterParams!!.reset()
        notifyDataSetChanged()
    }

    /**
     * isChecked is the box's state after the tap toggled it, so true means the item was just
     * selected. The cast must match the group, so a non-Cuisine child under the cuisine group
     * throws ClassCastException.
     */
    private fun onItemClick(preferenceGroup: PreferenceGroup, filterItem: FilterItem, isChecked: Boolean) {
        when (preferenceGroup.filterNameId) {
            R.string.cuisine -> {
                if (isChecked)
                    filterParams!!.add(filterItem as Cuisine)
                else
                    filterParams!!.remove(filterItem as Cuisine)
            }
            R.string.neighbourhood -> {
                if (isChecked)
                    filterParams!!.add(filterItem as Neighborhood)
                else
                    filterParams!!.remove(filterItem as Neighborhood)
            }
            R.string.price -> {
                if (isChecked)
                    filterParams!!.add(filterItem as Price)
                else
                    filterParams!!.remove(filterItem as Price)
            }
            else -> throw IllegalArgumentException()
        }
        // A full refresh is used because one click can change both this row and the group's header
        // summary.
        notifyDataSetChanged()
    }

    override fun onCreateParentViewHolder(parentViewGroup: ViewGroup, viewType: Int): PreferenceViewHolder {
        val view = inflater.inflate(R.layout.list_item_filter_parent, parentViewGroup, false)
        return PreferenceViewHolder(view)
    }

    override fun onCreateChildViewHolder(childViewGroup: ViewGroup, viewType: Int): FilterItemViewHolder {
        val view = inflater.inflate(R.layout.list_item_filter_child, childViewGroup, false)
        return FilterItemViewHolder(view)
    }

    override fun onBindParentViewHolder(parentViewHolder: PreferenceViewHolder, parentPosition: Int, parent: PreferenceGroup) {
        parentViewHolder.filterIcon.setImageResource(parent.filterIconId)
        // The header summary is whatever the view model reports as selected for this group.
        val applicable = when (parent.filterNameId) {
            R.string.cuisine -> filterParams!!.selectedCuisines
            R.string.neighbourhood -> filterParams!!.selectedNeighborhoods
            R.string.price -> filterParams!!.selectedPriceLevels
            else -> throw IllegalArgumentException()
        }
        // setText must come before append, since a later setText would drop the coloured summary.
        parentViewHolder.filterName.setText(parent.filterNameId)


        // With nothing selected and a filterName of "Cuisine", the summary becomes "All Cuisines",
        // and the header reads "<name> (All Cuisines)".
        val applicableText = if (applicable.isEmpty()) "All " + parent.filterName + "s" else applicable

        val spanApplicable = SpannableString(" ($applicableText)")
        // The span covers the whole appended " (...)" text, parentheses included, so only the
        // summary is green and the name keeps its default colour.
        spanApplicable.setSpan(ForegroundColorSpan(color), 0, spanApplicable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        parentViewHolder.filterName.append(spanApplicable)
    }

    override fun onBindChildViewHolder(childViewHolder: FilterItemViewHolder, parentPosition: Int, childPosition: Int, child: FilterItem) {
        // The group is looked up here because the click listeners need its filterNameId, and a
        // child does not carry it.
        val group = parentList[parentPosition]
        var isSelectAll = false

        // The synthetic select-all row shows the group's aggregate state rather than a single
        // item's state.
        if (child is SelectAppItem) {
            childViewHolder.bindSelectAll(child.name(), filterParams!!.isAllChecked(group.filterNameId))
            isSelectAll = true

            // Listeners are reassigned on every bind because holders are recycled across rows and
            // groups.
            childViewHolder.itemView.setOnClickListener {
                filterParams!!.selectAllPressed(group.filterNameId)
                notifyDataSetChanged()
            }
        }
        if (!isSelectAll) {

            childViewHolder.bindView(child, filterParams!!.isChecked(child))
            // The cast requires the child layout's root view to be a CheckBox.
            childViewHolder.itemView.setOnClickListener { view ->
                onItemClick(group, child, (view as CheckBox).isChecked)
            }
        }
    }

    /**
     * Views are looked up once per holder; a layout missing one of these ids throws through the
     * !!.
     */
    class PreferenceViewHolder internal constructor(itemView: View) : ParentViewHolder<PreferenceGroup, FilterItem>(itemView) {
        var filterIcon: ImageView

        var filterName: TextView

        var divider: View

        init {
            filterIcon = itemView.findViewById(R.id.filterIcon)!!
            filterName = itemView.findViewById(R.id.filterName)!!
            divider = itemView.findViewById(R.id.divider)!!
        }
    }

    class FilterItemViewHolder internal constructor(itemView: View) : ChildViewHolder<FilterItem>(itemView) {

        var childItem: CheckBox = itemView.findViewById(R.id.childItem)!!

        fun bindView(filterItem: FilterItem, checked: Boolean) {
            childItem.text = filterItem.name()
            childItem.isChecked = checked
        }

        fun bindSelectAll(text: String, allChecked: Boolean) {
            childItem.text = text
            childItem.isChecked = allChecked
        }
    }

    /**
     * A synthetic child that stands for a whole group. For a filterName of "Neighborhood", name()
     * gives "All Neighborhoods".
     */
    class SelectAppItem(private val filterName: String) : FilterItem {

        /**
         * Every instance shares this same id.
         */
        override fun id(): String {
            return "no_id"
        }

        override fun name(): String {
            return "All $filterName" + "s"
        }

        /**
         * The result is -1 for every argument, including another SelectAppItem.
         */
        override fun compareTo(filterItem: FilterItem): Int {
            return -1
        }
    }
}
