/*
 * Shows the signed-in user's name, phone, e-mail, marketing opt-in and upcoming reservation count,
 * and lets the user edit, sign out or delete the account. Dependencies are written into the public
 * fields from outside before the lifecycle methods run, and each getter throws while its field is
 * unset. onStart attaches this fragment to both presenters and requests reservations, which come
 * back through showReservations, are stored, and then drive the count. Deletion is handed to the
 * account-info presenter, which calls back onSignedOut on success or showError on failure; onStop
 * detaches both presenters again.
 */
package app.account.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.data.model.Account;
import com.ralvibex.consumer.data.model.Restaurant;
import com.ralvibex.consumer.ui.account.AccountActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.reservations.ReservationsPresenter;
import app.reservations.ReservationsView;

import java.util.List;

import app.region.ReservationStore;

import app.analytics.MixpanelTracker;

import app.databinding.LayoutAccountInfoBinding;

import app.session.SessionManager;

/**
 * This screen displays an overview of the user's account.
 */
public final class AccountFragment
    extends HiltBaseFragment<LayoutAccountInfoBinding> implements ReservationsView, AccountInfoView {

  /**
   * Shared factory instance; callers obtain fragments through it instead of calling the
   * constructor.
   */
  public static final Factory factory = new Factory(null);

  /**
   * Injected dependency fields are public so the binder can assign them; the getters below turn a
   * missing value into an exception.
   */
  public SessionManager sessionManager;

  public ReservationStore reservationsRepository;

  public ReservationsPresenter reservationsPresenter;

  public AccountInfoPresenter accountInfoPresenter;

  /**
   * The private no-argument constructor is reached only through the public one, which ignores its
   * argument.
   */
  public static final class Factory {
    private Factory() {}

    public Factory(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Returns a fresh fragment on every call, with no arguments bundle attached.
     */
    public final AccountFragment create() {
      return new AccountFragment();
    }
  }

  /**
   * Class simple name, usable as a fragment or log tag.
   */
  public static final String TAG = AccountFragment.class.getSimpleName();

  /**
   * Click handler for the sign-out button; it only opens the confirmation dialog.
   */
  private static final void onSignOutClick(AccountFragment this$0, View view) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");

    this$0.showSignOutDialog();
  }

  /**
   * Builds the delete-account confirmation dialog; cancelling only dismisses it, confirming starts
   * the deletion.
   */
  private static final void onDeleteAccountClick(AccountFragment this$0, View v) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");

    final AlertDialog deleteDialog = new AlertDialog.Builder(this$0.getActivity())
        .setNegativeButton(R.string.cancel, (dialog, which) -> onDeleteCancel(dialog, which))
        .setPositiveButton(this$0.getString(R.string.delete_account_button_label),
            (dialog, which) -> onDeleteConfirmed(this$0, dialog, which))
        .setMessage(this$0.getString(R.string.delete_account_message))
        .setTitle(this$0.getString(R.string.delete_account_title))
        .create();

    deleteDialog.show();
    // The positive button is looked up after show, because the dialog creates its buttons when
    // shown; it is then tinted red.
    deleteDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        .setTextColor(ContextCompat.getColor(this$0.requireContext(), R.color.red));
  }

  /**
   * Cancel path for the delete dialog: dismisses it and changes nothing else.
   */
  private static final void onDeleteCancel(DialogInterface dialog, int which) {
    Intrinsics.checkNotNullParameter(dialog, "dialog");

    dialog.dismiss();
  }

  /**
   * Reads the current account id and passes it to the presenter, which dismisses the dialog before
   * the request.
   */
  private static final void onDeleteConfirmed(AccountFragment this$0, DialogInterface dialog,
      int which) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter(dialog, "dialog");

    final Account account = this$0.getSessionManager().getAccount();
    final String accountId = account != null ? account.id() : null;

    // With no account in the session the id is null and this check throws, so deleteAccount is
    // never reached.
    Intrinsics.checkNotNull(accountId);

    this$0.getAccountInfoPresenter().deleteAccount(accountId);
  }

  /**
   * Chooses the text from the count: 0 or below shows no_reservations, 1 shows one_reservation,
   * and 3 formats few_reservations with "3".
   */
  private final void showReservationCount(int reservationAmount) {
    if (reservationAmount > 0) {
      if (reservationAmount == 1) {
        getBinding().reservationAmountTextView.setText(R.string.one_reservation);
      } else {
        final String format =
            String.format(getString(R.string.few_reservations), String.valueOf(reservationAmount));
        getBinding().reservationAmountTextView.setText(format);
      }
    } else {
      getBinding().reservationAmountTextView.setText(R.string.no_reservations);
    }
  }

  /**
   * Finishing the host activity removes this screen along with it.
   */
  private final void closeScreen() {
    requireActivity().finish();
  }

  /**
   * Sign-out confirmation using literal button, message and title strings; only the positive
   * button acts.
   */
  private final void showSignOutDialog() {
    new AlertDialog.Builder(getActivity())
        .setNegativeButton("Cancel",
            (dialog, which) -> onSignOutCancel(dialog, which))
        .setPositiveButton("Ok",
            (dialog, which) -> onSignOutConfirmed(this, dialog, which))
        .setMessage("Do you want to sign out?")
        .setTitle("Plateful")
        .show();
  }

  private static final void onSignOutCancel(DialogInterface dialog, int which) {
    Intrinsics.checkNotNullParameter(dialog, "dialog");

    dialog.dismiss();
  }

  /**
   * Clears the session, resets the analytics user session, dismisses the dialog and finishes the
   * activity, in that order.
   */
  private static final void onSignOutConfirmed(AccountFragment this$0, DialogInterface dialog,
      int which) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter(dialog, "dialog");

    // The session is cleared first so nothing later in this path can still read the old account.
    this$0.getSessionManager().clearSession();

    final MixpanelTracker mixpanel = MixpanelTracker.INSTANCE;
    final Context requireContext = this$0.requireContext();
    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
    mixpanel.resetUserSession(requireContext);

    dialog.dismiss();

    this$0.closeScreen();
  }

  /**
   * The new list replaces what the store holds, and the count shown comes from the store's
   * upcoming subset, not from the whole list.
   */
  @Override
  public void showReservations(List reservations) {
    Intrinsics.checkNotNullParameter(reservations, "reservations");

    getReservationsRepository().setReservations(reservations);
    showReservationCount(getReservationsRepository().getUpcomingReservations().size());
  }

  @Override
  public void showRestaurant(Restaurant restaurant) {
    Intrinsics.checkNotNullParameter(restaurant, "restaurant");
  }

  /**
   * Called by the presenter after a successful deletion; it follows the same steps as a confirmed
   * sign-out, apart from the dialog dismissal.
   */
  @Override
  public void onSignedOut() {
    getSessionManager().clearSession();

    final MixpanelTracker mixpanel = MixpanelTracker.INSTANCE;
    final Context requireContext = requireContext();
    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
    mixpanel.resetUserSession(requireContext);

    closeScreen();
  }

  /**
   * Each getter returns its field when set and otherwise throws an uninitialized-property
   * exception, so its trailing return null is never reached.
   */
  public final AccountInfoPresenter getAccountInfoPresenter() {
    AccountInfoPresenter accountInfoPresenter = this.accountInfoPresenter;
    if (accountInfoPresenter != null) {
      return accountInfoPresenter;
    }
    Intrinsics.throwUninitializedPropertyAccessException("accountInfoPresenter");
    return null;
  }

  public final ReservationsPresenter getReservationsPresenter() {
    ReservationsPresenter reservationsPresenter = this.reservationsPresenter;
    if (reservationsPresenter != null) {
      return reservationsPresenter;
    }
    Intrinsics.throwUninitializedPropertyAccessException("reservationsPresenter");
    return null;
  }

  public final ReservationStore getReservationsRepository() {
    ReservationStore reservationsRepository = this.reservationsRepository;
    if (reservationsRepository != null) {
      return reservationsRepository;
    }
    Intrinsics.throwUninitializedPropertyAccessException("reservationsRepository");
    return null;
  }

  public final SessionManager getSessionManager() {
    SessionManager sessionManager = this.sessionManager;
    if (sessionManager != null) {
      return sessionManager;
    }
    Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
    return null;
  }

  /**
   * Inflates the layout binding from this fragment's layout inflater; the base class uses it as
   * getBinding().
   */
  @Override
  protected LayoutAccountInfoBinding createViewBinding() {
    LayoutAccountInfoBinding inflate = LayoutAccountInfoBinding.inflate(getLayoutInflater());
    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
    return inflate;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Needed so that the edit menu is created and its selections reach onOptionsItemSelected.
    setHasOptionsMenu(true);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    Intrinsics.checkNotNullParameter(menu, "menu");
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    super.onCreateOptionsMenu(menu, inflater);

    // Adds the edit item on top of whatever the superclass contributed.
    inflater.inflate(R.menu.menu_edit, menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem menuItem) {
    Intrinsics.checkNotNullParameter(menuItem, "item");

    // The edit item opens the account activity in edit mode and reports the event as handled.
    if (menuItem.getItemId() == R.id.editMenuItem) {
      final AccountActivity.AccountLauncher accountLauncher = AccountActivity.Companion;
      final FragmentActivity requireActivity = requireActivity();
      Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
      accountLauncher.startEdit(requireActivity);
      return true;
    }

    // Any other item goes to the default handling.
    return super.onOptionsItemSelected(menuItem);
  }

  @Override
  public void onResume() {
    super.onResume();

    // A signed-out user is already leaving the screen, so there is no account to show.
    if (getSessionManager().getAccount() == null) {
      return;
    }

    // Runs only when an account exists, before the fields are filled.
    showLoading();

    // The account was checked above, so it exists while the fields are filled.
    getBinding().phone.setValue(getSessionManager().getAccount().phone());
    getBinding().mail.setValue(getSessionManager().getAccount().email());

    getBinding().cbMarketing.setChecked(getSessionManager().getAccount().getMarketingOptIn());

    getBinding().nameTextView.setText(
        String.format(
            "%s %s",
            getSessionManager().getAccount().firstName(),
            getSessionManager().getAccount().lastName()
        ));

    // Uses whatever the store already holds; the presenter's load started in onStart updates the
    // count again when it returns.
    showReservationCount(getReservationsRepository().getUpcomingReservations().size());
  }

  @Override
  public void onStart() {
    super.onStart();

    // Both presenters are attached before the load, so a quick result has a view to report to.
    getReservationsPresenter().attachView((ReservationsView) this);
    getAccountInfoPresenter().attachView((AccountInfoView) this);

    getReservationsPresenter().loadReservations();
  }

  @Override
  public void onStop() {
    // Detaching before super.onStop stops presenter callbacks from reaching this fragment while it
    // is stopped.
    getReservationsPresenter().detachView();
    getAccountInfoPresenter().detachView();

    super.onStop();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);

    // Without a signed-in user the fragment pops itself off the back stack and wires no listeners.
    if (!getSessionManager().isLoggedIn()) {
      requireFragmentManager().popBackStack();
      return;
    }

    getBinding().btnSignOut.setOnClickListener(view1 -> onSignOutClick(this, view1));
    getBinding().phone.setLabelAndInputType(
        requireContext().getResources().getString(R.string.phone_number), 0);
    getBinding().mail.setLabelAndInputType(requireContext().getResources()
        .getString(R.string.e_mail_address), 0);
    // Phone and e-mail are display-only here; changes go through the edit menu item.
    getBinding().phone.disable();
    getBinding().mail.disable();

    // The delete link opens the confirmation dialog built in onDeleteAccountClick.
    getBinding().tvDeleteAccount.setOnClickListener(view1 -> onDeleteAccountClick(this, view1));
  }

  @Override
  public void showError() {
    final String title = getString(R.string.error);
    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.error)");
    final String body = getString(R.string.error_text);
    Intrinsics.checkNotNullExpressionValue(body, "getString(R.string.error_text)");

    // Shows a generic error alert with the localized error title and text.
    showAlert(null, title, body);
  }
}
