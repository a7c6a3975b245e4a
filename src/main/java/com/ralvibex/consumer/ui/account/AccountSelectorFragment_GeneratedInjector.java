/*
 * Declares the hook that injects dependencies into an AccountSelectorFragment instance.
 */
package com.ralvibex.consumer.ui.account;

public interface AccountSelectorFragment_GeneratedInjector {
  void injectAccountSelectorFragment(AccountSelectorFragment accountSelectorFragment);
}
