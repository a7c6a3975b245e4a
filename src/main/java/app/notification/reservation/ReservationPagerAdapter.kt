/*
 * Feeds a ViewPager with one card per reservation. Each card shows the restaurant image and name,
 * the booking's date, time and party size, and a colored status line. The pager asks getCount how
 * many pages there are, calls instantiateItem to build and attach each page, matches pages through
 * isViewFromObject, and removes them in destroyItem. Tapping a card opens the restaurant info
 * screen for that reservation.
 */
package app.notification.reservation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.viewpager.widget.PagerAdapter
import app.analytics.ObjectUtils
import app.util.RestaurantUtils
import com.bumptech.glide.Glide
import com.ralvibex.consumer.R
import com.ralvibex.consumer.data.model.Reservation
import com.ralvibex.consumer.data.model.ReservationStatus
import com.ralvibex.consumer.ui.main.main.MainActivity
import com.ralvibex.consumer.ui.restaurant.InfoActivity

class ReservationPagerAdapter(
    private var reservations: List<Reservation>,
    private val context: Context
) : PagerAdapter() {

    companion object

    /**
     * instantiateItem returns the page view itself as its key, so an identity check is enough to
     * match a page to its key.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun getCount(): Int {
        return reservations.size
    }

    /**
     * Each call inflates a fresh page and adds it to the container; destroyItem removes it again
     * when the pager drops that position.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.notification_item_reservation, container, false) as ViewGroup

        Glide.with(context)
                .load(RestaurantUtils.getListImageUrl(context.resources, reservations[position].restaurant().imageUrl()))
                .d()
                .into(view.findViewById<ImageView>(R.id.restaurant_image))
        view.findViewById<TextView>(R.id.restaurant_name).text = ObjectUtils.orEmptyString(reservations[position].restaurant().name())
        val time = reservations[position].startTime().toLocalTime().toString("hh:mm aa")
        val date = reservations[position].startTime().toLocalDate().toString("MMM dd")
        val covers = reservations[position].covers().toString()
        // For example, a start at 14:05 on 7 March with 4 covers reads "Mar 07, 02:05 PM for 4".
        view.findViewById<TextView>(R.id.reservation_info).text = String.format("%s, %s for %s", date, time, covers)

        // The status supplies the label text, a color resource used for both the text and the
        // icon, and an icon name that is looked up as a drawable at runtime.
        val reservationStatus = ReservationStatus.getReservationStatus(reservations[position], context)
        view.findViewById<TextView>(R.id.status_info).text = reservationStatus.name
        view.findViewById<TextView>(R.id.status_info).setTextColor(ContextCompat.getColor(context, reservationStatus.color))
        view.findViewById<ImageView>(R.id.status_icon).setImageResource(context.resources.getIdentifier(reservationStatus.icon, "drawable", context.packageName))
        // The tint is applied after the image is set, because it acts on the drawable that was
        // just loaded.
        DrawableCompat.setTint(view.findViewById<ImageView>(R.id.status_icon).drawable, ContextCompat.getColor(context, reservationStatus.color))

        // The lambda reads the list when the card is tapped, not when the page is built.
        view.setOnClickListener { openReservation(reservations[position]) }

        // The page is added here because the layout was inflated with attachToRoot set to false.
        container.addView(view)

        return view
    }

    private fun openReservation(reservation: Reservation) {
        InfoActivity.startWithReservation(context as MainActivity, reservation)
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The page view is taken out of the container.
        container.removeView(`object` as View)
    }
}
