/*
 * Declares the injection hook that supplies dependencies to a PromoFragment.
 */
package ui.account.edit;

public interface CreateAccountInjectable {
  void inject(PromoFragment promoFragment);
}
