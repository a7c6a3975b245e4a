/*
 * Owns the application's dependency container and injects the application's own fields. The
 * component manager builds the singleton level from the supplier when first asked, and
 * generatedComponent() reads it through componentManager(). onCreate triggers injectIfNecessary,
 * which casts that level to the application's injector and passes this instance in.
 */
package com.ralvibex.consumer;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Builds the application component lazily and injects the application once, before any superclass
 * startup code runs.
 */
public abstract class Hilt_EatApplication extends Application implements GeneratedComponentManagerHolder {
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            new ComponentSupplier() {
                @Override
                public Object get() {
                    // The application itself goes into the context module, so the singleton
                    // level's application context is this object.
                    return DaggerEatApplication_HiltComponents_SingletonC.builder()
                            .applicationContextModule(new ApplicationContextModule(Hilt_EatApplication.this))
                            .build();
                }
            });
    /**
     * Once true it is never reset, so injection runs at most once per process.
     */
    private boolean injected = false;

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    /**
     * The flag is set before injecting, so a re-entrant call during injection cannot inject a
     * second time.
     */
    protected void injectIfNecessary() {
        if (!injected) {
            injected = true;
            ((EatApplication_GeneratedInjector) generatedComponent())
                    .injectEatApplication(UnsafeCasts.<EatApplication>unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate so injected fields are ready for anything the
        // superclass starts.
        injectIfNecessary();
        super.onCreate();
    }

    /**
     * Final, so subclasses cannot swap the container that every entry-point lookup on the
     * application resolves against.
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
