/*
 * Adds nothing to BasePresenter. RestaurantsPresenter extends it.
 */
package restaurant.presenter;

import app.view.BasePresenter;

public abstract class RestaurantBasePresenter extends BasePresenter {
}
