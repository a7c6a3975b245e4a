/*
 * Declares the hook that injects dependencies into a CountrySelectorFragment instance.
 */
package com.ralvibex.consumer.ui.account.country;

public interface CountrySelectorFragment_GeneratedInjector {
  void injectCountrySelectorFragment(CountrySelectorFragment countrySelectorFragment);
}
