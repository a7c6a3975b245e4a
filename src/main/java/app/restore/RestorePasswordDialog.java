/*
 * Shows a password-restore dialog that switches between an email input panel, an info message
 * panel and a progress panel. A RestorePasswordPresenter, attached in onStart and detached in
 * onStop, drives it. The restore button sends the typed email to the presenter, and the
 * presenter's callbacks choose which panel is visible. The OK button either reopens the email
 * panel or, once a reset email has been reported as sent, closes the dialog and opens the next
 * screen chosen by the request tag from the arguments.
 */
package app.restore;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.b_2;
import androidx.fragment.app.g0_2;
import androidx.fragment.app.w_2;

import card.CardFragment;

import com.ralvibex.consumer.R;

import app.databinding.PasswordRestoreDialogBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.booking2.LoginDialogFragment;

public final class RestorePasswordDialog extends BaseHiltFragment implements RestorePasswordView {
    public static final Companion companion = new Companion(null);
    private static final String TAG = RestorePasswordDialog.class.getSimpleName();
    public PasswordRestoreDialogBinding binding;
    /**
     * Set only by showEmailSent and never cleared, so after a successful send the OK button leaves
     * the dialog instead of returning to the input.
     */
    private boolean emailSent;
    /**
     * Read from the "tag" argument in onCreateDialog and null when none was given; in that case OK
     * does nothing after sending.
     */
    private String requestTag;
    public RestorePasswordPresenter presenter;

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Both factories store values under the "email" and "tag" keys that onCreateDialog reads
         * back.
         */
        public final RestorePasswordDialog newInstanceWithEmail(String email, String tag) {
            Bundle arguments = new Bundle();
            arguments.putString("email", email);
            arguments.putString("tag", tag);
            RestorePasswordDialog dialog = new RestorePasswordDialog();
            dialog.setArguments(arguments);
            return dialog;
        }

