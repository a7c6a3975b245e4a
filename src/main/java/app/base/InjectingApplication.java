package app.base;

import cb.ApplicationContextModule;
import com.ralvibex.consumer.EatApplication;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import db.GeneratedComponentManager;
import db.UnsafeCasts;

/**
 * Builds the application component lazily and injects the application once, before any superclass
 * startup code runs.
 */
public abstract class InjectingApplication extends s0.b_2 implements GeneratedComponentManager {
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            new ComponentSupplier() {
                @Override
                public Object get() {
                    return AppInjector.builder()
                            .applicationContextModule(new ApplicationContextModule(InjectingApplication.this))
                            .build();
                }
            });
    private boolean injected = false;

    public final ApplicationComponentManager getComponentManager() {
        return componentManager;
    }

    /**
     * The flag is set before injecting, so a re-entrant call during injection cannot inject a
     * second time.
     */
    protected void injectIfNecessary() {
        if (!injected) {
            injected = true;
            ((ApplicationInjector) generatedComponent())
                    .inject((EatApplication) UnsafeCasts.a(this));
        }
    }

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate so injected fields are ready for anything the
        // superclass starts.
        injectIfNecessary();
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
