/*
 * Declares the hook that injects dependencies into a CreateAccountFragment instance.
 */
package com.ralvibex.consumer.ui.account.create;

public interface CreateAccountFragment_GeneratedInjector {
  void injectCreateAccountFragment(CreateAccountFragment createAccountFragment);
}
