/*
 * Declares a single hook for supplying dependencies to a FilterFragment.
 */
package app.filter;

public interface FilterFragmentInjector {
    void injectFragment(FilterFragment filterFragment);
}
