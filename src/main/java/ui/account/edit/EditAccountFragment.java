/*
 * Lets a signed-in user edit their account. onViewCreated fills the inputs from the account held
 * by sessionManager and, when the host is AccountActivity, wires the toolbar's Done and back
 * buttons. Done runs validateInputs, which stops at the first bad field and shows an alert on it,
 * and only then has buildRequestAccount collect the form for submitAccount. submitAccount sends
 * the request through authClient and chains ResponseToAccount, AttachSessionToken, StoreSession,
 * SaveAccountLocally and FinishOnSuccess, with showError on failure. The phone field's country
 * goes into countryStore before CountrySelectorActivity is launched with request code 11 and is
 * read back from there in onActivityResult.
 */
package ui.account.edit;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.ralvibex.consumer.R;
import api.consumer.ReservationClient;
import app.analytics.MixpanelTracker;
import app.databinding.AccountCreateEditBinding;
import app.region.CountryStore;
import com.ralvibex.consumer.data.model.Account;
import com.ralvibex.consumer.data.model.request.RequestAccount;
import com.ralvibex.consumer.ui.account.AccountActivity;
import com.ralvibex.consumer.ui.account.country.CountrySelectorActivity;
import com.ralvibex.consumer.ui.account.view.InputView;
import com.ralvibex.consumer.ui.account.view.PhoneNumber;
import com.ralvibex.consumer.ui.toolbars.ActionToolbar;

import ec.k_2;
import session.SessionManager;
import validation.InputValidator;

import java.util.Locale;

public final class EditAccountFragment extends HiltInjectedFragment<AccountCreateEditBinding> {
    /**
     * Shared factory, built through the public constructor whose marker argument is ignored.
     */
    public static final Factory companion = new Factory(null);
    /**
     * The four dependencies stay null until EditAccountMembersInjector assigns them; they are
     * public so its static setters can write them from outside the class.
     */
    public ReservationClient authClient;
    public CountryStore countryStore;
    public SessionManager sessionManager;
    public SharedPreferences preferences;

    /**
     * Snapshots the widgets' current values at call time; onDoneClicked calls it only after
     * validateInputs has returned true, so the request reflects a form that passed every check.
     */
    private final RequestAccount buildRequestAccount() {
        RequestAccount requestAccount = new RequestAccount();
        requestAccount.firstName = getBinding().firstNameInput.getValue();
        requestAccount.lastName = getBinding().lastNameInput.getValue();
        requestAccount.email = getBinding().emailInput.getValue();
        requestAccount.phone = getBinding().phoneNumber.getPhoneNumber();
        requestAccount.password = getBinding().passwordInput.getValue();
        requestAccount.passwordConfirmation = getBinding().passwordInput.getValue();
        requestAccount.marketingOptIn = getBinding().marketingCheckBox.isChecked();
        return requestAccount;
    }

    /**
     * Delegates to the host activity's back handling, so the toolbar back button behaves like the
     * system back key.
     */
    private static final void onBackClicked(EditAccountFragment editAccountFragment, View view) {
        k_2.f(editAccountFragment, "this$0");
        editAccountFragment.requireActivity().onBackPressed();
    }

