/*
 * Shows the logged-in account's name, phone, email and number of upcoming reservations, and offers
 * sign-out, account deletion and an edit menu entry. Both presenters are attached in onStart and
 * detached in onStop, and onStart also asks for reservations; the result arrives through
 * updateReservationsViews, which stores it in the repository and redraws the count. onResume
 * refills the fields from the session and from the repository's cached upcoming list. Sign-out and
 * a successful deletion both clear the session, report the logout to Mixpanel and finish the
 * hosting activity.
 */
package com.ralvibex.consumer.ui.account.info

import android.app.AlertDialog
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import com.ralvibex.consumer.R
import com.ralvibex.consumer.data.model.Reservation
import com.ralvibex.consumer.data.model.Restaurant
import com.ralvibex.consumer.data.repo.ReservationsRepository
import com.ralvibex.consumer.databinding.FragmentAccountInfoBinding
import com.ralvibex.consumer.domain.SessionManager
import com.ralvibex.consumer.ui.account.AccountActivity
import com.ralvibex.consumer.ui.reservations.tabs.ReservationsPresenter
import com.ralvibex.consumer.ui.reservations.tabs.ReservationsView
import com.ralvibex.consumer.utils.MixpanelUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AccountInfoFragment : Hilt_AccountInfoFragment<FragmentAccountInfoBinding>(), ReservationsView,
    AccountInfoView {
    @Inject
    lateinit var accountInfoPresenter: AccountInfoPresenter

    @Inject
    lateinit var reservationsPresenter: ReservationsPresenter

    @Inject
    lateinit var reservationsRepository: ReservationsRepository

    @Inject
    lateinit var sessionManager: SessionManager

    override fun inflateLayout() = FragmentAccountInfoBinding.inflate(layoutInflater)

    override fun onStart() {
        super.onStart()
        // Both views are attached before the load is requested so the presenter has a target for
        // its result.
        reservationsPresenter.attachView(this)
        accountInfoPresenter.attachView(this)
        reservationsPresenter.onLoadReservations()
    }

    /**
     * Reservations are the only data this screen takes from the reservations presenter, so
     * restaurant results are ignored.
     */
    override fun restaurantLoaded(restaurant: Restaurant) = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu is not invoked and the edit item never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_edit, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the edit item is handled here; any other item goes to the superclass.
        return if (item.itemId == R.id.editMenuItem) {
            AccountActivity.startEdit(requireActivity())
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a session there is no account to show, so the screen pops itself and skips all
        // setup.
        if (!sessionManager.isLoggedIn()) {
            requireFragmentManager().popBackStack()
            return
        }
        binding.btnSignOut.setOnClickListener { signOut() }

        // phone setup
        val phone = requireContext().resources.getString(R.string.phone_number)
        binding.phone.setupInput(phone, 0)
        // email setup
        val email = requireContext().resources.getString(R.string.e_mail_address)
        binding.mail.setupInput(email, 0)

        // The fields are display-only; editing is reached through the edit menu item.
        binding.phone.disable()
        binding.mail.disable()

        binding.tvDeleteAccount.setOnClickListener {
            val dialog = AlertDialog.Builder(activity)
                .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .setPositiveButton(getString(R.string.delete_account_button_label)) { _, _ ->
                    accountInfoPresenter.deleteAccount(sessionManager.account?.id()!!)
                }
                .setMessage(getString(R.string.delete_account_message))
                .setTitle(getString(R.string.delete_account_title))
                .create()
            dialog.show()

            // getButton is called after show() because the dialog's buttons exist only once it has
            // been shown.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
        }

    }

    override fun onResume() {
        super.onResume()
        hideLoadingDialog()
        // Fields are refilled on every resume so changes made on the edit screen appear on return.
        // Without a logged-in account there is nothing to show, so the refill is skipped.
        val account = sessionManager.account ?: return
        binding.phone.value = account.phone()
        binding.mail.value = account.email()
        // A first name "Ana" and last name "Silva" give "Ana Silva".
        binding.nameTextView.text = String.format(
            "%s %s",
            account.firstName(),
            account.lastName()
        )
        // This count comes from whatever the repository already holds; updateReservationsViews
        // redraws it when the load started in onStart returns.
        showReservationAmount(reservationsRepository.upcomingReservations.size)
    }

    override fun onStop() {
        // The presenters are detached before super.onStop, so nothing they deliver after this
        // point reaches the fragment.
        reservationsPresenter.detachView()
        accountInfoPresenter.detachView()
        super.onStop()
    }

    /**
     * Zero or a negative count shows no_reservations, 1 shows one_reservation, and 3 shows
     * few_reservations with "3" substituted.
     */
    private fun showReservationAmount(amountOfReservations: Int) {
        if (amountOfReservations > 0) {
            if (amountOfReservations == 1) {
                binding.reservationAmountTextView.setText(R.string.one_reservation)
            } else {
                binding.reservationAmountTextView.text =
                    String.format(getString(R.string.few_reservations), amountOfReservations.toString())
            }
        } else {
            binding.reservationAmountTextView.setText(R.string.no_reservations)
        }
    }

    private fun signOut() {
        // The session is cleared and the logout tracked only when the user confirms with Ok;
        // Cancel just dismisses the dialog.
        val dialog = AlertDialog.Builder(activity)
            .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
            .setPositiveButton("Ok") { dialog, _ ->
                sessionManager.invalidateAccount()
                MixpanelUtils.onUserLogout(requireContext())
                dialog.dismiss()
                showRestaurantList()
            }
            .setMessage("Do you want to sign out?")
            .setTitle("Eat")
        dialog.show()
    }

    private fun showRestaurantList() {
        // It starts nothing itself; it only finishes the hosting activity.
        requireActivity().finish()
    }

    override fun updateReservationsViews(reservations: List<Reservation>) {
        // The list is stored first so upcomingReservations reflects it, both here and when
        // onResume reads it later.
        reservationsRepository.setReservations(reservations)
        showReservationAmount(reservationsRepository.upcomingReservations.size)
    }

    override fun onAccountDeleted() {
        // These are the same steps as a confirmed sign-out, run once the presenter reports a
        // successful delete.
        sessionManager.invalidateAccount()
        MixpanelUtils.onUserLogout(requireContext())
        showRestaurantList()
    }

    override fun showDeleteAccountError() {
        showErrorDialog(
            requireView(),
            getString(R.string.error),
            getString(R.string.error_text)
        )
    }

    companion object {
        @JvmField
        val TAG: String = "AccountInfoFragment"

        @JvmStatic
        fun newInstance(): AccountInfoFragment {
            // No arguments are passed; the fragment reads everything from the session and the
            // repository.
            return AccountInfoFragment()
        }
    }
}
