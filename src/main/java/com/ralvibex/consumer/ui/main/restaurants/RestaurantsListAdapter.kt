/*
 * Shows restaurants as RecyclerView cards and sends taps on a card or its book-now button to a
 * replaceable callback. The list and the user location stay empty until swipeItems is called.
 * swipeItems stores both, and onBindViewHolder passes them to RestaurantViewHolder.bind, which
 * fills the image, text, distance, deal, review and tag views. On construction the adapter also
 * subscribes to the metadata repository's current region and keeps its id.
 */
package com.ralvibex.consumer.ui.main.restaurants

import android.content.Context
import android.location.Location
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.ralvibex.consumer.data.helper.RestaurantHelper
import com.ralvibex.consumer.data.model.Restaurant
import com.ralvibex.consumer.data.repo.MetadataRepository
import com.ralvibex.consumer.databinding.ListItemRestaurantBinding
import com.ralvibex.consumer.utils.DistUtils
import com.ralvibex.consumer.utils.EatUtils
import com.ralvibex.consumer.utils.MixpanelUtils
import com.ralvibex.consumer.utils.RxBus

import java.util.Locale

import javax.inject.Inject

import rx.android.schedulers.AndroidSchedulers

import timber.log.Timber

class RestaurantsListAdapter
    (private val context: Context?, private var callback: RestaurantsListAdapterCallback, metaRepo: MetadataRepository?) : RecyclerView.Adapter<RestaurantsListAdapter.RestaurantViewHolder>() {

    // Owned by the adapter and changed only by swipeItems; getItemCount and onBindViewHolder read
    // it.
    private val data = mutableListOf<Restaurant>()
    // Last location given to swipeItems; while it is null, every row hides its distance label.
    private var currentUserLocation: Location? = null
    private var regionId: String? = null

    @Inject
    lateinit var rxBus: RxBus

    init {
        // metaRepo must be non-null or construction throws. Each region id arrives on the main
        // thread, and a null id keeps the previous value.
        metaRepo!!.currentRegion()
                .observeOn(AndroidSchedulers.mainThread())
                .map { region -> region?.id() }
                .subscribe({ s -> s?.let { regionId = it } }, { e -> Timber.d(e, "Error loading Collections") })
    }

    fun getCallback(): RestaurantsListAdapterCallback {
        return callback
    }

    fun setCallback(callback: RestaurantsListAdapterCallback) {
        this.callback = callback
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RestaurantViewHolder {
        val binding = ListItemRestaurantBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RestaurantViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RestaurantViewHolder, position: Int) {
        holder.bind(context, data[position], currentUserLocation)
        // The lambda captures the position at bind time and reads data at click time, so the list
        // should not change between a bind and a click.
        holder.itemView.setOnClickListener { callback.onRestaurantOpen(data[position]) }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    // If restaurants differs from the current list, it must be non-null or this throws. A refresh
    // happens even when the list is equal, so a new location alone updates the distances.
    fun swipeItems(restaurants: List<Restaurant>?, currentUserLocation: Location?) {
        this.currentUserLocation = currentUserLocation
        if (data != restaurants) {
            data.clear()
            data.addAll(restaurants!!)
        }
        notifyDataSetChanged()
    }


    class LoadingViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!)

    inner class RestaurantViewHolder(private val binding: ListItemRestaurantBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context?, restaurant: Restaurant, currentUserLocation: Location?) {

            // context must be non-null here, or bind throws.
            Glide.with(context!!)
                    .load(RestaurantHelper.formatUrl(context.resources, restaurant.imageUrl()))
                    .into(binding.imageView)

            binding.textViewRestaurantName.text = EatUtils.safeValue(restaurant.name())
            binding.textViewCuisine.text = EatUtils.safeValue(restaurant.cuisineName())

            val city = EatUtils.safeValue(restaurant.city())
            val addressLine1 = EatUtils.safeValue(restaurant.addressLine1())
            // For example, address "12 Main St" with city "Austin" shows "12 Main St, Austin". An
            // empty city shows the address alone.
            if (city.isEmpty()) {
                binding.textViewLocation.text = addressLine1
            } else {
                val location = String.format("%s, %s", addressLine1, city)
                binding.textViewLocation.text = location
            }

            val loc = RestaurantHelper.toLocation(restaurant.latitude(), restaurant.longitude())
            // Distance is shown only when both points exist. Location.distanceTo returns meters,
            // which DistUtils formats.
            if (currentUserLocation != null && loc != null) {
                binding.textNearMe.visibility = View.VISIBLE
                binding.textNearMe.text = DistUtils.formatDist(currentUserLocation.distanceTo(loc))
            } else {
                binding.textNearMe.visibility = View.GONE
            }
            binding.textViewPrice.text = RestaurantHelper.formatPriceLevel(restaurant.priceLevel())

            binding.btnBookNow.setOnClickListener {
                callback.onReserveClicked(restaurant)
                MixpanelUtils.timeBookingStart(context, MixpanelUtils.StartLocationValue.LIST_PAGE)
            }

            // INVISIBLE, unlike GONE, keeps the icon's space so rows stay aligned.
            binding.dealIcon.visibility = if (restaurant.deal() != null && restaurant.deal().length != 0) View.VISIBLE else View.INVISIBLE

            if (restaurant.externalRatingsUrl() != null) {
                binding.reviewText.visibility = View.VISIBLE
                // For example, rating 4.5 with 120 ratings shows "4.5 - 120 Reviews".
                binding.reviewText.text = String.format(Locale.getDefault(), "%s - %d Reviews", restaurant.averageRating(), restaurant.numberOfRatings())
            } else {
                binding.reviewText.visibility = View.GONE
            }

            // Needs an exact match with this label string.
            binding.covidTag.visibility = if (!restaurant.labels().contains("COVID-19-READY")) View.GONE else View.VISIBLE
        }


    }


}