    // A null value counts as filled in; only an empty value is rejected.
    private final boolean validateInputs() {
        // Checks run in a fixed order (first name, last name, email, phone, password) and the
        // first failure shows an alert with the shared edit-account title, anchored on that view,
        // then returns false, so later fields are not examined.
        CharSequence value = getBinding().firstNameInput.getValue();
        if (value != null && value.length() == 0) {
            InputView inputView = getBinding().firstNameInput;
            String string = getResources().getString(R.string.alert_title_account_edit);
            k_2.e(string, "resources.getString(R.st…alert_title_account_edit)");
            String string2 = getResources().getString(R.string.alert_empty_first_name);
            k_2.e(string2, "resources.getString(R.st…g.alert_empty_first_name)");
            showAlert(inputView, string, string2);
            return false;
        }
        CharSequence value2 = getBinding().lastNameInput.getValue();
        if (value2 != null && value2.length() == 0) {
            InputView inputView2 = getBinding().lastNameInput;
            String string3 = getResources().getString(R.string.alert_title_account_edit);
            k_2.e(string3, "resources.getString(R.st…alert_title_account_edit)");
            String string4 = getResources().getString(R.string.alert_empty_last_name);
            k_2.e(string4, "resources.getString(R.st…ng.alert_empty_last_name)");
            showAlert(inputView2, string3, string4);
            return false;
        }
        CharSequence value3 = getBinding().emailInput.getValue();
        if (value3 != null && value3.length() == 0) {
            InputView inputView3 = getBinding().emailInput;
            String string5 = getResources().getString(R.string.alert_title_account_edit);
            k_2.e(string5, "resources.getString(R.st…alert_title_account_edit)");
            String string6 = getResources().getString(R.string.alert_empty_email);
            k_2.e(string6, "resources.getString(R.string.alert_empty_email)");
            showAlert(inputView3, string5, string6);
            return false;
        } else if (!InputValidator.Companion.isValidEmail(getBinding().emailInput.getValue())) {
            InputView inputView4 = getBinding().emailInput;
            String string7 = getResources().getString(R.string.alert_title_account_edit);
            k_2.e(string7, "resources.getString(R.st…alert_title_account_edit)");
            String string8 = getResources().getString(R.string.alert_invelid_email);
            k_2.e(string8, "resources.getString(R.string.alert_invelid_email)");
            showAlert(inputView4, string7, string8);
            return false;
        } else if (!getBinding().phoneNumber.isValid()) {
            View inputView5 = getBinding().phoneNumber.phoneInput;
            String string9 = getResources().getString(R.string.alert_title_account_edit);
            k_2.e(string9, "resources.getString(R.st…alert_title_account_edit)");
            String string10 = getResources().getString(R.string.alert_phone_number_invalid);
            k_2.e(string10, "resources.getString(R.st…ert_phone_number_invalid)");
            showAlert(inputView5, string9, string10);
            return false;
        }
        CharSequence value4 = getBinding().passwordInput.getValue();
        if (value4 != null && value4.length() == 0) {
            InputView inputView6 = getBinding().passwordInput;
            String string11 = getResources().getString(R.string.alert_title_account_edit);
            k_2.e(string11, "resources.getString(R.st…alert_title_account_edit)");
            String string12 = getResources().getString(R.string.alert_empty_password);
            k_2.e(string12, "resources.getString(R.string.alert_empty_password)");
            showAlert(inputView6, string11, string12);
            return false;
        }
        // Returning true here is the only success path. A null password passed the empty check but
        // fails this one and gets the length alert; "abc1234" (7 characters) fails, "abcd1234" (8)
        // passes.
        String value5 = getBinding().passwordInput.getValue();
        if (value5 != null && value5.length() >= 8) {
            return true;
        }
        InputView inputView7 = getBinding().passwordInput;
        String string13 = getResources().getString(R.string.alert_title_account_edit);
        k_2.e(string13, "resources.getString(R.st…alert_title_account_edit)");
        String string14 = getResources().getString(R.string.alert_password_lenght);
        k_2.e(string14, "resources.getString(R.st…ng.alert_password_lenght)");
        showAlert(inputView7, string13, string14);
        return false;
    }

