/*
 * Declares one method that an implementation uses to act on a LoginDialogFragment.
 */
package app.booking2;

public interface FragmentInjector {
    void injectLoginDialogFragment(LoginDialogFragment loginDialogFragment);

}
