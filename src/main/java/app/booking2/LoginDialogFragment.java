/*
 * Signs the user in from a dialog and, on success, opens booking confirmation. onCreateDialog
 * inflates the layout into an AlertDialog, reads the email, PREFERENCE and PAYMENT arguments
 * written by Factory.newInstance, hands the last two to the presenter and wires the buttons, with
 * sign-in passing the typed email and password to presenter.login. The presenter is attached only
 * between onStart and onStop, and the LoginView methods switch among the login, error and progress
 * panels.
 */
package app.booking2;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.data.model.Preference;
import com.ralvibex.consumer.data.model.Reservation;

import app.databinding.LoginDialogBinding;
import app.restore.RestorePasswordDialog;
import confirmation.ConfirmationFragment;

import java.io.IOException;

/**
 * Dialog that signs the user in and then opens the booking confirmation.
 */
public final class LoginDialogFragment extends HiltFragmentBase implements LoginView {
    public static final Factory factory = new Factory();
    public static final String TAG = LoginDialogFragment.class.getSimpleName();

    /**
     * Public so LoginDialogBinder.bindPresenter can assign it; onStart, onStop and the sign-in
     * click use it without a null check, so it must be set before the dialog starts.
     */
    public ReservationPresenter presenter;
    
    @NonNull
    public LoginDialogBinding binding;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        LoginDialogBinding binding = LoginDialogBinding.inflate(getLayoutInflater());
        this.binding = binding;

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireActivity());
        alertDialogBuilder.setView(this.binding.getRoot());

        // Factory always puts the email key, even for a null email, so containsKey is true and
        // setValue receives null; the input setup calls run only in this branch.
        if (getArguments() != null && requireArguments().containsKey("email")) {
            String username = requireArguments().getString("email");
            LoginDialogFragment instance = LoginDialogFragment.this;
            LoginDialogBinding binding1 = instance.binding;

            binding1.emailInput.setValue(username);
            binding1.emailInput.setup(
                    getResources().getString(R.string.e_mail_address),
                    InputType.TYPE_CLASS_TEXT
                            | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            this.binding.passwordInput.setup(

                    instance.getResources().getString(R.string.password),
                    InputType.TYPE_TEXT_VARIATION_PASSWORD
                    |InputType.TYPE_CLASS_TEXT
                    );
        }

        if (this.presenter != null) {
            // Reads back the PREFERENCE value that Factory stored through od.f_2.c, passing it
            // through od.f_2.a; with no arguments the presenter gets null.
            this.presenter.setPreference((Preference) od.f_2.a(getArguments() != null ? getArguments().getParcelable("PREFERENCE") : null));
        }

        if (this.presenter != null) {
            this.presenter.setSearchTerm(getArguments() != null ? getArguments().getString("PAYMENT") : null);
        }
       
       // The lambda captures the local binding rather than the field, so a later setBinding does
       // not change which inputs a click reads; values are taken at click time.
       this.binding.signInButton.setOnClickListener(view ->  {
            String email = binding.emailInput.getValue();
            String password = binding.passwordInput.getValue();
            LoginDialogFragment.this.presenter.login(email, password);
       });
        this.binding.forgotButton.setOnClickListener(view -> showEmailPrompt()
        );
        // okButton brings back only the sign-in form, leaving whatever panel was showing.
        this.binding.okButton.setOnClickListener((View it)  -> showSpinner()
        );
        AlertDialog dialog = alertDialogBuilder.create();
        return dialog;
    }

    public final LoginDialogBinding getBinding() {
        return binding;
    }

    public final void setBinding(LoginDialogBinding binding) {
        this.binding = binding;
    }

    /**
     * Dismisses this dialog before opening RestorePasswordDialog with the currently typed email
     * and this class's TAG; getDialog must be non-null here.
     */
    private void showEmailPrompt() {
        LoginDialogFragment instance = LoginDialogFragment.this;
        Dialog dialog = instance.getDialog();

        dialog.dismiss();

        String prefilledUsername = this.binding.emailInput.getValue();
        RestorePasswordDialog newInstance = RestorePasswordDialog.Companion.newInstance(prefilledUsername, LoginDialogFragment.TAG);
        newInstance.show(
                instance.requireFragmentManager(),
                RestorePasswordDialog.class.getSimpleName());
    }

    /**
     * Hides all three panels so each caller can then show exactly one.
     */
    private void resetViews() {
        this.binding.loginView.setVisibility(View.GONE);
        this.binding.errorView.setVisibility(View.GONE);
        this.binding.progressView.setVisibility(View.GONE);
        Dialog dialog = getDialog();
        // Re-enables cancelling, which showLoadingState turns off while a request runs.
        dialog.setCancelable(true);
    }

    public void showSpinner() {
        resetViews();
        this.binding.loginView.setVisibility(View.VISIBLE);
    }

    private void showInvalidCredentials() {
        showErrorDialog(
                getString(R.string.error),
                getString(R.string.incorrect_username_password));
    }

    /**
     * Reuses this dialog's error panel instead of opening a new dialog: other panels are hidden,
     * then title and message are filled in.
     */
    public void showErrorDialog(String title, String message) {
        LoginDialogFragment instance = LoginDialogFragment.this;
        instance.resetViews();
        TextView tv = this.binding.errorTitle;
        tv.setText(title);
        this.binding.errorMessageText.setText(message);
        this.binding.errorView.setVisibility(View.VISIBLE);
    }

    /**
     * Attaching here pairs with detaching in onStop, so the presenter holds this view only while
     * the fragment is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        this.presenter.attachView(this);
    }

    @Override
    public void onStop() {
        this.presenter.detachView();
        super.onStop();
    }

    @Override
    public void showMessage(Integer messageRes) {
        if(messageRes == null) return;
        showErrorDialog(getResources().getString(R.string.sign_in), getString(messageRes));
    }

    @Override
    public void showErrorMessage(Integer messageRes) {
        if (messageRes != null) {
            showErrorDialog(getResources().getString(R.string.sign_in), getString(messageRes));
        }
    }

    @Override
    public void showError(Throwable e) {
        // IOException goes to showContent, which shows the no-internet message; an sd.e_2 whose
        // a() is 401 shows the incorrect username/password error; anything else is logged and
        // shown as an unknown error.
        if (e instanceof IOException) {
            me.a_2.d(e, "From Fragment IOException");
            showContent();
        }
        else if (e instanceof sd.e_2 && ((sd.e_2) e).a() == 401) {
            this.showInvalidCredentials();
        }
        else {
            me.a_2.d(e, "From Fragment Other kind");
            this.showErrorDialog("Unknown error", "Sorry, we are working to fix it.");
        }
    }

    /**
     * Shows only the progress panel and turns off cancelling, which stays off until a later call
     * runs resetViews.
     */
    @Override
    public void showLoadingState() {
        resetViews();
        this.binding.progressView.setVisibility(View.VISIBLE);

        final Dialog dialog = getDialog();
        dialog.setCancelable(false);

    }


    @Override
    public void showContent() {
        showErrorDialog(
                getResources().getString(R.string.dialog_no_internet_title),
                getResources().getString(R.string.dialog_no_internet_msg));
    }

    /**
     * Dismisses first, then replaces R.id.content with the confirmation screen on the back stack;
     * PAYMENT and PREFERENCE reuse Factory's keys and become null when there is no presenter.
     */
    @Override
    public void navigateToBookingConfirm(@NonNull Reservation reservation) {

        dismiss();
        Fragment confirmationFragment = ConfirmationFragment.Companion.newInstance();
        Bundle b = new Bundle();
        b.putString("PAYMENT", presenter == null ? null : presenter.getSearchTerm());
        b.putParcelable("PREFERENCE", od.f_2.c(presenter == null ? null : presenter.getPreference()));
        b.putParcelable("RESERVATION", od.f_2.c(reservation));
        confirmationFragment.setArguments(b);

        requireFragmentManager().beginTransaction().replace( R.id.content, confirmationFragment).
                addToBackStack("LoginDialogToBookingConfirm").commit();
    }

    public static final class Factory  {
        private Factory() {
        }

        @NonNull
        public final LoginDialogFragment newInstance(@Nullable String email,
                                                     @Nullable Preference preference,
                                                     @Nullable String searchTerm
        ) {
            Bundle bundle = new Bundle();
            bundle.putString("email", email);
            bundle.putParcelable("PREFERENCE", od.f_2.c(preference));
            bundle.putString("PAYMENT", searchTerm);
            LoginDialogFragment fragment = new LoginDialogFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

}
