/*
 * Screen contract MainPresenter drives, extending the reservations view with restaurant, login,
 * badge and info methods.
 */
package app.ui.main;

import com.ralvibex.consumer.data.model.Restaurant;

import app.reservations.ReservationsView;

public interface MainView extends ReservationsView {

    void openRestaurant(Restaurant restaurant);

    void setMapsBadgeEnabled(boolean enabled);

    void showLogin();

    void setInfoMessage(String info);
}
