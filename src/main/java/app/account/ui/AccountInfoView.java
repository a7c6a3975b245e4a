/*
 * Callbacks the account screen exposes to its presenter, on top of those from AlertView.
 */
package app.account.ui;

import app.view.AlertView;

public interface AccountInfoView extends AlertView {
  void onSignedOut();
  void showError();
}
