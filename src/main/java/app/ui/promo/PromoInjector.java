/*
 * Static helper that writes a PromoPresenter straight into a PromoFragment's presenter field.
 */
package app.ui.promo;

import com.ralvibex.consumer.ui.main.promo.PromoFragment;

public abstract class PromoInjector {

    public static void setPresenter(PromoFragment fragment, PromoPresenter presenter) {
        fragment.presenter = presenter;
    }
}
