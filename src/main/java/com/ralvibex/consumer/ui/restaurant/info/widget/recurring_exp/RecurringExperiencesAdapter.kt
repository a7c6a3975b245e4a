/*
 * ListView adapter that lists the date-times of a recurring experience, each row with a formatted
 * title and a book-now button. A click calls onBookNowClicked on the RecurringExperiencesSection
 * passed to the constructor, with that row's date-time. The list is copied once at construction.
 */
package com.ralvibex.consumer.ui.restaurant.info.widget.recurring_exp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.ralvibex.consumer.databinding.ListItemRecurringExperienceBinding

import java.util.ArrayList

import org.joda.time.LocalDateTime

class RecurringExperiencesAdapter(list: List<LocalDateTime>?,
                                  private val recurringExperiencesSection: RecurringExperiencesSection)
    : BaseAdapter() {

    /**
     * Filled once in init; a null list gives an adapter with no rows.
     */
    private val items: MutableList<LocalDateTime> = ArrayList()

    init {
        if (list != null)
            items.addAll(list)
    }

    override fun getCount() = items.size

    override fun getItem(position: Int): Any = items[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val viewHolder: ViewHolder
        if (convertView == null) {
            val binding = ListItemRecurringExperienceBinding.inflate(LayoutInflater.from(parent.context),
                    parent, false)
            val view = binding.root
            viewHolder = ViewHolder(binding)
            view.tag = viewHolder
        } else {
            viewHolder = convertView.tag as ViewHolder
        }

        val dateTime = items[position]
        // Uses an abbreviated weekday, so 19:05 on a Tuesday renders as "Tue, <month> <day> at
        // 07:05 PM".
        viewHolder.binding.title.text =
                dateTime.toLocalDate().toString(FORMAT_DATE) + " at " +
                        dateTime.toLocalTime().toString(FORMAT_TIME)

        // A new listener is set on every bind, replacing the one left on a reused view from its
        // earlier position. It reads items[position] only when clicked.
        viewHolder.binding.bookNow.setOnClickListener { bookExperience(items[position]) }

        return viewHolder.binding.root
    }

    private fun bookExperience(date: LocalDateTime) {
        recurringExperiencesSection.onBookNowClicked(date)
    }

    class ViewHolder(val binding: ListItemRecurringExperienceBinding)

    /**
     * Callback contract that receives the date-time of the slot chosen for booking.
     */
    interface RecurringExperiencesAdapterInterface {
        fun onBookNowClicked(date: LocalDateTime)
    }

    companion object {
        private const val FORMAT_DATE = "EEE, MMM dd"
        private const val FORMAT_TIME = "hh:mm aa"
    }
}
