/*
 * Starts the app: the Hilt superclass injects first, then a debug Timber tree is planted for every
 * build.
 */
package com.ralvibex.consumer;

import timber.log.Timber;

/**
 * The application: builds the Hilt component (in Hilt_EatApplication) and plants the log tree.
 */
public class EatApplication extends Hilt_EatApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.plant(new Timber.DebugTree());
    }
}
