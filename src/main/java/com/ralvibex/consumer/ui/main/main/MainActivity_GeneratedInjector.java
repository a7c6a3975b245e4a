/*
 * Declares the hook a component implements to fill a MainActivity's injected fields.
 */
package com.ralvibex.consumer.ui.main.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
