/*
 * Feeds restaurant rows to a ListView. setRestaurants replaces the adapter's own copy of the data
 * and notifies the list. getView inflates a row only when no recycled view is offered, and it
 * keeps a ViewHolder in the row's tag so later calls reuse it. ViewHolder.bind rewrites every
 * field of the row and wires the book button to the callback, using the image height fixed in the
 * constructor.
 */
package com.ralvibex.consumer.ui.main.search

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
import com.ralvibex.consumer.utils.EatUtils
import com.ralvibex.consumer.utils.MixpanelUtils
import java.util.Locale

class SearchRestaurantsAdapter : BaseAdapter {
    private val context: Context?
    private val itemHeight: Int
    private val callback: SearchRestaurantsAdapterCallback
    private val restaurants = ArrayList<Restaurant>()

    constructor(context: Context?, height: Int, callback: SearchRestaurantsAdapterCallback) : super() {
        this.context = context
        // A height of 0 falls back to the list_item_restaurant_height dimension, which needs a
        // non-null context; any other value is applied to the image as given.
        if (height == 0) {
            itemHeight = context!!.resources.getDimension(R.dimen.list_item_restaurant_height).toInt()
        } else {
            itemHeight = height
        }
        this.callback = callback
    }

    override fun getItem(position: Int): Restaurant {
        return restaurants[position]
    }

    fun setRestaurants(restaurants: List<Restaurant>?) {
        this.restaurants.clear()
        // The contents are copied, so later changes to the caller's list do not reach the adapter
        // until it is set again.
        this.restaurants.addAll(restaurants!!)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return restaurants.size
    }

    /**
     * Ids are positions, so they do not follow a restaurant when the list is replaced.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var tempConvertView: View? = convertView
        val holder: ViewHolder
        if (tempConvertView == null) {
            val binding = ListItemRestaurantBinding.inflate(LayoutInflater.from(context), parent, false)
            tempConvertView = binding.root
            holder = ViewHolder(binding)
            tempConvertView.setTag(holder)
        } else {
            // Every row comes from the branch above, so a recycled view's tag is the ViewHolder
            // stored there.
            holder = tempConvertView.getTag() as ViewHolder
        }
        // bind sets every field and the click listener again, so a recycled row shows nothing of
        // the restaurant it held before.
        holder.bind(context, restaurants[position], itemHeight, callback)
        return tempConvertView
    }

    class ViewHolder(private val binding: ListItemRestaurantBinding) {

        fun bind(context: Context?, restaurant: Restaurant, itemHeight: Int, callback: SearchRestaurantsAdapterCallback) {
            // Set the height of the image view
            val layoutParams = binding.imageView.layoutParams
            layoutParams.height = itemHeight
            binding.imageView.layoutParams = layoutParams
            Glide.with(context!!).load(RestaurantHelper.formatUrl(context.resources,
                restaurant.imageUrl())).into(binding.imageView)
            binding.textViewRestaurantName.text = EatUtils.safeValue(restaurant.name())
            binding.textViewCuisine.text = EatUtils.safeValue(restaurant.cuisineName())
            val city = EatUtils.safeValue(restaurant.city())
            val addressLine1 = EatUtils.safeValue(restaurant.addressLine1())
            if (city.isEmpty()) {
                binding.textViewLocation.setText(addressLine1)
            } else {
                // With addressLine1 "A" and city "B" the text is "A, B", while an empty city
                // leaves just "A".
                binding.textViewLocation.setText(String.format("%s, %s", addressLine1, city))
            }
            binding.textViewPrice.setText(RestaurantHelper.formatPriceLevel(restaurant.priceLevel()))
            binding.btnBookNow.setOnClickListener(View.OnClickListener {
                // The booking timer is started before the callback runs, tagged with the list page
                // as its start location.
                MixpanelUtils.timeBookingStart(context, MixpanelUtils.StartLocationValue.LIST_PAGE)
                callback.onReserveClicked(restaurant)
            })

            if (restaurant.deal()?.isEmpty() == false) {
                binding.dealIcon.setVisibility(View.VISIBLE)
            } else {
                // INVISIBLE keeps the icon's space in the layout when the deal is null or empty,
                // unlike the GONE used for the review text and tag below.
                binding.dealIcon.setVisibility(View.INVISIBLE)
            }

            // Shown whenever an external ratings URL exists; an average of 4.5 with 120 ratings
            // reads "4.5 - 120 Reviews".
            if (restaurant.externalRatingsUrl() != null) {
                binding.reviewText.setVisibility(View.VISIBLE)
                binding.reviewText.setText(String.format(Locale.getDefault(),
                    "%s - %d Reviews", restaurant.averageRating(), restaurant.numberOfRatings()))
            } else {
                binding.reviewText.setVisibility(View.GONE)
            }

            // The tag needs an exact match of this label string.
            if (restaurant.labels().contains("COVID-19-READY")) {
                binding.covidTag.visibility = View.VISIBLE
            } else {
                binding.covidTag.visibility = View.GONE
            }
        }
    }
}
