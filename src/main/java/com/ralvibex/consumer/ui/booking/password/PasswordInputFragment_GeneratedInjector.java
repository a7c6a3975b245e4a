/*
 * Declares one void method that accepts a PasswordInputFragment for injection.
 */
package com.ralvibex.consumer.ui.booking.password;

public interface PasswordInputFragment_GeneratedInjector {
  void injectPasswordInputFragment(PasswordInputFragment passwordInputFragment);
}
