/*
 * ListView adapter that shows a restaurant's experiences, each row with a name, schedule text and
 * an image loaded through Glide. The constructor copies the given list's elements once, so later
 * changes to that list do not reach the adapter.
 */
package com.ralvibex.consumer.ui.restaurant.info.widget.experiences

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.bumptech.glide.Glide
import com.ralvibex.consumer.data.model.Restaurant
import com.ralvibex.consumer.databinding.ListItemExperienceBinding

class ExperiencesAdapter(list: List<Restaurant.Experience>?) : BaseAdapter() {

    /**
     * Filled once in init; a null list leaves it empty, so getCount returns 0.
     */
    private val items: MutableList<Restaurant.Experience> = ArrayList()

    init {
        if (list != null)
            items.addAll(list)
    }

    override fun getCount() = items.size

    override fun getItem(position: Int): Any = items[position]

    override fun getItemId(position: Int) = position.toLong()

    /**
     * When convertView is given, it is reused and its tag supplies the ViewHolder stored at
     * inflation. Every row view must therefore come from this method.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val viewHolder: ViewHolder
        if (convertView == null) {
            val binding = ListItemExperienceBinding.inflate(LayoutInflater.from(parent.context),
                    parent, false)
            val view = binding.root
            viewHolder = ViewHolder(binding)
            view.tag = viewHolder
        } else {
            viewHolder = convertView.tag as ViewHolder
        }

        val experience = items[position]
        viewHolder.binding.name.text = experience.name

        // A recurring experience shows its recurring text unchanged. Any other shows the start
        // date, " at ", then the time; for example, 19:05 on a Tuesday gives "Tuesday, <month>
        // <day> at 07:05 PM".
        if (experience.isRecurring)
            viewHolder.binding.startDate.text = experience.recurring
        else
            viewHolder.binding.startDate.text =
                    experience.startTime.toLocalDate().toString(FORMAT_DATE) + " at " +
                            experience.startTime.toLocalTime().toString(FORMAT_TIME)

        // Clips the image to its view's outline, so a rounded background shape also rounds the
        // picture.
        viewHolder.binding.image.clipToOutline = true
        Glide.with(parent.context).load(experience.imageUrl).into(viewHolder.binding.image)

        return viewHolder.binding.root
    }

    class ViewHolder(val binding: ListItemExperienceBinding)

    companion object {
        /**
         * Joda patterns: full weekday name, short month and two-digit day; the time is 12-hour
         * with an AM/PM marker.
         */
        private const val FORMAT_DATE = "EEEE, MMM dd"
        private const val FORMAT_TIME = "hh:mm aa"
    }
}
