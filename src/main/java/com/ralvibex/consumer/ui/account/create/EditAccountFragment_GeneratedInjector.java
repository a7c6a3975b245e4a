/*
 * Declares the hook that injects dependencies into an EditAccountFragment instance.
 */
package com.ralvibex.consumer.ui.account.create;

public interface EditAccountFragment_GeneratedInjector {
  void injectEditAccountFragment(EditAccountFragment editAccountFragment);
}
