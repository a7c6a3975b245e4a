/*
 * An AlertView that can also be given a list of promo groups to display.
 */
package app.promo.list;

import app.view.AlertView;

import java.util.List;

public interface PromoListView extends AlertView {
    void showPromoGroups(List promoGroups);
}
