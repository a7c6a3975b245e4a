/*
 * Declares one entry point for injecting dependencies into an OnboardingActivity.
 */
package com.ralvibex.consumer.ui.onboarding;

public interface OnboardingActivity_GeneratedInjector {
    void injectOnboardingActivity(OnboardingActivity onboardingActivity);
}
