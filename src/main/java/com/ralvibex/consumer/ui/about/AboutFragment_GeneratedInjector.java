/*
 * Declares the hook that injects dependencies into an AboutFragment instance.
 */
package com.ralvibex.consumer.ui.about;

public interface AboutFragment_GeneratedInjector {
  void injectAboutFragment(AboutFragment aboutFragment);
}
