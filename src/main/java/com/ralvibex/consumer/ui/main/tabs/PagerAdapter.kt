/*
 * Supplies the tab pager with one page per Tabs entry. Position 0 is the restaurant list and
 * position 1 is the promo groups list. Any other position gets a blank Fragment and a toast.
 * Titles are looked up by position in Tabs, so the enum's order must match the positions in
 * getItem.
 */
package com.ralvibex.consumer.ui.main.tabs

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.ralvibex.consumer.ui.main.collections.PromoGroupsListFragment
import com.ralvibex.consumer.ui.main.restaurants.RestaurantListFragment

class PagerAdapter(fm: FragmentManager?, private val context: Context?) : FragmentPagerAdapter(fm!!)  {
    override fun getCount(): Int {
        return Tabs.values().size
    }

    /**
     * Returns a new fragment on every call. TabsFragment also calls this just to check a page's
     * type.
     */
    override fun getItem(position: Int): Fragment {
        var fragment: Fragment? = null
        when(position) {
            0 -> fragment = RestaurantListFragment.newInstance()
            1 -> fragment = PromoGroupsListFragment()
            else -> {
                fragment = Fragment()
                Toast.makeText(context, "Default EMPTY fragment", Toast.LENGTH_SHORT).show()
            }
        }
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Returns the constant name, for example "RESTAURANTS", not tabName "Restaurants".
        return Tabs.values()[position].name
    }
}
