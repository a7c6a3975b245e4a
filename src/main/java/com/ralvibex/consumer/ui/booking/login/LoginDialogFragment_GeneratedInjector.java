/*
 * Contract a component implements to fill a LoginDialogFragment's injected fields.
 */
package com.ralvibex.consumer.ui.booking.login;

public interface LoginDialogFragment_GeneratedInjector {
  void injectLoginDialogFragment(LoginDialogFragment loginDialogFragment);
}
