/*
 * Shows the user's reservations in two tabs, or sends the user to the account selector when they
 * are logged out and have no stored reservations. The pager and its tab strip are built once for
 * each view in onViewCreated. The toolbar and the import panel are set up again on every onStart.
 * Otherwise onStart attaches the presenter and asks it to load reservations, and onStop detaches
 * it. When the presenter calls updateReservationsViews, the import panel is refreshed and both tab
 * lists are told to reload through the adapter's registered fragments.
 */
package com.ralvibex.consumer.ui.reservations.tabs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.ralvibex.consumer.R
import com.ralvibex.consumer.data.model.Reservation
import com.ralvibex.consumer.data.model.Restaurant
import com.ralvibex.consumer.data.repo.ReservationsRepository
import com.ralvibex.consumer.databinding.FragmentReservationsBinding
import com.ralvibex.consumer.domain.SessionManager
import com.ralvibex.consumer.ui.account.AccountSelectorFragment
import com.ralvibex.consumer.ui.account.info.AccountInfoFragment
import com.ralvibex.consumer.ui.importing.ImportReservationActivity
import com.ralvibex.consumer.ui.main.main.MainActivity
import com.ralvibex.consumer.ui.reservations.list.ReservationFragment
import com.ralvibex.consumer.ui.toolbars.MainToolbar
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class ReservationsFragment : Hilt_ReservationsFragment<FragmentReservationsBinding>(),
    ReservationsView {

    @Inject
    lateinit var reservationsPresenter: ReservationsPresenter

    @Inject
    lateinit var reservationsRepository: ReservationsRepository

    @Inject
    lateinit var sessionManager: SessionManager

    private lateinit var toolbar: MainToolbar

    companion object {
        const val TAG = "ReservationsFragment"

        fun newInstance() = ReservationsFragment()
    }

    override fun inflateLayout(): FragmentReservationsBinding {
        return FragmentReservationsBinding.inflate(layoutInflater)
    }

    override fun onStart() {
        super.onStart()

        // Both conditions must hold for the redirect, so a logged-out user who has stored
        // reservations still sees the lists.
        if (!sessionManager.isLoggedIn() && reservationsRepository.getReservations().isEmpty()) {
            parentFragmentManager.beginTransaction()
                .replace(
                    R.id.container,
                    AccountSelectorFragment.newInstance(R.string.my_reservations, true),
                    "AccountSelectorFragment"
                )
                .commit()
        } else {
            // Pops AccountInfoFragment and every entry above it off the back stack, if it is
            // there.
            parentFragmentManager.popBackStack(AccountInfoFragment.TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            reservationsPresenter.attachView(this)
            reservationsPresenter.onLoadReservations()
        }

        // The lateinit toolbar is first set here, so initToolbar and setUpImportCont must come
        // after this line. This runs in both branches and needs the host activity to be a
        // MainActivity.
        toolbar = (activity as MainActivity).getToolbar()
        initToolbar()
        setUpImportCont()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The child fragment manager makes this fragment the owner of the tab pages.
        binding.viewPagerRes.adapter = PagerAdapter(childFragmentManager, context)
        binding.tabLayoutRes.setupWithViewPager(binding.viewPagerRes)
    }

    override fun onStop() {
        reservationsPresenter.detachView()
        super.onStop()
    }

    override fun restaurantLoaded(restaurant: Restaurant) {
    }

    private fun setUpImportCont() {
        // The import panel and the toolbar action button are shown in turn. With no stored
        // reservations the panel appears and the button is hidden; otherwise it is the reverse.
        if (reservationsRepository.getReservations().isEmpty()) {
            binding.importCont.root.visibility = View.VISIBLE
            // import_btn is looked up inside the included import layout, and the !! fails if it is
            // missing.
            binding.importCont.root
                .findViewById<View>(R.id.import_btn)!!
                .setOnClickListener {
                    ImportReservationActivity.startActivity(requireActivity())
                }

            toolbar.btnAction.visibility = View.GONE
        } else {
            binding.importCont.root.visibility = View.GONE
            toolbar.btnAction.visibility = View.VISIBLE
        }
    }

    private fun reloadLists() {
        // Positions 0 and 1 are the upcoming and past pages. Both must be live, or
        // getRegisteredFragment throws; the casts also need them to be ReservationFragment
        // instances.
        var fragment = (binding.viewPagerRes.adapter as PagerAdapter).getRegisteredFragment(0) as ReservationFragment
        fragment.reloadList()

        fragment = (binding.viewPagerRes.adapter as PagerAdapter).getRegisteredFragment(1) as ReservationFragment
        fragment.reloadList()
    }

    private fun initToolbar() {
        with(toolbar) {
            hideAllItems()
            restaurantNameView.visibility = View.VISIBLE
            restaurantNameView.setText(R.string.my_reservations)

            // The label is the import string upper-cased in the device's default locale.
            btnAction.text = this@ReservationsFragment.resources.getString(R.string.import_action).uppercase(Locale.getDefault())
            btnAction.setOnClickListener {
                ImportReservationActivity.startActivity(requireActivity())
            }
        }
    }

    override fun updateReservationsViews(reservations: List<Reservation>) {
        // Refreshes the import panel from the repository first, then tells both tab pages to
        // reload.
        setUpImportCont()
        reloadLists()
    }
}