    /**
     * Fetches the account from sessionManager again for each field, so every field reflects the
     * account the session holds at that moment; the session is expected to hold an account when
     * the view is created.
     */
    private final void populateFields() {
        InputView inputView = getBinding().firstNameInput;
        SessionManager sessionManager = this.sessionManager;
        Account account = sessionManager != null ? sessionManager.getAccount() : null;
        k_2.c(account);
        inputView.setValue(account.firstName());
        InputView inputView2 = getBinding().lastNameInput;
        SessionManager sessionManager2 = this.sessionManager;
        Account account2 = sessionManager2 != null ? sessionManager2.getAccount() : null;
        k_2.c(account2);
        inputView2.setValue(account2.lastName());
        InputView inputView3 = getBinding().emailInput;
        SessionManager sessionManager3 = this.sessionManager;
        Account account3 = sessionManager3 != null ? sessionManager3.getAccount() : null;
        k_2.c(account3);
        inputView3.setValue(account3.email());
        PhoneNumber phoneNumber = getBinding().phoneNumber;
        SessionManager sessionManager4 = this.sessionManager;
        Account account4 = sessionManager4 != null ? sessionManager4.getAccount() : null;
        k_2.c(account4);
        String phone = account4.phone();
        k_2.e(phone, "sessionManager?.account!!.phone()");
        // preferences is handed to the phone widget together with the stored number.
        phoneNumber.setPhone(phone, this.preferences);
        View view = getBinding().phoneNumber.countryPicker;
        // The picker listener is attached only when the widget exposes a countryPicker view;
        // otherwise country selection is not offered.
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    EditAccountFragment.onCountryPickerClicked(EditAccountFragment.this, v);
                }
            });
        }
        getBinding().firstNameInput.setLabelAndInputType(getResources().getString(R.string.first_name), 97);
        getBinding().lastNameInput.setLabelAndInputType(getResources().getString(R.string.last_name), 97);
        getBinding().emailInput.setLabelAndInputType(getResources().getString(R.string.e_mail_address), 33);
        getBinding().passwordInput.setLabelAndInputType(getResources().getString(R.string.password), 129);
        // Starts the checkbox from the stored account's opt-in, so buildRequestAccount sends it
        // back unchanged unless the user toggles it.
        CompoundButton checkBox = getBinding().marketingCheckBox;
        SessionManager sessionManager5 = this.sessionManager;
        Account account5 = sessionManager5 != null ? sessionManager5.getAccount() : null;
        k_2.c(account5);
        Boolean marketingOptIn = account5.getMarketingOptIn();
        k_2.e(marketingOptIn, "sessionManager?.account!!.marketingOptIn");
        checkBox.setChecked(marketingOptIn.booleanValue());
    }

    /**
     * Static target of the picker's click listener; only forwards to openCountryPicker.
     */
    private static final void onCountryPickerClicked(EditAccountFragment editAccountFragment, View view) {
        k_2.f(editAccountFragment, "this$0");
        editAccountFragment.openCountryPicker();
    }

    /**
     * Does nothing unless the host is AccountActivity, in which case Done and back stay unwired
     * and the form cannot be submitted from the toolbar.
     */
    private final void setupToolbar() {
        if (getActivity() instanceof AccountActivity) {
            AccountActivity accountActivity = (AccountActivity) getActivity();
            k_2.c(accountActivity);
            final ActionToolbar toolbar = accountActivity.getToolbar();
            toolbar.getTitleLabel().setText(R.string.edit_account);
            String string = getResources().getString(R.string.done);
            k_2.e(string, "resources.getString(R.string.done)");
            // Upper-casing uses the device's default locale, so the label's letters can differ by
            // locale, e.g. dotted capitals in Turkish.
            Locale locale = Locale.getDefault();
            k_2.e(locale, "getDefault()");
            String upperCase = string.toUpperCase(locale);
            k_2.e(upperCase, "this as java.lang.String).toUpperCase(locale)");
            toolbar.getBtnAction().setText(upperCase);
            toolbar.getBtnAction().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    EditAccountFragment.onDoneClicked(EditAccountFragment.this, v);
                }
            });
            toolbar.getBtnBack().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    EditAccountFragment.onBackClicked(EditAccountFragment.this, v);
                }
            });
        }
    }

    /**
     * Submission happens only when validation passes; on failure the alert from validateInputs is
     * the only feedback.
     */
    private static final void onDoneClicked(EditAccountFragment editAccountFragment, View view) {
        k_2.f(editAccountFragment, "this$0");
        if (editAccountFragment.validateInputs()) {
            editAccountFragment.submitAccount(editAccountFragment.buildRequestAccount());
        }
    }

    /**
     * Puts the phone field's current country in countryStore, the same store onActivityResult
     * reads after the selector returns, and launches the selector with request code 11, which
     * onActivityResult matches.
     */
    private final void openCountryPicker() {
        CountryStore countryStore = this.countryStore;
        k_2.c(countryStore);
        PhoneNumber phoneNumber = getBinding().phoneNumber;
        countryStore.setCountry(phoneNumber.getSelectedCountry());
        CountrySelectorActivity.Companion companion = CountrySelectorActivity.companion;
        companion.startForResult(this, 11);
    }

    /**
     * Builds the update chain and subscribes; on success the fragment's host activity finishes, on
     * failure showError receives the throwable.
     */
    private final void submitAccount(RequestAccount requestAccount) {
        // Any dialog already on screen is dismissed before the new request starts.
        dismissDialog();
        le.b_2 disposables = this.disposables;
        vd.e_2 request = getAuthClient().updateAccount(requestAccount).F(yd.a_2.b());
        final ResponseToAccount responseToAccount = ResponseToAccount.INSTANCE;
        // ResponseToAccount turns the AccountResponse into the Account the later stages receive.
        vd.e_2 accounts = request.B(obj -> mapResponse(responseToAccount, obj));
        final AttachSessionToken attachSessionToken = new AttachSessionToken();
        // The token stage is chained ahead of the session-saving stage, so the account that
        // StoreSession writes carries the token copied from the current session account.
        vd.e_2 withToken = accounts.p(obj -> attachToken(attachSessionToken, obj));
        final StoreSession storeSession = new StoreSession();
        vd.e_2 stored = withToken.p(obj -> storeAccount(storeSession, obj));
        final SaveAccountLocally saveAccountLocally = new SaveAccountLocally();
        // Both the completion and termination hooks call showLoading.
        vd.e_2 tracked = stored.p(obj -> trackAccount(saveAccountLocally, obj))
                .n(() -> onRequestCompleted(this))
                .r(() -> onRequestTerminated(this));
        final FinishOnSuccess finishOnSuccess = new FinishOnSuccess();
        // The subscription is added to disposables, tying its lifetime to that container.
        disposables.a(tracked.M(obj -> finishScreen(finishOnSuccess, obj),
                throwable -> onRequestFailed(this, (Throwable) throwable)));
    }

    /**
     * Adapter that invokes the given callback and casts its result to Account for the chain.
     */
    private static final Account mapResponse(dc.l_2 callback, Object obj) {
        k_2.f(callback, "$tmp0");
        return (Account) callback.invoke(obj);
    }

    /**
     * Adapter that runs the callback for its side effect and discards its result.
     */
    private static final void attachToken(dc.l_2 callback, Object obj) {
        k_2.f(callback, "$tmp0");
        callback.invoke(obj);
    }

    private static final void storeAccount(dc.l_2 callback, Object obj) {
        k_2.f(callback, "$tmp0");
        callback.invoke(obj);
    }

    private static final void trackAccount(dc.l_2 callback, Object obj) {
        k_2.f(callback, "$tmp0");
        callback.invoke(obj);
    }

    /**
     * Chained completion hook; it calls showLoading.
     */
    private static final void onRequestCompleted(EditAccountFragment editAccountFragment) {
        k_2.f(editAccountFragment, "this$0");
        editAccountFragment.showLoading();
    }

    /**
     * Chained termination hook; it also calls showLoading.
     */
    private static final void onRequestTerminated(EditAccountFragment editAccountFragment) {
        k_2.f(editAccountFragment, "this$0");
        editAccountFragment.showLoading();
    }

    /**
     * Runs FinishOnSuccess with the saved account.
     */
    private static final void finishScreen(dc.l_2 callback, Object obj) {
        k_2.f(callback, "$tmp0");
        callback.invoke(obj);
    }

    /**
     * Error path of the subscription; the throwable goes to showError unchanged.
     */
    private static final void onRequestFailed(EditAccountFragment editAccountFragment, Throwable throwable) {
        k_2.f(editAccountFragment, "this$0");
        editAccountFragment.showError(throwable);
    }

    /**
     * Returns the injected client; when it is unset, the field name is passed to k_2.t before null
     * is returned.
     */
    public final ReservationClient getAuthClient() {
        ReservationClient reservationClient = this.authClient;
        if (reservationClient != null) {
            return reservationClient;
        }
        k_2.t("authClient");
        return null;
    }

    /**
     * Inflates the generated layout binding with the fragment's own layout inflater.
     */
    @Override // ui.base.BaseBindingFragment
    protected AccountCreateEditBinding createBinding() {
        AccountCreateEditBinding inflate = AccountCreateEditBinding.inflate(getLayoutInflater());
        k_2.e(inflate, "inflate(\n            layoutInflater\n        )");
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the country picker started in openCountryPicker
        if (-1 == resultCode && requestCode == 11) {
            // Reached only for RESULT_OK (-1) with request code 11; a cancelled picker or another
            // request code leaves the phone field's country as it was.
            PhoneNumber phoneNumber = getBinding().phoneNumber;
            CountryStore countryStore = this.countryStore;
            k_2.c(countryStore);
            phoneNumber.setSelectedCountry(countryStore.getCountry());
        }
    }

    /**
     * Fields are filled before the toolbar is wired, so Done can only be pressed once the form
     * holds the session's values.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        k_2.f(view, "view");
        super.onViewCreated(view, bundle);
        populateFields();
        setupToolbar();
    }

    /**
     * The public constructor's argument is ignored; both constructors create an empty factory.
     */
    public static final class Factory {
        public Factory(ec.g_2 marker) {
            this();
        }

        /**
         * Creates the fragment with no arguments bundle; all its data comes from the injected
         * sessionManager.
         */
        public final Fragment newInstance() {
            return new EditAccountFragment();
        }

        private Factory() {
        }
    }

    /**
     * Copies the current session account's token onto the account from the response, so the
     * account saved next keeps the session's token.
     */
    final class AttachSessionToken extends ec.l_2 implements dc.l_2 {
        AttachSessionToken() {
            super(1);
        }

        public void accept(Account account) {
            SessionManager sessionManager = EditAccountFragment.this.sessionManager;
            k_2.c(sessionManager);
            Account current = sessionManager.getAccount();
            k_2.c(current);
            account.token(current.token());
        }

        /**
         * Casts its argument to Account, so any other type throws ClassCastException.
         */
        @Override
        public Object invoke(Object o) {
            accept((Account) o);
            return sb.v_2.a;
        }
    }

    /**
     * Replaces the session's account with the updated one, which populateFields reads the next
     * time the screen is opened.
     */
    final class StoreSession extends ec.l_2 implements dc.l_2 {
        StoreSession() {
            super(1);
        }

        public void accept(Account account) {
            SessionManager sessionManager = EditAccountFragment.this.sessionManager;
            k_2.c(sessionManager);
            sessionManager.saveAccount(account);
        }

        @Override
        public Object invoke(Object o) {
            accept((Account) o);
            return sb.v_2.a;
        }
    }

    /**
     * Sends the updated account to the Mixpanel people profile using the fragment's current
     * context; it saves nothing locally.
     */
    final class SaveAccountLocally extends ec.l_2 implements dc.l_2 {
        SaveAccountLocally() {
            super(1);
        }

        public void accept(Account account) {
            MixpanelTracker mixpanelTracker = MixpanelTracker.INSTANCE;
            Context context = EditAccountFragment.this.getContext();
            mixpanelTracker.updatePeopleProfile(context, account);
        }

        @Override
        public Object invoke(Object o) {
            accept((Account) o);
            return sb.v_2.a;
        }
    }

    /**
     * Finishes the whole host activity rather than popping only this fragment.
     */
    final class FinishOnSuccess extends ec.l_2 implements dc.l_2 {
        FinishOnSuccess() {
            super(1);
        }

        public void accept(Account account) {
            EditAccountFragment.this.requireActivity().finish();
        }

        @Override
        public Object invoke(Object o) {
            accept((Account) o);
            return sb.v_2.a;
        }
    }
}
