/*
 * Drives the booking-notes screen, where a guest enters a name, email, phone number, special
 * request and marketing consent for a reservation. The fragment acts as the view of
 * ReservationPresenter. onViewCreated attaches it and starts the presenter, the presenter fills
 * the screen through the BookingNotesView methods, and onDestroyView detaches it again. Typed
 * notes are streamed to the presenter as Strings. The confirm button goes either to
 * submitReservation or to the phone-number path, depending on the customer mode. The preference
 * and payment method arrive as arguments and are passed on to the confirmation, sync or login
 * screens.
 */
package app.booking.notes;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.data.model.Preference;
import com.ralvibex.consumer.data.model.Reservation;
import com.ralvibex.consumer.ui.account.country.CountrySelectorActivity;
import com.ralvibex.consumer.ui.account.view.InputView;
import com.ralvibex.consumer.ui.account.view.PhoneNumber;
import com.ralvibex.consumer.ui.account.view.PrefixEditText;

import confirmation.ConfirmationFragment;

import app.databinding.FragmentBookingNotesBinding;

import app.booking2.LoginDialogFragment;

import ec.k_2;

import app.view.BasePresenter;

import od.f_2;

import org.joda.time.LocalDateTime;

import app.region.CountryStore;

import sb.v_2;

import sync.SyncFragment;

import app.analytics.KeyboardHelper;
import app.analytics.MixpanelTracker;

import vd.e_2;

public final class BookingNotesFragment extends HiltBaseFragment<FragmentBookingNotesBinding> implements BookingNotesView {
    public static final Companion Companion = new Companion();
    /**
     * These fields are public so that BookingNotesFieldInjector can assign them. onViewCreated
     * calls methods on presenter, so presenter has to be set before the view is created.
     */
    public SharedPreferences preferences;
    public ReservationPresenter presenter;
    public CountryStore countryPicker;

    /**
     * Read back from the PREFERENCE and PAYMENT arguments in onCreate. Both stay null when the
     * fragment has no arguments, and both are passed unchanged to the next screens.
     */
    private Preference preference;
    private String paymentMethod;

    /**
     * The private constructor leaves the static Companion field as the only instance of this
     * factory holder.
     */
    public static final class Companion {

        private Companion() {
        }

        /**
         * Writes the same PREFERENCE and PAYMENT keys that onCreate reads. A fragment created
         * without this factory starts with a null preference and payment method.
         */
        public Fragment newInstance(final Preference preference, final String paymentMethod) {
            BookingNotesFragment instance = new BookingNotesFragment();
            Bundle arguments = new Bundle();
            arguments.putParcelable("PREFERENCE", f_2.c(preference));
            arguments.putString("PAYMENT", paymentMethod);
            instance.setArguments(arguments);
            return instance;
        }
    }

    @Override
    protected FragmentBookingNotesBinding createBinding() {
        final FragmentBookingNotesBinding inflate = FragmentBookingNotesBinding.inflate(getLayoutInflater());
        k_2.e(inflate, "inflate(layoutInflater)");
        return inflate;
    }

