/*
 * Supplies a pager with one restaurant card fragment per list entry, in list order, and forwards
 * each card's open event to one adapter-level callback. Each fragment gets this adapter as its
 * callback in getItem, or in instantiateItem when restored, so every tap reaches onRestaurantOpen
 * below.
 */
package com.ralvibex.consumer.ui.map.multi

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.ralvibex.consumer.ui.map.MapViewEntity

class CarouselPagerAdapter(
  fm: FragmentManager?,
  private val carouselData: ArrayList<MapViewEntity>,
  var callback: CarouselPagerAdapterCallback
) : FragmentStatePagerAdapter(fm!!),
  CarouselRestaurantFragment.CarouselRestaurantFragmentCallback {

  override fun getItem(position: Int): Fragment {
    val restaurant = carouselData[position]
    val fragment = CarouselRestaurantFragment.getInstance(restaurant)
    fragment.setCallback(this)
    return fragment
  }

  // The callback is not kept in the arguments, so a fragment restored by the state adapter
  // without going through getItem gets it here.
  override fun instantiateItem(container: ViewGroup, position: Int): Any =
    super.instantiateItem(container, position).also { (it as CarouselRestaurantFragment).setCallback(this) }

  override fun getCount(): Int = carouselData.size

  /**
   * Returning POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged,
   * so cards are recreated from the current list after it changes.
   */
  override fun getItemPosition(`object`: Any): Int = POSITION_NONE

  override fun onRestaurantOpen(restaurant: MapViewEntity?) {
    callback.onRestaurantOpen(restaurant)
  }

  interface CarouselPagerAdapterCallback {
    fun onRestaurantOpen(restaurant: MapViewEntity?)
  }
}
