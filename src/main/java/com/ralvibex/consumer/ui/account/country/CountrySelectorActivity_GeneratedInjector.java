/*
 * Declares the hook that injects dependencies into a CountrySelectorActivity instance.
 */
package com.ralvibex.consumer.ui.account.country;

public interface CountrySelectorActivity_GeneratedInjector {
  void injectCountrySelectorActivity(CountrySelectorActivity countrySelectorActivity);
}
