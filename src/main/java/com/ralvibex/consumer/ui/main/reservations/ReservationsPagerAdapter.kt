/*
 * Shows one swipeable card per reservation, each inflated on demand. Each card shows a circular
 * restaurant image, the name, a date, time and covers line, and a status label and icon tinted in
 * the status colour. Each page's key is its own view: instantiateItem adds and returns it, and
 * destroyItem removes it. Tapping a card opens the reservation's details for result. This needs
 * the context to be a MainActivity.
 */
package com.ralvibex.consumer.ui.main.reservations

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.ralvibex.consumer.R
import com.ralvibex.consumer.data.helper.RestaurantHelper
import com.ralvibex.consumer.data.model.Reservation
import com.ralvibex.consumer.data.model.ReservationStatus
import com.ralvibex.consumer.ui.main.main.MainActivity
import com.ralvibex.consumer.ui.restaurant.InfoActivity
import com.ralvibex.consumer.utils.EatUtils

class ReservationsPagerAdapter(private var reservations: List<Reservation>,
                               private val context: Context) : PagerAdapter() {
    override fun getCount(): Int {
        return reservations.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context).inflate(R.layout.notification_item_reservation, container, false) as ViewGroup
        Glide.with(context).load(RestaurantHelper.formatUrl(context.resources, reservations[position].restaurant().imageUrl())).circleCrop().into(view.findViewById<View>(R.id.restaurant_image) as ImageView)
        (view.findViewById<View>(R.id.restaurant_name) as TextView).text = EatUtils.safeValue(reservations[position].restaurant().name())
        // FORMAT_TIME is a 12-hour pattern, so a 19:30 start becomes "07:30 PM". The date pattern
        // gives forms like "Mar 05". A full line reads "Mar 05, 07:30 PM for 4".
        val time = reservations[position].startTime().toLocalTime().toString(FORMAT_TIME)
        val date = reservations[position].startTime().toLocalDate().toString("MMM dd")
        val covers = reservations[position].covers().toString()
        (view.findViewById<View>(R.id.reservation_info) as TextView).text = String.format("%s, %s for %s", date, time, covers)
        val reservationStatus = ReservationStatus.getReservationStatus(reservations[position], context)
        (view.findViewById<View>(R.id.status_info) as TextView).text = reservationStatus.name
        (view.findViewById<View>(R.id.status_info) as TextView).setTextColor(ContextCompat.getColor(context, reservationStatus.color))
        (view.findViewById<View>(R.id.status_icon) as ImageView).setImageResource(context.resources.getIdentifier(reservationStatus.icon, "drawable", context.packageName))
        // Tints the icon with the same status colour used for the label text.
        DrawableCompat.setTint((view.findViewById<View>(R.id.status_icon) as ImageView).drawable, ContextCompat.getColor(context, reservationStatus.color))
        // Pages are rebuilt after setData (getItemPosition), so the list read at click time is the one shown.
        view.setOnClickListener { openReservationDetails(reservations[position]) }
        // The PagerAdapter contract requires the page to be added to the container here. The view
        // is also returned as the page's key.
        container.addView(view)
        return view
    }

    private fun openReservationDetails(reservation: Reservation) {
        // Casts the context, so an adapter built with any other Context throws ClassCastException
        // on tap.
        InfoActivity.startForResult(context as MainActivity, reservation)
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The object is the view that instantiateItem returned.
        container.removeView(`object` as View)
    }

    // Every page is rebuilt on notifyDataSetChanged, so the cards show the list setData gave.
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Identity comparison works because each page's key is its own view.
        return view === `object`
    }

    fun setData(reservations: List<Reservation>) {
        // Only swaps the list. The pager sees the new count and pages after notifyDataSetChanged.
        this.reservations = reservations
    }

    companion object {
        const val FORMAT_TIME = "hh:mm aa"
    }
}
