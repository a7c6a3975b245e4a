/*
 * A screen that asks the signed-in user for a password and sends an account update. The update
 * carries the current account's phone, names and email together with that password. When the
 * update completes, the screen replaces itself with ConfirmationFragment. The preference, payment
 * method and reservation are read from the arguments in onCreate and handed back unchanged to that
 * confirmation screen. The same hand-off happens when the user finishes, cancels or presses back.
 * The accountProvider and eatClientAuth fields are filled from outside, and accountProvider must
 * be set before onViewCreated runs.
 */
package app.booking3;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.data.model.Account;
import com.ralvibex.consumer.data.model.Preference;
import com.ralvibex.consumer.data.model.Reservation;
import com.ralvibex.consumer.data.model.request.RequestAccount;
import com.google.android.material.textfield.TextInputLayout;

import api.consumer.ReservationClient;
import app.analytics.KeyboardHelper;
import app.analytics.MixpanelTracker;
import app.databinding.PasswordInputFragmentBinding;
import booking.SessionManager;
import confirmation.ConfirmationFragment;
import functions.Action;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.parceler.Parcels;
import rx.Subscription;
import subscriptions.Completable;

public final class SyncFragment extends BaseHiltFragment<PasswordInputFragmentBinding> {
    public static final Companion companion = new Companion(null);
    /**
     * Must be set before onViewCreated, which fails its non-null check and cannot read the account
     * otherwise.
     */
    public SessionManager accountProvider;
    /**
     * Read through getEatClientAuth, which throws if this was never set.
     */
    public ReservationClient eatClientAuth;
    /**
     * This and the next two fields come from the arguments and are passed on as they are; they
     * stay null when no arguments were given.
     */
    private Preference preference;
    private String paymentMethod;
    private Reservation reservation;
    /**
     * The running update, kept so onDestroyView can cancel it; it is null until the first valid
     * confirm and is reassigned on each later one.
     */
    private Subscription updateSubscription;
    private static final String TAG = SyncFragment.class.getSimpleName();

    @Override
    protected PasswordInputFragmentBinding createBinding() {
        PasswordInputFragmentBinding inflate = PasswordInputFragmentBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        return inflate;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final SyncFragment newInstance() {
            return new SyncFragment();
        }
    }

