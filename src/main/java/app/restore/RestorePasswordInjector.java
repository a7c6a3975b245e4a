/*
 * Declares the single injection hook that supplies a RestorePasswordDialog's dependencies.
 */
package app.restore;

public interface RestorePasswordInjector {
    void inject(RestorePasswordDialog ui);
}
