/*
 * Contract for filling an AccountFragment's dependencies through a single inject call.
 */
package app.account.ui;

public interface AccountFragmentInjector {
  void inject(AccountFragment accountFragment);
}
