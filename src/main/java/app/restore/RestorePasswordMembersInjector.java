/*
 * Sets the dialog's public presenter field, which its onStart and onStop require.
 */
package app.restore;

public abstract class RestorePasswordMembersInjector {
    public static void injectPresenter(RestorePasswordDialog ui, RestorePasswordPresenter presenter) {
        ui.presenter = presenter;
    }
}
