/*
 * Declares the single injection method that takes the EatApplication instance.
 */
package app.base;

import com.ralvibex.consumer.EatApplication;

public interface ApplicationInjector {
    void inject(EatApplication app);
}
