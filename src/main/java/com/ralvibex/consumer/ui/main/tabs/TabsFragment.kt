/*
 * Hosts the main screen's tab strip and view pager. It attaches a PagerAdapter, opens the
 * deep-linked tab or position 0, and links the tab layout to the pager. On each page change it
 * shows MainActivity's buttons and reservation notifications for the restaurant list. For
 * collections it hides them and logs an analytics event. lockTabs hides the strip and blocks
 * swiping.
 */
package com.ralvibex.consumer.ui.main.tabs

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.ralvibex.consumer.databinding.FragmentTabsBinding
import com.ralvibex.consumer.ui.base.EatFragment
import com.ralvibex.consumer.ui.main.collections.PromoGroupsListFragment
import com.ralvibex.consumer.ui.main.main.MainActivity
import com.ralvibex.consumer.ui.main.restaurants.RestaurantListFragment
import com.ralvibex.consumer.utils.DeepLinkUtils
import com.ralvibex.consumer.utils.MixpanelUtils

class TabsFragment : EatFragment<FragmentTabsBinding>() {

    override fun inflateLayout() = FragmentTabsBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // viewPager
        val pagerAdapter = PagerAdapter(childFragmentManager, context)
        binding.viewPager.adapter = pagerAdapter
        // The deep-linked tab's listOrder is used as the page index, so COLLECTIONS opens page 1.
        // This is set before the listener is added, so the first page does not run the
        // onPageSelected code.
        binding.viewPager.currentItem = DeepLinkUtils.getDeepLinkTabTOSelect()?.listOrder ?: 0   // if no tabs links available we show Main tab
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {

                // The page type is found by building a fresh fragment with getItem. A blank
                // fragment matches neither branch and leaves the layouts as they are.
                val mainActivity = activity as MainActivity?
                if (pagerAdapter.getItem(position) is PromoGroupsListFragment) {
                    MixpanelUtils.onCollectionsOpened(context)
                    mainActivity!!.buttonsLayout.visibility = View.GONE
                    mainActivity.showReservationNotificationsLayout(false)
                } else if(pagerAdapter.getItem(position) is RestaurantListFragment) {
                    mainActivity!!.buttonsLayout.visibility = View.VISIBLE
                    mainActivity.showReservationNotificationsLayout(true)
                }
            }
        })
    }

    fun lockTabs(lock: Boolean) {
        binding.tabLayout.visibility = if (lock) View.GONE else View.VISIBLE
        // The listener returns lock. When locked it consumes every touch, so the pager cannot be
        // swiped. When unlocked, touches reach the pager as usual.
        binding.viewPager.setOnTouchListener { v, event -> lock }
    }

    companion object {
        const val TAG = "TabsFragment"

        fun newInstance(): TabsFragment {
            return TabsFragment()
        }
    }
}
