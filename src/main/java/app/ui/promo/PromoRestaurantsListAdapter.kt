/*
 * Supplies restaurant rows to an adapter-backed list. setRestaurants replaces the backing list and
 * asks the list to refresh. getView then inflates a row, or reuses a recycled one, and passes it
 * with the restaurant at that position to ViewHolder.bind, which fills the text, image and badges
 * and wires the booking button. Each row's holder is stored in the view's tag, so recycled rows
 * skip inflation.
 */
package app.ui.promo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.bumptech.glide.Glide
import app.analytics.MixpanelTracker
import app.analytics.ObjectUtils
import app.databinding.RestaurantItemBinding
import app.util.RestaurantUtils
import com.ralvibex.consumer.R
import com.ralvibex.consumer.data.model.Restaurant
import com.ralvibex.consumer.ui.booking.BookingActivity
import java.util.Locale

class PromoRestaurantsListAdapter(private val context: Context?, height: Int) : BaseAdapter() {
    private val itemHeight: Int
    private var restaurants = ArrayList<Restaurant>()

    override fun getItem(position: Int): Restaurant {
        return restaurants[position]
    }

    /**
     * Refills the same list instance in place; a null argument throws at the !! check.
     */
    fun setRestaurants(list: List<Restaurant>?) {
        restaurants.clear()
        restaurants.addAll(list!!)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return restaurants.size
    }

    override fun getItemId(position: Int): Long {

        // Ids are just positions, so the same restaurant can get a different id after
        // setRestaurants.
        return position.toLong()
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
            val holder: ViewHolder
            val result: View

            if (view == null) {
                // attachToRoot is false because the list view attaches the returned row itself.
                val binding = RestaurantItemBinding.inflate(LayoutInflater.from(context), parent, false)
                result = binding.root
                holder = ViewHolder(binding)
                result.tag = holder
            } else {
                result = view
                // A recycled row always carries the holder stored in its tag when it was first
                // inflated.
                holder = view.tag as ViewHolder
            }

            // bind runs for new and recycled rows alike, so it must reset every field and
            // visibility or values from the previous restaurant remain.
            holder.bind(context, restaurants[position])

            return result
    }



    class ViewHolder(private val binding: RestaurantItemBinding) {

        fun bind(context: Context?, restaurant: Restaurant) {
            // The context must be non-null here.
            Glide.with(context!!)
                    .load(RestaurantUtils.getListImageUrl(context.resources, restaurant.imageUrl()))
                    .into(binding.imageView)
            binding.textViewRestaurantName.text = ObjectUtils.orEmptyString(restaurant.name())
            binding.textViewCuisine.text = ObjectUtils.orEmptyString(restaurant.cuisineName())

            val city = ObjectUtils.orEmptyString(restaurant.city())
            val address = ObjectUtils.orEmptyString(restaurant.addressLine1())

            // For example, address "1 High St" and city "Springfield" give "1 High St,
            // Springfield"; an empty city shows the address alone.
            binding.textViewLocation.text = if (!city.isNullOrEmpty()) {
                String.format("%s, %s", address, city)
            } else {
                address
            }
            binding.textViewPrice.text = RestaurantUtils.formatPriceLevel(restaurant.priceLevel())

            binding.bookNowButton.setOnClickListener {
                MixpanelTracker.startBooking(context, MixpanelTracker.PageLocation.LIST_PAGE)
                BookingActivity.start(context, restaurant)
            }

            val deal = restaurant.deal()
            if (deal != null && !deal.isEmpty()) {
                binding.dealIcon.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the icon's space so rows stay aligned, whereas the review text
                // below uses GONE.
                binding.dealIcon.visibility = View.INVISIBLE
            }

            if (restaurant.externalRatingsUrl() != null) {
                binding.reviewText.visibility = View.VISIBLE
                // For example, rating 4.5 with 120 ratings shows "4.5 - 120 Reviews".
                binding.reviewText.text = String.format(Locale.getDefault(), "%s - %d Reviews", restaurant.averageRating(), restaurant.numberOfRatings())
            } else {
                binding.reviewText.visibility = View.GONE
            }

            // The label must match exactly, including case.
            binding.covidTag.visibility =if (restaurant.labels().contains("COVID-19-READY")) View.VISIBLE else View.GONE
        }
    }

    init {
        // A height of 0 selects the default row height from resources, truncated to whole pixels;
        // any other value is used as given.
        itemHeight = if (height == 0) {
            context!!.resources.getDimension(R.dimen.list_item_restaurant_height).toInt()
        } else {
            height
        }
    }
}
