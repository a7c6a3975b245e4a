/*
 * Base activity for the app's screens, implementing MvpView and AlertView with one shared progress
 * spinner and blocking OK alerts. The MvpView calls go to other methods of this class:
 * showLoadingDialog goes to dismissDialog, which creates the spinner on first use and shows it.
 * hideLoadingDialog goes to showLoading, which hides it, and showNoInternetError goes to
 * showContent, which shows the no-internet alert. Every alert path hides the spinner first, so it
 * never sits over an alert. The lifecycle overrides report pause and resume to Adjust and flush
 * Mixpanel on destroy.
 */
package com.ralvibex.consumer.ui.base;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.view.AlertView;

import com.adjust.sdk.Adjust;
import com.ralvibex.consumer.R;
import com.ralvibex.consumer.domain.SessionManager;
import com.ralvibex.consumer.ui.onboarding.OnboardingActivity;
import com.ralvibex.consumer.utils.MixpanelUtils;
import com.ralvibex.consumer.utils.mvp.MvpView;

import java.io.IOException;

import retrofit2.adapter.rxjava.HttpException;

import timber.log.Timber;

public abstract class EatActivity extends AppCompatActivity implements AlertView, MvpView {

    /**
     * Null until setBackPressHandler is called; onBackPressed asks it first.
     */
    private BackPressHandler backPressHandler;

    /**
     * Not assigned in this class. A 401 in showError calls invalidateAccount on it, so it must be
     * set before errors arrive.
     */
    public SessionManager sessionManager;

    /**
     * Created by dismissDialog on first use and reused after that; it is null until then, hence
     * the check in showLoading.
     */
    private ProgressDialog progressDialog;

    /**
     * Spinner that cannot be cancelled by back or an outside touch, so it stays up until code
     * hides it.
     */
    private ProgressDialog createProgressDialog() {
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(getResources().getString(R.string.dialog_please_wait));
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Routes an error by type: 401 ends the session and returns to onboarding, other API errors
     * and unknown errors get an alert, and IO errors get the no-internet alert. The progress
     * dialog is hidden first in every case.
     */
    @Override
    public void showError(Throwable e) {
        showLoading();
        boolean unknownError = false;
        boolean serverError = false;
        if (e instanceof HttpException) {
            // A 401 clears the session before finishing so the onboarding screen starts without
            // stale credentials; no alert is shown on this path.
            if (((HttpException) e).code() == 401) {
                SessionManager sessionManager = getSessionManager();
                sessionManager.invalidateAccount();
                finish();
                OnboardingActivity.launcher.start(this);
            } else {
                Timber.e(e, String.valueOf(((HttpException) e).response().errorBody()));
                // Only a flag is set here. The alert is shown after the branch, so every non-401
                // HTTP code gets the same message.
                serverError = true;
            }
        } else if (e instanceof IOException) {
            Timber.e(e, "From Fragment IOException");
            showContent();
        } else {
            unknownError = true;
            Timber.e(e, "From Fragment Other kind");
        }
        // At most one alert is shown: the flags exclude each other, and the 401 and IO paths leave
        // both false, since the IO branch has already shown its alert.
        if (serverError) {
            showAlert((View) null, "Server error", "Wrong data received, please contact our support.");
        } else if (unknownError) {
            showAlert((View) null, "Unknown error", "Sorry, we are working to fix it.");
        }
    }

    // Shows the no-internet alert.
    @Override
    public void showContent() {
        showAlert((View) null, R.string.dialog_no_internet_title, R.string.dialog_no_internet_msg);
    }

    /**
     * Blocking alert with a single OK button; the given view, if any, gets focus when OK is
     * pressed.
     */
    @Override
    public void showAlert(View view, String title, String message) {
        showLoading();
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, ((dialogInterface, i) -> focusViewOnErrorOk(view, dialogInterface, i)))
                .setCancelable(false)
                .show();
    }

    /**
     * A positive-button click closes the dialog itself, so this only moves focus; the dialog and
     * button index are unused.
     */
    private static final void focusViewOnErrorOk(View view, DialogInterface dialogInterface, int i) {
        if (view != null) {
            view.requestFocus();
        }
    }

    @Override
    public void onBackPressed() {
        // The handler sees the press first; default back behaviour runs only when there is no
        // handler or it returns false.
        if (backPressHandler == null || !backPressHandler.handleBackPress()) {
            super.onBackPressed();
        }
    }


    @Override
    protected void onDestroy() {
        // Sends queued analytics events before the activity goes away.
        MixpanelUtils.INSTANCE.getMixpanelInstance(this).flush();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs after the activity's own pause or resume, so every subclass reports sessions
        // without calls of its own.
        Adjust.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Adjust.onResume();
    }

    public final SessionManager getSessionManager() {
        return sessionManager;
    }

    // Hides the progress dialog if it was created.
    @Override
    public void showLoading() {
        if(progressDialog != null) {
            // hide() keeps the dialog instance, so the next dismissDialog shows the same one
            // again.
            progressDialog.hide();
        }
    }

    /**
     * Reads the platform dimension; returns 0 when the resource is not found.
     */
    public final int getStatusBarHeight() {
        int statusBarHeight = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * The layout flags let content draw under the status bar, so callers may need
     * getStatusBarHeight for padding.
     */
    public final void setStatusBarColor(int color) {
        // setSystemUiVisibility replaces any earlier UI visibility flags on the decor view rather
        // than adding to them.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(color);
    }

    /**
     * Only one handler at a time; passing null restores default back handling.
     */
    public final void setBackPressHandler(BackPressHandler backPressHandler) {
        this.backPressHandler = backPressHandler;
    }

    /**
     * Same as the string alert but takes resource ids for title and message.
     */
    public final void showAlert(View view, int title, int message) {
        showLoading();
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, ((dialogInterface, i) -> focusViewOnDialogOk(view, dialogInterface, i)))
                .setCancelable(false)
                .show();
    }

    private static final void focusViewOnDialogOk(View view, DialogInterface dialogInterface, int i) {
        if (view != null) {
            view.requestFocus();
        }
    }

    // Creates the progress dialog on first use and shows it.
    @Override
    public void dismissDialog() {
        if (progressDialog == null) {
            progressDialog = createProgressDialog();
        }
        progressDialog.show();
    }

    @Override
    public void showNoInternetError() {
        showContent();
    }

    @Override
    public void showErrorDialog(View view, String title, String message) {
        showAlert(view, title, message);
    }

    @Override
    public void showLoadingDialog() {
        dismissDialog();
    }

    @Override
    public void hideLoadingDialog() {
        showLoading();
    }
}
