/*
 * Renders each reservation as a ListView row. The owner supplies the rows with setData and must
 * then call notifyDataSetChanged. getView recycles old rows by keeping a ViewHolder in each row
 * view's tag. ViewHolder.bind fills every field on each call: the restaurant image through Glide,
 * the name, a date, time and covers line, and a status label, color and icon taken from
 * ReservationStatus.
 */
package com.ralvibex.consumer.ui.reservations.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.bumptech.glide.Glide
import com.ralvibex.consumer.R
import com.ralvibex.consumer.data.helper.RestaurantHelper
import com.ralvibex.consumer.data.model.Reservation
import com.ralvibex.consumer.data.model.ReservationStatus
import com.ralvibex.consumer.databinding.ListItemReservationBinding
import com.ralvibex.consumer.utils.EatUtils

/**
 * Adapter for custom rendering for each reservation item
 *
 * @param T A subtype of [Reservation]
 */
class ReservationsListAdapter<T : Reservation>
/**
 * Initialize the adapter
 * @param context the context used for inflating the views
 */
(private val context: Context?) : BaseAdapter() {

    /**
     * Starts empty, so getCount returns 0 until setData is called.
     */
    private var data: List<T> = ArrayList()

    /**
     * Update the data showed on the list
     */
    fun setData(data: List<T>) {
        // Only the reference is stored, so later changes to the caller's list show up on the next
        // redraw.
        this.data = data
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): T {
        return data[position]
    }

    override fun getItemId(position: Int): Long {
        // Ids are plain positions, so they are not stable across data changes.
        return position.toLong()
    }

    /**
     * A new row is inflated with attachToRoot false and gets its holder stored in its tag. A
     * recycled row reuses the holder it already has. The cast assumes convertView was produced by
     * this adapter. bind runs on every call, so every field is overwritten and no old values carry
     * over.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val itemView: View
        val holder: ViewHolder?
        if (convertView == null) {
            val binding: ListItemReservationBinding = ListItemReservationBinding.inflate(LayoutInflater.from(context), parent, false)
            itemView = binding.root
            holder = ViewHolder(binding)
            itemView.setTag(holder)
        } else {
            itemView = convertView
            holder = convertView.getTag() as ViewHolder
        }
        holder.bind(context, data[position])
        return itemView
    }

    /**
     * Data model holder
     */
    class ViewHolder(
        private val binding: ListItemReservationBinding
    ) {

        /**
         * Update the item values
         *
         * @param context the view context used for loading resources
         * @param reservation data to use for populating views
         */
        fun bind(context: Context?, reservation: Reservation) {
            // context!! throws if the adapter was built with a null context. The image URL passes
            // through RestaurantHelper.formatUrl with the app resources before Glide loads it.
            Glide.with(context!!)
                .load(RestaurantHelper.formatUrl(context.resources, reservation.restaurant().imageUrl()))
                .into(binding.restaurantImage)
            binding.restaurantName.text = EatUtils.safeValue(reservation.restaurant().name())
            // With FORMAT_TIME a 7:30 evening start gives "07:30 PM", and "MMM dd" gives a date
            // such as "Mar 05". The row then reads "Mar 05, 07:30 PM for " followed by the person
            // plural.
            val time = reservation.startTime().toLocalTime().toString(FORMAT_TIME)
            val date = reservation.startTime().toLocalDate().toString("MMM dd")
            // covers is converted to Int to pick the plural form and is also passed as the format
            // argument.
            val people = context.resources.getQuantityString(R.plurals.person, reservation.covers().toInt(), reservation.covers())
            binding.reservationInfo.text = String.format("%s, %s for %s", date, time, people)
            // A single status lookup supplies the label, a color resource and an icon name, so the
            // text and the icon share one color.
            val reservationStatus = ReservationStatus.getReservationStatus(reservation, context)
            binding.statusInfo.text = reservationStatus.name
            binding.statusInfo.setTextColor(ContextCompat.getColor(context, reservationStatus.color))
            // The icon is stored by name, so getIdentifier resolves it to a drawable id in this
            // package at runtime.
            binding.statusIcon.setImageResource(context.resources.getIdentifier(reservationStatus.icon, "drawable", context.packageName))
            DrawableCompat.setTint(binding.statusIcon.drawable, ContextCompat.getColor(context, reservationStatus.color))
        }
    }

    companion object {

        /**
         * 12-hour clock with a two-digit hour plus an AM/PM marker.
         */
        const val FORMAT_TIME = "hh:mm aa"
    }
}
