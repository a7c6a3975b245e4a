/*
 * Presenter that loads one restaurant through RestaurantDataInteractor and pushes it to the
 * attached view. loadRestaurant chains the interactor's stream through a not-null predicate and
 * two schedulers. It subscribes with a success path that casts the view to RestaurantView and an
 * error path that calls showError, then registers the subscription with the base presenter. The
 * attached view must therefore implement RestaurantView.
 */
package app.restaurant.ui;

import com.ralvibex.consumer.data.model.Restaurant;

import ec.k_2;

import restaurant.presenter.RestaurantDataInteractor;

import app.view.AlertView;
import app.view.BasePresenter;

import rx.schedulers.Schedulers;

import sb.v_2;

import subscriptions.e_2;

public final class TableHelperHolder extends BasePresenter {
    private final RestaurantDataInteractor interactor;

    public TableHelperHolder(RestaurantDataInteractor restaurantDataInteractor) {
        this.interactor = restaurantDataInteractor;
    }

    /**
     * Adapts a dc.l_2 function to the predicate lambda the stream takes by casting its invoke
     * result to Boolean.
     */
    private static final Boolean applyFilter(dc.l_2 function, Object item) {
        return (Boolean) function.invoke(item);
    }

    /**
     * Same adapter for the success callback; the function's v_2.a return value is dropped.
     */
    private static final void applyConsumer(dc.l_2 function, Object item) {
        function.invoke(item);
    }

    public final void loadRestaurant(final String restaurant) {
        // t receives the not-null predicate, P gets Schedulers.io() and F gets yd.a_2.b().
        e_2 observable = interactor.fetchRestaurant(restaurant)
                .t(item -> applyFilter(RestaurantNotNullFilter.INSTANCE, item))
                .P(Schedulers.io())
                .F(yd.a_2.b());

        final class RestaurantConsumer extends ec.l_2 implements dc.l_2 {
            RestaurantConsumer() {
                super(1);
            }

            public final void accept(Restaurant restaurant) {
                AlertView view = TableHelperHolder.this.getView();
                k_2.c(view);
                // A view that is not a RestaurantView fails this cast with ClassCastException.
                RestaurantView restaurantView = (RestaurantView) view;
                k_2.c(restaurant);
                restaurantView.showRestaurant(restaurant);
            }

            @Override
            public Object invoke(Object p1) {
                accept((Restaurant) p1);
                return v_2.a;
            }
        }

        dc.l_2 consumer = new RestaurantConsumer();
        // Unlike the success path, the error path checks for a detached view and drops the error
        // when there is none.
        vd.l_2 subscription = observable.M(item -> applyConsumer(consumer, item), error -> {
            AlertView view = getView();
            if (view != null) view.showError((Throwable) error);
        });

        // Each loadRestaurant call adds another subscription; earlier ones are not cancelled here.
        this.addSubscription(subscription);
    }

    static final class RestaurantNotNullFilter extends ec.l_2 implements dc.l_2 {
        /**
         * Stateless, so one shared instance serves every call.
         */
        public static final RestaurantNotNullFilter INSTANCE = new RestaurantNotNullFilter();

        RestaurantNotNullFilter() {
            super(1);
        }

        public final Boolean isPresent(Restaurant restaurant) {
            return restaurant != null;
        }

        @Override
        public Object invoke(Object p1) {
            return isPresent((Restaurant) p1);
        }
    }
}
