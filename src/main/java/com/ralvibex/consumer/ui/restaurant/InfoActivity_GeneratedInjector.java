/*
 * Declares one entry point for injecting dependencies into an InfoActivity.
 */
package com.ralvibex.consumer.ui.restaurant;

public interface InfoActivity_GeneratedInjector {
    void injectInfoActivity(InfoActivity infoActivity);
}
