/*
 * Presenter that feeds a RestaurantListView from RestaurantDataInteractor and the RxBus.
 * attachView subscribes to RestaurantSelectedEvent and shows each non-null restaurant on the view.
 * loadRestaurant does not touch the view directly: it fetches one restaurant and publishes it as
 * such an event, so the result reaches the view through that same subscription. loadRestaurants
 * fetches marker lists and shows them together with the number of active filter parameters. Each
 * loader calls g() on its previous subscription before starting a new one. The view is checked as
 * attached before every update.
 */
package restaurant.presenter;

import com.ralvibex.consumer.data.model.Restaurant;

import app.analytics.RxBus;
import app.event.RestaurantSelectedEvent;
import app.region.FilterStore;
import app.view.AlertView;

import dc.Function1;

import ec.Intrinsics;
import ec.Lambda;

import me.Logger;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.schedulers.Schedulers;

import sb.Unit;

import vd.Subscription;

import yd.AndroidSchedulers;

public final class RestaurantsPresenter extends RestaurantBasePresenter {

    private final FilterStore filterRepository;
    private final RxBus rxBus;
    private final RestaurantDataInteractor restaurantInteractor;
    /**
     * Holds the most recent single-restaurant request. loadRestaurant replaces it on each call.
     */
    private Subscription searchSubscription;
    /**
     * Holds the most recent list load. loadRestaurants replaces it on each call.
     */
    private Subscription listSubscription;

    public RestaurantsPresenter(FilterStore filterRepo, RxBus rxBus, RestaurantDataInteractor restaurantDataInteractor) {
        super();
        Intrinsics.f(filterRepo, "filterRepo");
        Intrinsics.f(rxBus, "rxBus");
        Intrinsics.f(restaurantDataInteractor, "restaurantDataInteractor");
        this.filterRepository = filterRepo;
        this.rxBus = rxBus;
        this.restaurantInteractor = restaurantDataInteractor;
    }

    public void attachView(RestaurantListView view) {
        // super.attachView runs first, so that isViewAttached inside the callback sees the new
        // view.
        super.attachView(view);
        final class RestaurantMessageCallback extends Lambda implements Function1 {
            RestaurantMessageCallback() {
                super(1);
            }

            public final void accept(RestaurantSelectedEvent msg) {
                Intrinsics.f(msg, "msg");
                // The callback uses the view passed to attachView, not getView(), but still
                // requires the presenter to report a view as attached.
                if(RestaurantsPresenter.this.isViewAttached()) {
                    Restaurant restaurant = msg.getRestaurant();
                    // Events carrying a null restaurant are ignored.
                    if(restaurant != null) {
                        RestaurantListView listView = view;
                        Intrinsics.c(listView);
                        listView.showRestaurant(restaurant);
                    }
                }
            }

            @Override
            public Object invoke(Object o) {
                this.accept((RestaurantSelectedEvent) o);
                return Unit.a;
            }
        }
        Function1 msgCallback = new RestaurantMessageCallback();
        // Bus errors are only logged with their message. The view is not told.
        Subscription subscription = this.rxBus.observe(RestaurantSelectedEvent.class).M(o -> deliverMessage(msgCallback, o), throwable -> logBusError((Throwable) throwable));
        Intrinsics.e(subscription, "override fun attachView(\u2026rowable.message) })\n    }");
        // Registered with the base presenter through addSubscription, alongside the
        // single-restaurant requests.
        this.addSubscription(subscription);
    }

    public final void loadRestaurant(String s) {
        // Calls g() on any earlier restaurant request before issuing the next, so an earlier
        // request is not left subscribed alongside the new one.
        Subscription currentSubscription = this.searchSubscription;
        if(currentSubscription != null) {
            Intrinsics.c(currentSubscription);
            currentSubscription.g();
        }
        Function1 nonNullFilter = RestaurantNonNullPredicate.INSTANCE;
        final class RestaurantLoadedCallback extends Lambda implements Function1 {
            RestaurantLoadedCallback() {
                super(1);
            }

            public final void accept(Restaurant restaurant) {
                // Publishes the restaurant on the bus rather than showing it. The
                // RestaurantMessageCallback registered in attachView then delivers it to the view.
                RestaurantsPresenter.getRxBus(RestaurantsPresenter.this).send(RestaurantSelectedEvent.Companion.create(restaurant));
            }

            @Override
            public Object invoke(Object o) {
                this.accept((Restaurant) o);
                return Unit.a;
            }
        }
        Function1 restaurantCallback = new RestaurantLoadedCallback();
        // Null restaurants are tested out through RestaurantNonNullPredicate before delivery. The
        // chain is given Schedulers.io() and AndroidSchedulers.b(), and failures go to
        // onLoadRestaurantError.
        this.searchSubscription = this.restaurantInteractor.fetchRestaurant(s).t(o -> testRestaurant(nonNullFilter, o)).P(Schedulers.io()).F(AndroidSchedulers.b()).M(o -> deliverRestaurant(restaurantCallback, o), throwable -> onLoadRestaurantError(this, (Throwable) throwable));
        Subscription subscription = this.searchSubscription;
        Intrinsics.c(subscription);
        this.addSubscription(subscription);
    }

