/*
 * Contract for supplying dependencies into an AboutActivity instance.
 */
package app.about;

import com.ralvibex.consumer.ui.about.AboutActivity;

public interface AboutActivityInjector {
    void injectInto(AboutActivity aboutActivity);
}
