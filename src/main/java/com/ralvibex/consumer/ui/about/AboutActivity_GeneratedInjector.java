/*
 * Declares the hook that injects dependencies into an AboutActivity instance.
 */
package com.ralvibex.consumer.ui.about;

public interface AboutActivity_GeneratedInjector {
  void injectAboutActivity(AboutActivity aboutActivity);
}
