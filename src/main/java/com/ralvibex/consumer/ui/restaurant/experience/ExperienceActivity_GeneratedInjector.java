/*
 * Declares one entry point for injecting dependencies into an ExperienceActivity.
 */
package com.ralvibex.consumer.ui.restaurant.experience;

public interface ExperienceActivity_GeneratedInjector {
    void injectExperienceActivity(ExperienceActivity experienceActivity);
}
