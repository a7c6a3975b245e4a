/*
 * Lazily builds MainActivity's Hilt component and fills its @Inject fields once, driven by a
 * context-available listener added in the constructor. getComponentManager, generatedComponent and
 * inject form a chain in that order and share the manager and the injected flag.
 */
package com.ralvibex.consumer.ui.main.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ralvibex.consumer.ui.base.EatActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of MainActivity: makes the activity component once and injects the activity once, as soon as
 * a context is available (before onCreate).
 */
public abstract class Hilt_MainActivity extends EatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile for the double-checked creation in getComponentManager: a thread that skips the
     * lock still sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    Hilt_MainActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected ActivityComponentManager createComponentManager() {
        // An overridable factory; getComponentManager caches whatever it returns for the
        // activity's life.
        return new ActivityComponentManager(this);
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void inject() {
        if (!injected) {
            // Set before the cast and the injector call, so a repeated callback, or a failure
            // partway through, never leads to a second injection.
            injected = true;
            ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
        }
    }
}
