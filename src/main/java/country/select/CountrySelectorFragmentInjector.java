/*
 * Declares one method through which a CountrySelectorFragment is handed over for injection.
 */
package country.select;

public interface CountrySelectorFragmentInjector {
    void injectFragment(CountrySelectorFragment fragment);
}
