/*
 * Declares a single hook that fills in a SyncFragment's dependencies from outside.
 */
package app.booking3;

public interface FragmentInjector {
    void inject(SyncFragment fragment);
}
