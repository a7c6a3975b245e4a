/*
 * Single-method contract whose implementations inject into a given TableFragmentHolder.
 */
package app.restaurant.ui;

public interface FragmentInjector {
    void inject(TableFragmentHolder fragment);
}
