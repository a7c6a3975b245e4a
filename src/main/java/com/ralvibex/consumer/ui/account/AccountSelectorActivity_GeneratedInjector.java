/*
 * Declares the hook that injects dependencies into an AccountSelectorActivity instance.
 */
package com.ralvibex.consumer.ui.account;

public interface AccountSelectorActivity_GeneratedInjector {
  void injectAccountSelectorActivity(AccountSelectorActivity accountSelectorActivity);
}
