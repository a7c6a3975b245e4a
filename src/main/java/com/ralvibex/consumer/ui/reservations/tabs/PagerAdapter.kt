/*
 * Supplies the reservations tab pager with its pages, upcoming reservations at position 0 and past
 * ones at position 1, and tracks which page fragments are currently live. instantiateItem records
 * each fragment the base adapter creates or reattaches, and destroyItem removes it again. As a
 * result, getRegisteredFragment only finds pages that exist right now. The page count and the
 * titles both follow the order of the ReservationsTabs enum.
 */
package com.ralvibex.consumer.ui.reservations.tabs

import android.content.Context
import android.os.Parcelable
import android.util.SparseArray
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.ralvibex.consumer.ui.reservations.list.ReservationFragment

class PagerAdapter(fm: FragmentManager, private val context: Context?) : FragmentPagerAdapter(fm) {

    /**
     * Maps a page position to its live fragment. It is filled in instantiateItem and cleared in
     * destroyItem.
     */
    var registeredFragments = SparseArray<Fragment>()

    // Returns total number of pages.
    override fun getCount(): Int {
        return ReservationsTabs.values().size
    }

    // Returns the fragment to display for that page.
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> {
                ReservationFragment.newInstance(isUpcoming = true)
            }
            1 -> {
                ReservationFragment.newInstance(isUpcoming = false)
            }
            else -> {
                // Any position other than 0 or 1 shows a toast and gets a blank Fragment.
                Toast.makeText(context, "Default EMPTY fragment", Toast.LENGTH_SHORT).show()
                Fragment()
            }
        }
    }

    override fun saveState(): Parcelable? {
        // Returning null gives the pager no adapter state to restore.
        return null
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // The title is the enum constant's name, so the position must lie within
        // ReservationsTabs.values().
        return ReservationsTabs.values()[position].name
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The base call reuses the fragment already attached for this page, and calls getItem only
        // when there is none.
        val fragment = super.instantiateItem(container, position) as Fragment
        registeredFragments.put(position, fragment)
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        registeredFragments.remove(position)
        super.destroyItem(container, position, `object`)
    }

    fun getRegisteredFragment(position: Int): Fragment {
        // This is valid only between instantiateItem and destroyItem for that position. Otherwise
        // SparseArray.get yields null, and the non-null return type makes this call throw.
        return registeredFragments.get(position)
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes notifyDataSetChanged destroy every page and instantiate it again.
        return POSITION_NONE;
    }
}
