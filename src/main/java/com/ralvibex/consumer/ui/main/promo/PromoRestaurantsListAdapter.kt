/*
 * A BaseAdapter that fills ListView rows with Restaurant data. It reuses each row through a
 * ViewHolder stored in the row's tag. swipeItems replaces the whole list and notifies the
 * ListView. Binding loads the image with Glide, fills the text and badges, and wires Book Now to
 * an analytics call followed by the booking screen.
 */
package com.ralvibex.consumer.ui.main.promo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.bumptech.glide.Glide
import com.ralvibex.consumer.R
import com.ralvibex.consumer.data.helper.RestaurantHelper
import com.ralvibex.consumer.data.model.Restaurant
import com.ralvibex.consumer.databinding.ListItemRestaurantBinding
import com.ralvibex.consumer.ui.booking.BookingActivity
import com.ralvibex.consumer.utils.EatUtils
import com.ralvibex.consumer.utils.MixpanelUtils
import java.util.Locale

class PromoRestaurantsListAdapter<T : Restaurant>(
    private val mContext: Context?,
    elementHeight: Int
) : BaseAdapter() {
    private var elementHeight = 0

    var data: MutableList<T> = mutableListOf()

    init {
        // A 0 height falls back to the dimension resource, truncated to whole pixels (96.6 becomes
        // 96); that path requires a non-null context.
        this.elementHeight =
            if (elementHeight == 0) mContext!!.getResources().getDimension(R.dimen.list_item_restaurant_height)
                .toInt() else elementHeight
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): T {
        return data.get(position)
    }

    /**
     * IDs are positions, so they refer to different restaurants after swipeItems replaces the
     * data.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val holder: ViewHolder
        // A row is inflated only when no recycled view is offered; recycled rows carry the holder
        // set in this branch.
        if (convertView == null) {
            val binding = ListItemRestaurantBinding.inflate(LayoutInflater.from(mContext), parent, false)
            convertView = binding.root
            holder = ViewHolder(binding)
            convertView.setTag(holder)
        } else {
            holder = convertView.getTag() as ViewHolder
        }
        // Binding runs for every row, because a recycled row still shows its previous restaurant.
        holder.bind(mContext, data[position])

        return convertView
    }

    fun swipeItems(restaurants: List<T>?) {
        data.clear()
        // A null list throws here, after the old data has already been cleared.
        data.addAll(restaurants!!)
        notifyDataSetChanged()
    }

    class ViewHolder(private val binding: ListItemRestaurantBinding) {
        fun bind(context: Context?, restaurant: Restaurant) {
            Glide.with(context!!)
                .load(RestaurantHelper.formatUrl(context.resources, restaurant.imageUrl()))
                .into(binding.imageView)

            binding.textViewRestaurantName.setText(EatUtils.safeValue(restaurant.name()))
            binding.textViewCuisine.setText(EatUtils.safeValue(restaurant.cuisineName()))

            val city: String? = EatUtils.safeValue(restaurant.city())
            val street: String? = EatUtils.safeValue(restaurant.addressLine1())
            // Example: street "1 Main St" and city "Springfield" give "1 Main St, Springfield"; an
            // empty city shows the street alone.
            if (!city.isNullOrEmpty()) {
                binding.textViewLocation.setText(String.format("%s, %s", street, city))
            } else {
                binding.textViewLocation.setText(street)
            }

            binding.textViewPrice.setText(RestaurantHelper.formatPriceLevel(restaurant.priceLevel()))

            binding.btnBookNow.setOnClickListener { view -> onBookNowClick(context, restaurant, view) }

            // INVISIBLE rather than GONE, so the icon keeps its space in the row.
            binding.dealIcon.visibility = if (restaurant.deal().isNullOrEmpty()) View.INVISIBLE else View.VISIBLE

            if (restaurant.externalRatingsUrl() != null) {
                binding.reviewText.visibility = View.VISIBLE
                // Example: rating 4.5 with 120 ratings shows "4.5 - 120 Reviews"; the line shows
                // only when an external ratings URL exists.
                binding.reviewText.setText(
                    String.format(
                        Locale.getDefault(),
                        "%s - %d Reviews",
                        restaurant.averageRating(),
                        restaurant.numberOfRatings()
                    )
                )
            } else {
                // Must be reset explicitly, since a recycled row may have shown a review line.
                binding.reviewText.visibility = View.GONE
            }

            // The tag shows only when the labels contain exactly this text.
            binding.covidTag.setVisibility(if (restaurant.labels().contains("COVID-19-READY")) View.VISIBLE else View.GONE)
        }

        private fun onBookNowClick(context: Context, restaurant: Restaurant, view: View) {
            // The booking timer is started before the booking screen opens, so it begins at the
            // tap.
            MixpanelUtils.timeBookingStart(context, MixpanelUtils.StartLocationValue.LIST_PAGE)

            BookingActivity.start(context, restaurant)
        }
    }
}
