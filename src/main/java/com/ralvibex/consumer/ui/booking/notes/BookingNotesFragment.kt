/*
 * Collects the guest's name, e-mail, phone and special-request notes for a pending reservation,
 * then moves on to the next booking step. The fragment is a passive view: it attaches itself to
 * the injected presenter, forwards note edits and confirm or sign-up clicks to it, and the
 * presenter calls back through BookingNotesView to fill fields, show errors or report success. The
 * preference and payment read from the arguments bundle are carried forward unchanged into the
 * next fragment or the login dialog. The country picker runs as a separate activity and shares its
 * choice through CountryRepository.
 */
package com.ralvibex.consumer.ui.booking.notes

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.InputType
import android.view.View
import com.ralvibex.consumer.R
import com.ralvibex.consumer.data.model.Preference
import com.ralvibex.consumer.data.model.Reservation
import com.ralvibex.consumer.data.repo.CountryRepository
import com.ralvibex.consumer.databinding.FragmentBookingNotesBinding
import com.ralvibex.consumer.ui.account.country.CountrySelectorActivity
import com.ralvibex.consumer.ui.booking.confirm.BookingConfirmFragment
import com.ralvibex.consumer.ui.booking.login.LoginDialogFragment
import com.ralvibex.consumer.ui.booking.password.PasswordInputFragment
import com.ralvibex.consumer.utils.KeyboardUtils
import com.ralvibex.consumer.utils.MixpanelUtils
import com.jakewharton.rxbinding.widget.RxTextView
import dagger.hilt.android.AndroidEntryPoint
import androidx.fragment.app.Fragment
import javax.inject.Inject
import org.joda.time.LocalDateTime
import org.parceler.Parcels

@AndroidEntryPoint
class BookingNotesFragment : Hilt_BookingNotesFragment<FragmentBookingNotesBinding>(), BookingNotesView {

        @Inject
        lateinit var presenter: BookingNotesPresenter

        @Inject
        lateinit var sharedPreferences: SharedPreferences
        @Inject
        lateinit var countryRepository: CountryRepository

        /**
         * Unwrapped from the arguments in onCreate and stays null when no arguments were set; it
         * is only forwarded, never edited here.
         */
        private var preference: Preference? = null
        /**
         * Opaque payment value from the arguments, forwarded as-is to the next screen and to the
         * login dialog.
         */
        private var payment: String? = null;

        override fun inflateLayout(): FragmentBookingNotesBinding {
                return FragmentBookingNotesBinding.inflate(layoutInflater)
        }

        override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                // A fragment built without getInstance has no arguments, so both fields stay null.
                if (arguments != null) {
                        preference = Parcels.unwrap(requireArguments().getParcelable(KEY_PREFERENCE))
                        payment = requireArguments().getString(KEY_PAYMENT)
                }

        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
                super.onViewCreated(view, savedInstanceState)
                // Attaching before init gives the presenter a view to call back into while it
                // initialises.
                presenter.attachView(this)
                // Mixpanel timeEvent starts a timer so the later tracked booking-confirmed event
                // carries the elapsed time since this screen opened.
                MixpanelUtils.timeEvent(context, MixpanelUtils.EventName.BOOKING_CONFIRMED)
                presenter.init()

                // Bind notes
                val subscription = RxTextView.textChanges(binding.notes.getEditTextView())
                        .map { obj: CharSequence -> obj.toString() }
                        .subscribe { data -> presenter.onNoteChanged(data) }
                // The presenter keeps the subscription and releases it when the view is detached,
                // so the text listener does not outlive the view.
                presenter.unsubscribeOnDetach(subscription)

                binding.btnBack.setOnClickListener { v -> requireActivity().onBackPressed() }

                //Setup country flag inside number
                binding.phoneNumber.flag!!.setOnClickListener { v -> openCountrySelector() }

