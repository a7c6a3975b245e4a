/*
 * Declares the hook that injects dependencies into a StartActivity instance.
 */
package com.ralvibex.consumer.ui;

public interface StartActivity_GeneratedInjector {
  void injectStartActivity(StartActivity startActivity);
}
