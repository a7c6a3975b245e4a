/*
 * Shows either upcoming or past reservations in a ListView, chosen by a boolean that newInstance
 * stores in the arguments. onCreate reads that flag, onViewCreated builds the adapter and the
 * matching empty state, and onResume reloads from the injected repository each time the fragment
 * becomes visible. The lifecycle order onCreate, onViewCreated, onResume guarantees that the flag
 * and the adapter exist before reloadList runs. Item clicks read from the same list that was last
 * handed to the adapter.
 */
package com.ralvibex.consumer.ui.reservations.list

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import com.ralvibex.consumer.R
import com.ralvibex.consumer.data.model.Reservation
import com.ralvibex.consumer.data.repo.ReservationsRepository
import com.ralvibex.consumer.databinding.FragmentListReservationsBinding
import com.ralvibex.consumer.ui.restaurant.InfoActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Reservation fragment with a list view, containing upcoming / past reservations
 */
@AndroidEntryPoint
class ReservationFragment : Hilt_ReservationFragment<FragmentListReservationsBinding>() {

    /**
     * Created in onViewCreated. reloadList uses it, so reloadList must not run before the view
     * exists.
     */
    private lateinit var adapter: ReservationsListAdapter<Reservation>
    @JvmField
    @Inject
    var reservationsRepository: ReservationsRepository? = null
    /**
     * Selects both the repository query and the empty-state icon and text.
     */
    private var isUpcoming = false
    /**
     * The last list given to the adapter. The click handler indexes into it, so it must always be
     * replaced together with the adapter data.
     */
    private lateinit var reservations: List<Reservation>

    override fun inflateLayout(): FragmentListReservationsBinding {
        return FragmentListReservationsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without arguments, so instances are
        // built through newInstance.
        isUpcoming = requireArguments().getBoolean(IS_UPCOMING)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = ReservationsListAdapter(context)
        // The ListView shows this view by itself whenever the adapter count is zero.
        binding.list.emptyView = binding.emptyView
        if (isUpcoming) {
            binding.emptyIcon.setImageResource(R.drawable.vector_drawable_upcoming)
            binding.emptyText.setText(R.string.empty_upcoming_reservation)
        } else {
            binding.emptyIcon.setImageResource(R.drawable.vector_drawable_past)
            binding.emptyText.setText(R.string.empty_past_reservation)
        }
        binding.list.setNestedScrollingEnabled(true)
        binding.list.setAdapter(adapter)
        binding.list.setDivider(null)
        binding.list.setDividerHeight(0)
        // A row's position is a direct index into reservations, because the adapter renders that
        // same list in order.
        binding.list.onItemClickListener = AdapterView.OnItemClickListener { adapterView: AdapterView<*>?, _: View?, position: Int, id: Long -> InfoActivity.startForResult(requireActivity(), reservations[position]) }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up changes made while another screen was in front, such
        // as after InfoActivity returns.
        reloadList()
    }

    /**
     * Fetch data and refresh the list
     */
    fun reloadList() {
        // The !! throws if Hilt has not injected the repository yet. notifyDataSetChanged is
        // required because setData only swaps the list reference.
        reservations = if (isUpcoming) reservationsRepository!!.upcomingReservations else reservationsRepository!!.pastReservations
        adapter.setData(reservations)
        adapter.notifyDataSetChanged()
    }

    companion object {
        const val TAG = "ReservationFragment"
        private const val IS_UPCOMING = "IsUpcoming"

        /**
         * Create an instance of reservation fragment
         *
         * @param isUpcoming is upcoming reservation
         * @return an instance
         */
        @JvmStatic
        fun newInstance(isUpcoming: Boolean): ReservationFragment {
            // The flag travels in the arguments Bundle, which the framework restores when it
            // recreates the fragment.
            val fragment = ReservationFragment()
            val args = Bundle()
            args.putBoolean(IS_UPCOMING, isUpcoming)
            fragment.arguments = args
            return fragment
        }
    }
}
