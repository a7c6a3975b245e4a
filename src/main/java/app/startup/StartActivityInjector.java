/*
 * Contract for filling a StartActivity's dependencies in one inject call.
 */
package app.startup;

import com.ralvibex.consumer.ui.StartActivity;

public interface StartActivityInjector {
    void inject(StartActivity activity);
}
