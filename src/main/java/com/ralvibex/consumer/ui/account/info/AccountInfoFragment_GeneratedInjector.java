/*
 * Declares the hook that injects dependencies into an AccountInfoFragment instance.
 */
package com.ralvibex.consumer.ui.account.info;

public interface AccountInfoFragment_GeneratedInjector {
  void injectAccountInfoFragment(AccountInfoFragment accountInfoFragment);
}