        public final RestorePasswordDialog newInstanceWithTag(String tag) {
            Bundle arguments = new Bundle();
            arguments.putString("tag", tag);
            RestorePasswordDialog dialog = new RestorePasswordDialog();
            dialog.setArguments(arguments);
            return dialog;
        }
    }

    /**
     * Hides all three panels (8 is View.GONE) and makes the dialog cancelable, so each caller can
     * then show exactly one panel; throws if the dialog has not been created yet.
     */
    private final void resetViews() {
        getBinding().emailInputView.setVisibility(8);
        getBinding().infoView.setVisibility(8);
        getBinding().progressView.setVisibility(8);
        Dialog dialog = getDialog();
        Intrinsics.checkNotNull(dialog);
        dialog.setCancelable(true);
    }

    private static final void onCreateDialog$lambda$2$lambda$0(RestorePasswordDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onDoneClicked();
    }

    private static final void onCreateDialog$lambda$2$lambda$1(RestorePasswordDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.submitEmail();
    }

    /**
     * Throws UninitializedPropertyAccessException until onCreateDialog has stored the inflated
     * binding.
     */
    public final PasswordRestoreDialogBinding getBinding() {
        PasswordRestoreDialogBinding passwordRestoreDialogBinding = this.binding;
        if (passwordRestoreDialogBinding != null) {
            return passwordRestoreDialogBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void onDoneClicked() {
        if (this.emailSent) {
            String str = this.requestTag;
            if (str != null) {
                dismiss();
                // "SignInFragment" passes R.id.container and a new CardFragment to a transaction
                // from the fragment manager; the login tag instead reopens the login dialog with
                // the email currently in the input.
                if (Intrinsics.areEqual(str, "SignInFragment")) {
                    w_2 fragmentManager = getFragmentManager();
                    if (fragmentManager != null) {
                        g0_2 transaction = fragmentManager.p();
                        if (transaction != null) {
                            g0_2 fragmentTransaction = transaction.q(R.id.container, new CardFragment());
                            if (fragmentTransaction != null) {
                                fragmentTransaction.i();
                            }
                        }
                    }
                } else if (Intrinsics.areEqual(this.requestTag, LoginDialogFragment.TAG)) {
                    LoginDialogFragment.Companion
                            .newInstance$default(LoginDialogFragment.factory, getBinding().emailInput.getValue(), null, null, 6, null)
                            .show(requireFragmentManager(), LoginDialogFragment.TAG);
                }
            }
        } else {
            // Until an email has been sent, OK only brings the email input panel back.
            showEmailError();
        }
    }

    public final void setBinding(PasswordRestoreDialogBinding passwordRestoreDialogBinding) {
        Intrinsics.checkNotNullParameter(passwordRestoreDialogBinding, "<set-?>");
        this.binding = passwordRestoreDialogBinding;
    }

    public final void submitEmail() {
        RestorePasswordPresenter presenter = this.presenter;
        Intrinsics.checkNotNull(presenter);
        presenter.restorePassword(getBinding().emailInput.getValue());
    }

    public void showMessage(String title, String message) {
        getBinding().infoTitle.setText(title);
        getBinding().infoMessage.setText(message);
        // resetViews hides the other panels before the info panel is made visible (0 is
        // View.VISIBLE).
        resetViews();
        getBinding().infoView.setVisibility(0);
    }

    @Override
    public void showProgress() {
        resetViews();
        Dialog dialog = getDialog();
        Intrinsics.checkNotNull(dialog);
        dialog.setCancelable(true);
        getBinding().progressView.setVisibility(0);
    }

    @Override
    public void showUnsupportedError(Integer message) {
        // Always throws IllegalStateException, whatever the message.
        throw new IllegalStateException("Don't use this method!");
    }

    @Override
    public void showErrorMessage(Integer message) {
        // A null message leaves the current panel unchanged.
        if (message != null) {
            showMessage(getResources().getString(R.string.alert_title_restore_password), getString(message.intValue()));
        }
    }

    @Override
    public void showContent() {
        // The presenter calls this for failures other than sd.e_2; it shows the no-internet title
        // and message in the info panel.
        showMessage(getResources().getString(R.string.dialog_no_internet_title), getResources().getString(R.string.dialog_no_internet_msg));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        // The binding must be stored before any getBinding call below, including the argument
        // handling that prefills the email.
        PasswordRestoreDialogBinding inflate = PasswordRestoreDialogBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            layoutInflater\n        )");
        setBinding(inflate);
        b_2.a_2 adb = new b_2.a_2(requireActivity());
        adb.r(getBinding().getRoot());
        // Arguments are optional; without them requestTag stays null and the input starts empty.
        if (getArguments() != null) {
            if (requireArguments().containsKey("tag")) {
                this.requestTag = requireArguments().getString("tag");
            }
            if (requireArguments().containsKey("email")) {
                getBinding().emailInput.setValue(requireArguments().getString("email"));
            }
        }
        getBinding().okButton.setOnClickListener(view -> RestorePasswordDialog.onCreateDialog$lambda$2$lambda$0(this, view));
        getBinding().restoreButton.setOnClickListener(view -> RestorePasswordDialog.onCreateDialog$lambda$2$lambda$1(this, view));
        b_2 create = adb.a();
        Intrinsics.checkNotNullExpressionValue(create, "adb.create()");
        return create;
    }

    @Override
    public void onStart() {
        super.onStart();
        RestorePasswordPresenter presenter = this.presenter;
        Intrinsics.checkNotNull(presenter);
        // The presenter must already be injected here, or checkNotNull throws.
        presenter.bind(this);
    }

    @Override
    public void onStop() {
        RestorePasswordPresenter presenter = this.presenter;
        Intrinsics.checkNotNull(presenter);
        // Detaching here pairs with bind in onStart, so each stop followed by a start gives the
        // presenter a fresh validator.
        presenter.unbind();
        super.onStop();
    }

    @Override
    public void showEmailSent() {
        showMessage(getResources().getString(R.string.alert_title_restore_password), getResources().getString(R.string.receive_email_with_instructions));
        this.emailSent = true;
    }

    @Override
    public void showEmailError() {
        resetViews();
        getBinding().emailInputView.setVisibility(0);
    }
}
