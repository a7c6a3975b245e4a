/*
 * Declares one method that takes a PromoActivity for injection.
 */
package app.ui.promo;

import com.ralvibex.consumer.ui.main.promo.PromoActivity;

public interface PromoActivityComponent {
    void injectPromoActivity(PromoActivity promoActivity);
}
