/*
 * Declares one method through which a CountrySelectorActivity is handed over for injection.
 */
package country.select;

import com.ralvibex.consumer.ui.account.country.CountrySelectorActivity;

public interface CountrySelectorActivityInjector {
    void injectActivity(CountrySelectorActivity activity);
}