    @Override
    public boolean onBackPressed() {
        navigateToBookingConfirm();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keys must match those written in navigateToBookingConfirm, so the values survive the
        // round trip to ConfirmationFragment.
        if (getArguments() != null) {
            this.preference = (Preference) Parcels.unwrap(requireArguments().getParcelable("PREFERENCE"));
            this.paymentMethod = requireArguments().getString("PAYMENT");
            this.reservation = (Reservation) Parcels.unwrap(requireArguments().getParcelable("RESERVATION"));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        SyncFragment fragment = this;
        ((PasswordInputFragmentBinding) getBinding()).btnCancel.setOnClickListener(v -> goBack(fragment, v));
        SessionManager accountProvider = this.accountProvider;
        Intrinsics.checkNotNull(accountProvider);
        // The account is fetched once here and captured by the Finish listener, so a click uses
        // this object even if the session's account changes later.
        Account account = accountProvider.getAccount();
        Intrinsics.checkNotNull(account);
        ((PasswordInputFragmentBinding) getBinding()).userThanksTextView.setText(getString(R.string.thanks_user, new Object[]{account.firstName()}));
        ((PasswordInputFragmentBinding) getBinding()).btnFinish.setOnClickListener(v -> onConfirmClicked(fragment, account, v));
        ((PasswordInputFragmentBinding) getBinding()).passwordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                Intrinsics.checkNotNullParameter(s, "s");
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
                Intrinsics.checkNotNullParameter(charSequence, "s");
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                Intrinsics.checkNotNullParameter(charSequence, "s");
                SyncFragment.this.clearPasswordError();
            }
        });
    }

    /**
     * Hides the keyboard, rebuilds the three arguments under the keys onCreate reads, and swaps
     * ConfirmationFragment into R.id.content through the fragment manager's chained calls, naming
     * the step BookingNotesToBookingConfirm.
     */
    private final void navigateToBookingConfirm() {
        KeyboardHelper.INSTANCE.hideKeyboard(requireActivity());
        Bundle bundle = new Bundle();
        bundle.putParcelable("PREFERENCE", Parcels.wrap(this.preference));
        bundle.putString("PAYMENT", this.paymentMethod);
        bundle.putParcelable("RESERVATION", Parcels.wrap(this.reservation));
        Fragment newInstance = ConfirmationFragment.companion.newInstance();
        newInstance.setArguments(bundle);
        requireFragmentManager().p().q(R.id.content, newInstance).g("BookingNotesToBookingConfirm").i();
    }

    /**
     * Builds the request from the existing account's fields plus the new password; a completed
     * update runs navigateToNext, and any error is routed through ErrorCallback to onError.
     */
    private final void createAccount(Account existingAccount, String password) {
        RequestAccount requestAccount = new RequestAccount();
        Intrinsics.checkNotNull(existingAccount);
        requestAccount.phone = existingAccount.phone();
        // The screen has one password field, so the confirmation is always the same string as the
        // password.
        requestAccount.passwordConfirmation = password;
        requestAccount.password = password;
        requestAccount.lastName = existingAccount.lastName();
        requestAccount.firstName = existingAccount.firstName();
        requestAccount.email = existingAccount.email();
        Completable completable = this.getEatClientAuth().updateAccount(requestAccount).toCompletable();
        SyncFragment fragment = this;
        Action onComplete = () -> navigateToNext(fragment);
        // Adapts onError to the Function1 form that invokeOnError calls; invoke casts its argument
        // to Throwable and returns Unit.
        final class ErrorCallback extends Lambda implements Function1 {
            ErrorCallback() {
                super(1);
            }

            public final void accept(Throwable error) {
                SyncFragment.this.onError(error);
            }

            @Override
            public Object invoke(Object o) {
                accept((Throwable) o);
                return Unit.INSTANCE;
            }
        }
        Function1 errorCallback = new ErrorCallback();
        // Kept so that onDestroyView can drop the update if the view goes away first.
        updateSubscription = completable.subscribe(onComplete, o -> invokeOnError(errorCallback, o));
    }

    // A pending account update is dropped with the view, so its result reaches no detached fragment.
    @Override
    public void onDestroyView() {
        if (updateSubscription != null) {
            updateSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    /**
     * Clears the message and also turns error display off, so the layout no longer shows the error
     * state.
     */
    public final void clearPasswordError() {
        ((PasswordInputFragmentBinding) getBinding()).passwordInput.setError((CharSequence) null);
        ((PasswordInputFragmentBinding) getBinding()).passwordInput.setErrorEnabled(false);
    }

    /**
     * Returns true only when the password, trimmed of characters up to code 32, has at least 8
     * characters; otherwise it puts a message on passwordInput and returns false. An empty string
     * gets the empty message, and a non-empty but too short one gets the length message. For
     * example, "  abc1234  " trims to 7 characters and fails, while "abcd1234 " trims to 8 and
     * passes. The caller still sends the untrimmed text.
     */
    protected final boolean validatePassword(String password) {
        Intrinsics.checkNotNullParameter(password, "password");
        TextInputLayout passwordInput;
        int messageId;
        if (!TextUtils.isEmpty(password)) {
            int end = password.length() - 1;
            int start = 0;
            boolean startFound = false;

            // Trims characters up to ' ' from both ends before checking the length
            while (start <= end) {
                // Any char with a code of 32 or less counts as blank, so control characters are
                // trimmed along with spaces.
                boolean isBlank = Intrinsics.compare(password.charAt(startFound ? end : start), 32) <= 0;

                // Moves start past leading blanks first; once a non-blank is found, it moves end
                // back past trailing blanks and stops at the first non-blank. For " ab ", start
                // becomes 1 and end moves from 3 to 2. A string of only blanks ends with start =
                // end + 1, so the subsequence is empty.
                if (!startFound) {
                    if (!isBlank) {
                        startFound = true;
                    } else {
                        ++start;
                    }
                } else {
                    if (!isBlank) {
                        break;
                    }

                    --end;
                }
            }

            if (password.subSequence(start, end + 1).toString().length() >= 8) {
                return true;
            }
            passwordInput = ((PasswordInputFragmentBinding) getBinding()).passwordInput;
            messageId = R.string.alert_password_lenght;
        } else {
            passwordInput = ((PasswordInputFragmentBinding) getBinding()).passwordInput;
            messageId = R.string.alert_empty_password;
        }

        passwordInput.setError(getString(messageId));
        return false;
    }

    private static final void goBack(SyncFragment this$0, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onBackPressed();
    }

    /**
     * The password is checked and sent only when valid; the tracking event fires as soon as the
     * request is started, not after it succeeds.
     */
    private static final void onConfirmClicked(SyncFragment this$0, Account existingAccount, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        String password = this$0.getBinding().passwordEditText.getText().toString();
        if (this$0.validatePassword(password)) {
            this$0.createAccount(existingAccount, password);
            MixpanelTracker.INSTANCE.trackUpdatePassword(this$0.getContext());
        }
    }

    /**
     * Runs only when the account update completes without error.
     */
    private static final void navigateToNext(SyncFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.navigateToBookingConfirm();
    }

    private static final void invokeOnError(Function1 callback, Object error) {
        callback.invoke(error);
    }

    /**
     * Throws when the field is unset; the null return after the throw is never reached.
     */
    public final ReservationClient getEatClientAuth() {
        ReservationClient client = this.eatClientAuth;
        if (client != null) {
            return client;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("eatClientAuth");
            return null;
        }
    }
}
