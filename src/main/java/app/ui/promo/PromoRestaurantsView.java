package app.ui.promo;

import app.view.AlertView;

import java.util.List;

/**
 * View that receives the loaded promo restaurants.
 */
public interface PromoRestaurantsView extends AlertView {

    /**
     * The title is the description of the first promo group in the presenter's filter params.
     */
    void showRestaurants(List restaurants, String title);
}