    /**
     * Builds the next screen's arguments from the stored payment method, the new reservation and
     * the current preference. When sync is true the bundle goes to SyncFragment, otherwise to
     * ConfirmationFragment.
     */
    @Override
    public void openConfirmation(final Reservation reservation, final boolean sync) {
        k_2.f(reservation, "reservation");
        Bundle arguments = new Bundle();
        arguments.putString("PAYMENT", this.paymentMethod);
        arguments.putParcelable("RESERVATION", f_2.c(reservation));
        arguments.putParcelable("PREFERENCE", f_2.c(this.preference));

        final Fragment fragment = sync ? SyncFragment.Companion.newInstance() : ConfirmationFragment.Companion.newInstance();
        fragment.setArguments(arguments);

        requireFragmentManager().p()
                .q(R.id.content, fragment)
                .g("BookingNotesToBookingConfirm").i();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to result code -1 with request code 11, which is the code
        // openCountrySelector starts with. The country is read back from the shared countryPicker
        // store, which openCountrySelector seeded with the field's previous selection.
        if (resultCode == -1 && requestCode == 11) {
            PhoneNumber phoneNumber = getBinding().phoneNumber;
            CountryStore countryStore = this.countryPicker;
            k_2.c(countryStore);
            phoneNumber.setSelectedCountry(countryStore.getCountry());
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments is reached only after the null check, so it finds arguments here.
        if (getArguments() != null) {
            this.preference = (Preference) f_2.a(requireArguments().getParcelable("PREFERENCE"));
            this.paymentMethod = requireArguments().getString("PAYMENT");
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with attachView in onViewCreated, so each created view is attached once and
        // detached once.
        super.onDestroyView();
        BasePresenter basePresenter = this.presenter;
        k_2.c(basePresenter);
        basePresenter.detachView();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        k_2.f(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Captured for the static click handlers, which take the fragment as an explicit
        // parameter.
        final BookingNotesFragment fragment = this;
        ReservationPresenter reservationPresenter = this.presenter;
        k_2.c(reservationPresenter);
        // The presenter is attached before start, so any BookingNotesView callback it makes while
        // starting reaches this fragment.
        reservationPresenter.attachView(this);

        MixpanelTracker.INSTANCE.trackEvent(getContext(), MixpanelTracker.Event.BOOKING_CONFIRMED);

        reservationPresenter = this.presenter;
        k_2.c(reservationPresenter);

        reservationPresenter.start();

        final BasePresenter basePresenter = reservationPresenter;
        // The first lambda turns each value from the notes input into a String through
        // CharSequenceToString. The second lambda gives that String to notesHandler, which
        // forwards it to updateNotes.
        final e_2 observable = w9.e_2.a(getBinding().notesInput.getEditTextView())
                .B(value -> mapToString(CharSequenceToString.INSTANCE, value));
        // invoke casts each value to String. This holds because the mapping lambda above produces
        // Strings. The presenter field is read again on every change rather than captured once.
        final dc.l_2 notesHandler = new dc.l_2() {

            public void onNotesChanged(String text) {
                ReservationPresenter reservationPresenter = BookingNotesFragment.this.presenter;
                k_2.c(reservationPresenter);
                reservationPresenter.updateNotes(text);
            }

            @Override
            public Object invoke(Object value) {
                onNotesChanged((String) value);
                return v_2.a;
            }
        };

        final vd.l_2 notesSub = observable.L(value -> consumeEvent(notesHandler, value));
        k_2.e(notesSub, "override fun onViewCreat…RSON_NAME\n        )\n    }");
        // The fragment keeps no reference to this subscription; only the presenter receives it,
        // through addSubscription.
        basePresenter.addSubscription(notesSub);

        // Back is delegated to the hosting activity's onBackPressed.
        getBinding().backButton.setOnClickListener(v -> onBackClick(fragment, v));

        final View countryPickerView = getBinding().phoneNumber.countryView;
        k_2.c(countryPickerView);
        // Only the country area of the phone field opens the selector, not the number input.
        countryPickerView.setOnClickListener(v -> onCountryClick(fragment, v));

        // The name and notes fields get the same input type value (97), while the email field gets
        // a different one (33).
        getBinding().nameInput.setLabelAndInputType(getResources().getString(R.string.first_and_last_name), 97);
        getBinding().emailInput.setLabelAndInputType(getResources().getString(R.string.e_mail_address), 33);
        getBinding().notesInput.setLabelAndInputType(getResources().getString(R.string.special_request_optional), 97);
    }

    /**
     * The callback's result is cast to String. For CharSequenceToString this holds, because
     * convert returns toString of its input.
     */
    private static final String mapToString(final dc.l_2 callback, final Object value) {
        k_2.f(callback, "$tmp0");
        return (String) callback.invoke(value);
    }

    /**
     * The callback's return value is dropped, so the subscriber performs only the side effect.
     */
    private static final void consumeEvent(final dc.l_2 callback, final Object value) {
        k_2.f(callback, "$tmp0");
        callback.invoke(value);
    }

    private static final void onBackClick(final BookingNotesFragment this$0, final View view) {
        k_2.f(this$0, "this$0");
        this$0.requireActivity().onBackPressed();
    }

    private static final void onCountryClick(final BookingNotesFragment this$0, final View view) {
        k_2.f(this$0, "this$0");
        this$0.openCountrySelector();
    }

    /**
     * Confirm handler in customer mode. It hands the phone field itself to the presenter, asks the
     * presenter to show the exit dialog, then hides the soft keyboard for the activity. Name and
     * email are not read, because setCustomerMode hides those inputs in this mode.
     */
    private static final void onPhoneNumberClick(final BookingNotesFragment this$0, final View view) {
        k_2.f(this$0, "this$0");
        ReservationPresenter reservationPresenter = this$0.presenter;
        k_2.c(reservationPresenter);

        final PhoneNumber phoneNumber = this$0.getBinding().phoneNumber;
        k_2.e(phoneNumber, "binding.phoneNumber");

        reservationPresenter.setPhoneNumber(phoneNumber);

        reservationPresenter = this$0.presenter;
        k_2.c(reservationPresenter);
        reservationPresenter.showExitDialog();

        KeyboardHelper keyboardHelper = KeyboardHelper.INSTANCE;
        final androidx.fragment.app.FragmentActivity requireActivity = this$0.requireActivity();
        k_2.e(requireActivity, "requireActivity()");
        keyboardHelper.hideKeyboard(requireActivity);
    }

    /**
     * Confirm handler outside customer mode. It reads name, email, phone text, the phone field
     * itself and the marketing checkbox at click time, and passes all of them to
     * submitReservation.
     */
    private static final void onSubmitClick(final BookingNotesFragment this$0, final View view) {
        k_2.f(this$0, "this$0");
        final ReservationPresenter reservationPresenter = this$0.presenter;
        k_2.c(reservationPresenter);
        reservationPresenter.submitReservation(
                this$0.getBinding().nameInput.getValue(),
                this$0.getBinding().emailInput.getValue(),
                this$0.getBinding().phoneNumber.getPhoneNumber(),
                this$0.getBinding().phoneNumber,
                this$0.getBinding().cbMarketing.isChecked());
    }

    /**
     * Seeds the shared country store with the phone field's current country, then starts the
     * selector with request code 11. onActivityResult checks that code and reads the result back
     * from the same store.
     */
    private final void openCountrySelector() {
        CountryStore countryStore = this.countryPicker;
        k_2.c(countryStore);

        countryStore.setCountry(getBinding().phoneNumber.getSelectedCountry());

        CountrySelectorActivity.Companion companion = CountrySelectorActivity.Companion;
        companion.startForResult(this, 11);
    }

    @Override
    public void setCustomerMode(final boolean asCustomer) {
        // The preference id goes to the presenter only when both the preference and its id are
        // non-null. Without arguments the preference is null, so this step is skipped.
        if (this.preference != null) {
            k_2.c(this.preference);
            if (this.preference.getId() != null) {
                final ReservationPresenter reservationPresenter = this.presenter;
                k_2.c(reservationPresenter);

                Preference value = this.preference;
                k_2.c(value);
                reservationPresenter.setPreferenceId(value.getId());
            }
        }

        final View confirmButton = getBinding().confirmButton;
        View.OnClickListener listener;
        final BookingNotesFragment fragment = this;
        // Each call replaces the earlier listener, so the latest mode decides what confirm does.
        // For example, true routes clicks to onPhoneNumberClick and hides name and email; false
        // routes them to onSubmitClick and shows both fields.
        if (asCustomer) {
            listener = v -> onPhoneNumberClick(fragment, v);
        } else {
            listener = v -> onSubmitClick(fragment, v);
        }
        confirmButton.setOnClickListener(listener);
        getBinding().emailInput.setVisibility((asCustomer) ? View.GONE : View.VISIBLE);
        getBinding().nameInput.setVisibility((asCustomer) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setMarketingVisible(final boolean isVisible) {
        View marketing = this.getBinding().cbMarketing;
        k_2.e(marketing, "binding.cbMarketing");
        // GONE removes the checkbox from the layout, but onSubmitClick still reads its checked
        // state.
        marketing.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPhoneNumber(String text) {
        final PhoneNumber phoneNumberInput = this.getBinding().phoneNumber;
        k_2.c(text);
        SharedPreferences preferences = this.preferences;
        // The injected SharedPreferences go into the phone field together with the text.
        phoneNumberInput.setPhoneNumber(text, preferences);
    }

    @Override
    public void setSpecialRequest(String text) {
        getBinding().notesInput.setValue(text);
    }

    @Override
    public void setSummaryText(String text) {
        getBinding().titleView.setText(text);
    }

    @Override
    public void setTotalText(String text) {
        // The total text is shown in the restaurantNotes view.
        getBinding().restaurantNotes.setText(text);
    }

    @Override
    public void showConfirmDialog() {
        // Passes the email input's value at this moment, plus the stored preference and payment
        // method, to the login dialog.
        final LoginDialogFragment create =
                LoginDialogFragment.factory.newInstance(this.getBinding().emailInput.getValue(), this.preference, this.paymentMethod);
        create.show(this.requireFragmentManager(), LoginDialogFragment.TAG);
    }

    @Override
    public void showEmailError(int alertId) {
        // Uses the booking title and the alertId message, and passes them to showAlert together
        // with the email input.
        final InputView emailInput = getBinding().emailInput;
        String title = getResources().getString(R.string.title_activity_booking);
        k_2.e(title, "resources.getString(R.st…g.title_activity_booking)");
        String message = getString(alertId);
        k_2.e(message, "getString(alertId)");
        showAlert(emailInput, title, message);
    }

    @Override
    public void showFirstNameError(int alertId) {
        // Same pattern as showEmailError, but the alert is given the name input.
        final InputView nameInput = getBinding().nameInput;
        String title = getResources().getString(R.string.title_activity_booking);
        k_2.e(title, "resources.getString(R.st…g.title_activity_booking)");
        String message = getString(alertId);
        k_2.e(message, "getString(alertId)");
        showAlert(nameInput, title, message);
    }

    @Override
    public void showGuestsAndTime(int covers, LocalDateTime dateTime) {
        k_2.f(dateTime, "dateTime");
        FragmentBookingNotesBinding binding = this.getBinding();
        // covers both selects the plural form and fills its placeholder. For example, 2 yields the
        // plural string formatted with 2.
        String string = this.getResources().getQuantityString(R.plurals.person, covers, covers);
        binding.coversText.setText(string);
        binding = this.getBinding();
        // The Joda patterns give, for example, "Fri, Mar 07" and "07:30 PM" for 7:30 in the
        // evening in an English locale.
        string = dateTime.toString("EEE, MMM dd");
        binding.dateText.setText(string);
        binding = this.getBinding();
        string = dateTime.toString("hh:mm aa");
        binding.timeText.setText(string);
    }

    @Override
    public void showPhoneError(int alertId) {
        // The title and message both come from fixed resources, and the alert is given the edit
        // text inside the phone field.
        final PrefixEditText phoneNumberEditText = this.getBinding().phoneNumber.phoneEditText;
        String title = this.getResources().getString(R.string.alert_title_reservation);
        k_2.e(title, "resources.getString(R.st….alert_title_reservation)");
        String message = this.getResources().getString(R.string.alert_phone_number_invalid);
        k_2.e(message, "resources.getString(R.st…ert_phone_number_invalid)");
        this.showAlert(phoneNumberEditText, title, message);
    }
}
