/*
 * Declares one method that takes a PromoFragment for injection.
 */
package app.ui.promo;

import com.ralvibex.consumer.ui.main.promo.PromoFragment;

public interface PromoFragmentInjector {
    void injectPromoFragment(PromoFragment promoFragment);
}
