/*
 * Shows the user's reservations as two tabbed list pages, with an import action in the activity's
 * shared toolbar. On start it either replaces itself with an account selector, when nobody is
 * logged in and the store is empty, or attaches the presenter and asks it to load.
 * showReservations then toggles the empty-state import panel and refreshes the live list pages.
 * The toolbar reference is set in onStart, so setupToolbar and updateImportVisibility must not run
 * before it.
 */
package app.reservations

import android.os.Bundle
import android.view.View
import app.account.ui.AccountFragment
import app.databinding.ReservationsBinding
import app.region.ReservationStore
import app.reservations.list.ReservationListFragment
import app.session.SessionManager
import com.ralvibex.consumer.R
import com.ralvibex.consumer.data.model.Reservation
import com.ralvibex.consumer.data.model.Restaurant
import com.ralvibex.consumer.ui.account.AccountSelectorFragment
import com.ralvibex.consumer.ui.importing.ImportReservationActivity
import com.ralvibex.consumer.ui.main.main.MainActivity
import com.ralvibex.consumer.ui.toolbars.MainToolbar
import java.util.Locale
import javax.inject.Inject

class ReservationsFragment: HiltViewBindingFragment<ReservationsBinding>(), ReservationsView {
    @Inject lateinit var presenter: ReservationsPresenterContract
    @Inject lateinit var reservationSource: ReservationStore
    @Inject lateinit var session: SessionManager
    private lateinit var toolbar: MainToolbar

    override fun showRestaurant(restaurant: Restaurant) {
    }

    /**
     * The passed list is ignored. Visibility is decided from reservationSource, so the store must
     * already hold the loaded data when this runs.
     */
    override fun showReservations(reservations: List<Reservation>) {
        updateImportVisibility()
        refreshTabs()
    }

    /**
     * With an empty store the in-layout import panel is shown and the toolbar action is hidden;
     * otherwise it is the reverse. Only one import entry point is visible at a time.
     */
    private fun updateImportVisibility() {
        if (reservationSource.getReservations().isEmpty()) {
            binding.importContainer.root.visibility = View.VISIBLE
            // The listener is set again each time the panel is shown. It launches the same
            // activity as the toolbar action.
            binding.importContainer.root.findViewById<View>(R.id.import_btn).setOnClickListener(::onEmptyImportClicked)
            toolbar.btnAction.visibility = View.GONE
        } else {
            binding.importContainer.root.visibility = View.GONE
            toolbar.btnAction.visibility = View.VISIBLE
        }
    }

    override fun createViewBinding() = ReservationsBinding.inflate(layoutInflater)

    override fun onStart() {
        super.onStart()

        // Throws if the fragment is not attached to a MainActivity, because the nullable cast is
        // forced with !!.
        toolbar = (activity as MainActivity?)!!.toolbar

        // Logged-out users who still have stored reservations see their list. Only the
        // logged-out-and-empty case is diverted.
        if (!session.isLoggedIn && reservationSource.getReservations().isEmpty()){
            requireFragmentManager().p()
                    .r(R.id.container, AccountSelectorFragment.factory.create(R.string.my_reservations, true), "AccountSelectorFragment")
                    .i()
        } else {
            requireFragmentManager().e1(AccountFragment.TAG, 1)
            // attachView runs before loadReservations and is paired with detachView in onStop.
            presenter.attachView(this)
            presenter.loadReservations()
        }

        // Runs in both branches, after toolbar is assigned. setupToolbar sets the action's text
        // and listener, and updateImportVisibility then decides whether the action is shown.
        setupToolbar()
        updateImportVisibility()
    }

    override fun onStop() {
        presenter.detachView()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The child fragment manager keeps the list pages owned by this fragment. refreshTabs
        // later casts this adapter back to ReservationsPagerAdapter.
        binding.viewPager.adapter = ReservationsPagerAdapter(childFragmentManager, context)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    private fun setupToolbar() {
        toolbar.hideSearchViews()

        toolbar.restaurantNameView.visibility = View.VISIBLE
        toolbar.restaurantNameView.setText(R.string.my_reservations)
        // The label is upper-cased with the device's default locale.
        toolbar.btnAction.text = resources.getString(R.string.import_action).toUpperCase(Locale.getDefault())
        toolbar.btnAction.setOnClickListener(::onImportClicked)
    }

    /**
     * Refreshes pages 0 and 1; a page that is not yet instantiated is skipped.
     */
    private fun refreshTabs() {
        (binding.viewPager.adapter as ReservationsPagerAdapter)
                .getRegisteredFragment(0)
                .let { it as? ReservationListFragment }
                ?.refresh()

        (binding.viewPager.adapter as ReservationsPagerAdapter)
                .getRegisteredFragment(1)
                .let { it as? ReservationListFragment }
                ?.refresh()
    }

    private fun onImportClicked(view: View) = ImportReservationActivity.launch(requireActivity())
    private fun onEmptyImportClicked(view: View) = ImportReservationActivity.launch(requireActivity())

    companion object
}
