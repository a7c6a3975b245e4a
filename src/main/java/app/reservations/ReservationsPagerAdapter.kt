/*
 * Supplies the reservation list pages and keeps a position-to-fragment map so the fragment can
 * reach the live pages. k records each fragment it returns and c removes it again, so the map
 * holds only instantiated pages. The page count and titles come from ReservationTab, while w
 * builds real pages only for positions 0 and 1.
 */
package app.reservations

import android.content.Context
import android.os.Parcelable
import android.util.SparseArray
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.b0_2
import app.reservations.list.ReservationListFragment

internal class ReservationsPagerAdapter(fragmentManager: FragmentManager?, private val context: Context?): b0_2(fragmentManager!!) {
    /**
     * Keyed by page position and read through getRegisteredFragment.
     */
    private val registeredFragments = SparseArray<Fragment>()

    override fun c(container: ViewGroup, position: Int, obj: Any) {
        registeredFragments.remove(position)
        super.c(container, position, obj)
    }

    override fun p(): Parcelable? = null

    override fun w(position: Int): Fragment {
        return when(position) {
            // Page 0 gets true and page 1 gets false. Any other position gets a blank Fragment and
            // a toast, which happens only if ReservationTab has more than two values.
            0 -> ReservationListFragment.newInstance(true)
            1 -> ReservationListFragment.newInstance(false)
            else -> {
                val fragment = Fragment()
                Toast.makeText(context, "Default EMPTY fragment", Toast.LENGTH_SHORT).show()
                return fragment
            }
        }
    }

    override fun g(): Int = ReservationTab.values().size

    override fun k(container: ViewGroup, position: Int): Any {
        val fragment = super.k(container, position) as Fragment
        registeredFragments.put(position, fragment)
        return fragment
    }

    // POSITION_NONE: pages are recreated whenever the data set changes
    override fun h(obj: Any): Int = -2

    override fun i(position: Int): CharSequence {
        // Titles are the enum constant names as declared, so position must be below
        // ReservationTab's size.
        return ReservationTab.values()[position].name
    }

    /**
     * Null if the page at this position is not instantiated.
     */
    fun getRegisteredFragment(position: Int): Fragment? = registeredFragments.get(position)
}
