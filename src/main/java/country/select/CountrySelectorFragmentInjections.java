/*
 * Assigns a CountryStore to a CountrySelectorFragment by writing straight into its public
 * countryStore field.
 */
package country.select;

import app.region.CountryStore;

public abstract class CountrySelectorFragmentInjections {
    public static void setCountryHolder(CountrySelectorFragment fragmentDependency, CountryStore countryStore) {
        fragmentDependency.countryStore = countryStore;
    }
}
