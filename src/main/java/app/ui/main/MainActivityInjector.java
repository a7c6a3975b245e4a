/*
 * Single-method contract that takes a MainActivity to inject into.
 */
package app.ui.main;

import com.ralvibex.consumer.ui.main.main.MainActivity;

public interface MainActivityInjector {
    void inject(MainActivity mainActivity);
}
