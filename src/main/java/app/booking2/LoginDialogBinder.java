package app.booking2;

// Sets the presenter of a LoginDialogFragment.
public abstract class LoginDialogBinder {

    public static void bindPresenter(LoginDialogFragment instance, ReservationPresenter presenter) {
        // Must run before onCreateDialog, or preference and search term are not passed to the
        // presenter.
        instance.presenter = presenter;
    }
}
