/*
 * Shows one restaurant as a carousel card. getInstance parcels the entity into the arguments,
 * onCreate unwraps it, and onViewCreated draws it into the binding. A tap on the root view hands
 * the same entity to the callback, which lives only in a field and is not restored with the
 * fragment, so setCallback must run before the view is tapped.
 */
package com.ralvibex.consumer.ui.map.multi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.ralvibex.consumer.data.helper.RestaurantHelper
import com.ralvibex.consumer.databinding.FragmentCarouselRestaurantBinding
import com.ralvibex.consumer.ui.map.MapViewEntity
import org.parceler.Parcels

class CarouselRestaurantFragment : Fragment() {

  lateinit var binding: FragmentCarouselRestaurantBinding
  private var callback: CarouselRestaurantFragmentCallback? = null
  private var restaurant: MapViewEntity? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The argument is kept only when it unwraps to a non-null entity; otherwise restaurant stays
    // null.
    if (arguments != null && Parcels.unwrap<MapViewEntity>(arguments!!.getParcelable(RESTAURANT)) != null) {
      restaurant = Parcels.unwrap<MapViewEntity>(arguments!!.getParcelable(RESTAURANT))
    }
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    binding = FragmentCarouselRestaurantBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    view.setOnClickListener({ callback!!.onRestaurantOpen(restaurant) })
    setRestaurant()
  }

  fun setCallback(callback: CarouselRestaurantFragmentCallback) {
    this.callback = callback
  }

  fun setRestaurant() {
    // With no URL no load starts; otherwise the URL passes through RestaurantHelper.formatUrl
    // before Glide loads it into the image view.
    if (restaurant!!.imageUrl() != null) {
      Glide.with(requireContext())
          .load(RestaurantHelper.formatUrl(requireContext().resources, restaurant!!.imageUrl()))
          .into(binding.image)
    }
    binding.name.text = restaurant!!.name()
    // Cuisine and address are joined by a middle dot, e.g. "Thai · 5 Main St".
    binding.description.text = String.format("%s \u00b7 %s", restaurant!!.cuisine(), restaurant!!.address())
  }

  interface CarouselRestaurantFragmentCallback {
    fun onRestaurantOpen(restaurant: MapViewEntity?)
  }

  companion object {
    private val RESTAURANT = "restaurant"

    fun getInstance(restaurant: MapViewEntity): CarouselRestaurantFragment {
      val fragment = CarouselRestaurantFragment()
      val args = Bundle()
      args.putParcelable(RESTAURANT, Parcels.wrap(restaurant))
      fragment.arguments = args
      return fragment
    }
  }
}