                binding.name.setupInput(resources.getString(R.string.first_and_last_name), InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME)
                binding.email.setupInput(resources.getString(R.string.e_mail_address), InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                binding.notes.setupInput(resources.getString(R.string.special_request_optional), InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME)
        }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                super.onActivityResult(requestCode, resultCode, data)
                // 11 is the request code used when opening the country selector
                if (resultCode == Activity.RESULT_OK && requestCode == 11) {
                        // The selector reports its choice through the shared CountryRepository
                        // rather than the result Intent, so data is not read.
                        binding.phoneNumber.updatePhoneNumber(countryRepository.selectedCountry)
                }
        }

        private fun openCountrySelector() {
                // Seeds the repository with the current country before launching; onActivityResult
                // reads the same field back.
                countryRepository.selectedCountry = binding.phoneNumber.selectedCountry
                CountrySelectorActivity.startForResult(this, 11)
        }

        override fun onDestroyView() {
                super.onDestroyView()
                // Pairs with attachView in onViewCreated, so a recreated view attaches again.
                presenter.detachView()
        }

        override fun onReservationSuccess(reservation: Reservation, needToChangePassword: Boolean) {
                // One bundle serves both destinations: payment and preference pass through under
                // their usual keys, and the reservation is Parceler-wrapped under "RESERVATION".
                val bundle = Bundle().apply {
                        putString(BookingNotesFragment.KEY_PAYMENT, payment)
                        putParcelable("RESERVATION", Parcels.wrap(reservation))
                        putParcelable(KEY_PREFERENCE, Parcels.wrap(preference))
                }

                // Navigate to the next fragment (password input or booking confirmation)
                if (needToChangePassword) {
                        // Either branch yields a fragment that the let block swaps into
                        // R.id.content with a back-stack entry, so Back returns to this form.
                        PasswordInputFragment.newInstance().apply { arguments = bundle }
                } else {
                        BookingConfirmFragment.newInstance().apply { arguments = bundle }
                }.let { fragment ->
                        requireFragmentManager().beginTransaction()
                                .replace(R.id.content, fragment)
                                .addToBackStack("BookingNotesToBookingConfirm")
                                .commit()
                }
        }

        override fun showBookingInfo(covers: Int, dateTime: LocalDateTime) {
                // getQuantityString picks the plural form from covers and also formats covers into
                // it.
                binding.coversTextView.text = resources.getQuantityString(R.plurals.person, covers, covers)
                // "EEE, MMM dd" gives the abbreviated weekday, abbreviated month and two-digit
                // day; "hh:mm aa" is 12-hour time, so 19:30 shows as 07:30 PM.
                binding.dateTextView.text = dateTime.toString(FORMAT_DATE)
                binding.timeTextView.text = dateTime.toString(FORMAT_TIME)
        }

        companion object {


                const val FORMAT_DATE = "EEE, MMM dd"
                const val FORMAT_TIME = "hh:mm aa"
                /**
                 * Keys are shared by getInstance, onCreate and the bundle built in
                 * onReservationSuccess.
                 */
                const val KEY_PREFERENCE = "PREFERENCE"
                const val KEY_PAYMENT = "PAYMENT"

                @JvmStatic
                fun getInstance(preference: Preference?, payment: String?): Fragment {
                        val fragment = BookingNotesFragment()
                        val args = Bundle()
                        args.putParcelable(KEY_PREFERENCE, Parcels.wrap(preference))
                        args.putString(KEY_PAYMENT, payment)
                        fragment.arguments = args
                        return fragment
                }
        }

        override fun showPhone(phone: String?) {
                // A null phone from the presenter throws here because of the non-null assertion.
                binding.phoneNumber.setPhoneNumber(phone!!, sharedPreferences)
        }

        override fun showNotes(notes: String?) {
                binding.notes.value = notes
        }

        /**
         * When needToHide is true, name and e-mail are hidden and confirm books directly;
         * otherwise confirm sends name, e-mail and phone to onSignUp.
         */
        override fun disableSignUp(needToHide: Boolean) {
                // The presenter is given the preference id only when both the preference and its
                // id are present.
                if (preference != null) {
                        if (preference!!.id != null) {
                                presenter.setPreferenceId(preference!!.id)
                        }
                }
                // Replaces any earlier listener, so the most recent needToHide value decides which
                // path the button takes.
                binding.btnConfirm.setOnClickListener {
                        if (needToHide) {
                                // The phone widget is handed over before onConfirm is called.
                                presenter.setPhoneNumber(binding.phoneNumber)
                                presenter.onConfirm()
                                KeyboardUtils.hideKeyboard(requireActivity())
                        } else {
                                presenter.onSignUp(binding.name.value,
                                 binding.email.value,
                                 binding.phoneNumber.phoneNumber,
                                 binding.phoneNumber)
                        }
                }
                binding.email.visibility = if (needToHide) View.GONE else View.VISIBLE
                binding.name.visibility = if (needToHide) View.GONE else View.VISIBLE
        }

        override fun showRestaurantName(name: String?) {
                binding.title.text = name
        }

        override fun showEmailError(alertId: Int) {
                    showErrorDialog(binding.email,
                            resources.getString(R.string.title_activity_booking),
                        getString(alertId))
        }

        override fun showNameError(alertId: Int) {
                    showErrorDialog(binding.name,
                            resources.getString(R.string.title_activity_booking),
                        getString(alertId))
        }

        override fun showPhoneError(alertId: Int) {
                    // Always shows the invalid-phone message under the reservation alert title,
                    // attached to the number field.
                    showErrorDialog(binding.phoneNumber.number,
                            resources.getString(R.string.alert_title_reservation),
                        resources.getString(R.string.alert_phone_number_invalid))
        }

        override fun showLogin() {
                // Pre-fills the dialog with the typed e-mail and passes along the same preference
                // and payment.
                LoginDialogFragment.newInstance(binding.email.value, preference, payment)
                        .show(requireFragmentManager(), LoginDialogFragment.TAG)
        }

        override fun showNotesFromRestaurant(notesText: String?) {
                binding.notesFromRestaurant.setText(notesText)
        }
}
