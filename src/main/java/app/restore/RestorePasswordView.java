/*
 * Adds progress, email-error and email-sent screens to the alert and input views that the
 * presenter drives.
 */
package app.restore;

import input.InputView;
import app.view.AlertView;

public interface RestorePasswordView extends AlertView, InputView {
    void showProgress();

    void showEmailError();

    void showEmailSent();
}