    public void loadRestaurants(boolean useNetwork) {
        // Any dialog on an attached view is dismissed before the new load starts.
        if(this.isViewAttached()) {
            Intrinsics.c(this.getView());
            ((RestaurantListView)this.getView()).dismissDialog();
        }
        Subscription currentSubscription = this.listSubscription;
        if(currentSubscription != null) {
            Intrinsics.c(currentSubscription);
            currentSubscription.g();
        }
        final class RestaurantsLoadedCallback extends Lambda implements Function1 {
            RestaurantsLoadedCallback() {
                super(1);
            }

            public final void accept(List list) {
                // Lists that arrive after the view has detached are dropped.
                if(RestaurantsPresenter.this.isViewAttached()) {
                    Intrinsics.c(RestaurantsPresenter.this.getView());
                    ((RestaurantListView)RestaurantsPresenter.this.getView()).showRestaurants(list);
                    Intrinsics.c(RestaurantsPresenter.this.getView());
                    ((RestaurantListView)RestaurantsPresenter.this.getView()).showRestaurantCount(RestaurantsPresenter.getFilterRepository(RestaurantsPresenter.this).getFilterParams().size());
                }
            }

            @Override
            public Object invoke(Object o) {
                this.accept((List) o);
                return Unit.a;
            }
        }
        Function1 msgCallback = new RestaurantsLoadedCallback();
        // The chain is given Schedulers.io(), AndroidSchedulers.b() and 20 seconds through T.
        // Failures go to onLoadRestaurantsError.
        this.listSubscription = this.restaurantInteractor.getViewEntities(useNetwork).P(Schedulers.io()).F(AndroidSchedulers.b()).T(20L, TimeUnit.SECONDS).M(o -> deliverRestaurants(msgCallback, o), throwable -> onLoadRestaurantsError(this, (Throwable) throwable));
    }

    public void resetFilter() {
        // Only recomputes the shared filter mode and loads nothing. The new mode takes effect on
        // the next loadRestaurants.
        this.restaurantInteractor.updateFilterType();
    }

    /**
     * Shows the error on the view only when one is attached, but logs it in every case.
     */
    private static final void onLoadRestaurantError(RestaurantsPresenter presenter, Throwable throwable) {
        Intrinsics.f(presenter, "this$0");
        if(presenter.isViewAttached()) {
            AlertView view = presenter.getView();
            Intrinsics.c(view);
            ((RestaurantListView)view).showError(throwable);
        }
        Logger.logFailure(throwable, "Loading restaurant error.");
    }

    private static final void deliverRestaurants(Function1 callback, Object o) {
        Intrinsics.f(callback, "$tmp0");
        callback.invoke(o);
    }

    /**
     * Same handling as for a single restaurant, with the list-load log message.
     */
    private static final void onLoadRestaurantsError(RestaurantsPresenter presenter, Throwable throwable) {
        Intrinsics.f(presenter, "this$0");
        if(presenter.isViewAttached()) {
            AlertView view = presenter.getView();
            Intrinsics.c(view);
            ((RestaurantListView)view).showError(throwable);
        }
        Logger.logFailure(throwable, "Create marker entities error.");
    }

    /**
     * Public static accessor that lets the local RestaurantsLoadedCallback read the private filter
     * store.
     */
    public static final FilterStore getFilterRepository(RestaurantsPresenter presenter) {
        return presenter.filterRepository;
    }

    /**
     * Public static accessor that lets the local RestaurantLoadedCallback reach the private bus.
     */
    public static final RxBus getRxBus(RestaurantsPresenter presenter) {
        return presenter.rxBus;
    }

    private static final void deliverMessage(Function1 callback, Object o) {
        Intrinsics.f(callback, "$tmp0");
        callback.invoke(o);
    }

    /**
     * Logs the throwable with its own message as the text.
     */
    private static final void logBusError(Throwable throwable) {
        Intrinsics.f(throwable, "throwable");
        Logger.logError(throwable, throwable.getMessage());
    }

    /**
     * Casts the predicate's result to Boolean for the filtering call t in loadRestaurant.
     */
    private static final Boolean testRestaurant(Function1 predicate, Object o) {
        Intrinsics.f(predicate, "$tmp0");
        return (Boolean) predicate.invoke(o);
    }

    /**
     * Forwards each restaurant that passes the filter to RestaurantLoadedCallback.
     */
    private static final void deliverRestaurant(Function1 callback, Object o) {
        Intrinsics.f(callback, "$tmp0");
        callback.invoke(o);
    }
}
