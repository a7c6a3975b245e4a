/*
 * Assigns the country store into a PromoFragment's public field before country selection.
 */
package ui.account.edit;

import app.region.CountryStore;

public abstract class PromoInjector2 {

  public static void injectCountryPicker(PromoFragment fragment, CountryStore picker) {
    fragment.countryPicker = picker;
  }
}
