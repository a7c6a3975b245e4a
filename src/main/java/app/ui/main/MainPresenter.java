/*
 * Presenter for the main screen, built on BasePresenter's view binding and subscription list.
 * attachView binds the view, then subscribes to RxBus events: a restaurant-selected event opens
 * that restaurant and a SignUpInteractor event shows login. Each event handler does nothing when
 * no view is attached, and stream errors are only logged. applyRemoteConfig pushes a maps-badge
 * flag and an info text from Firebase Remote Config to the view, and navigateToAccount sets the
 * analytics identity from the session.
 */
package app.ui.main;

import android.app.Activity;
import android.content.Context;

import app.analytics.MixpanelTracker;
import app.analytics.RxBus;
import app.events.RestaurantSelectedEvent;
import app.events.SignUpInteractor;
import app.region.RegionRepository;
import app.session.SessionManager;
import app.view.BasePresenter;

import com.ralvibex.consumer.data.model.Account;
import com.ralvibex.consumer.data.model.Restaurant;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import ec.Intrinsics;

import me.Logger;

public final class MainPresenter extends BasePresenter {

    private final Context context;

    private final RxBus rxBus;

    private final RegionRepository metaRepo;

    private final SessionManager sessionManager;

    public MainPresenter(final Context context, final RxBus rxBus, final RegionRepository metaRepo, final SessionManager sessionManager) {
        super();

        Intrinsics.f(context, "context");
        Intrinsics.f(rxBus, "rxBus");
        Intrinsics.f(metaRepo, "metaRepo");
        Intrinsics.f(sessionManager, "sessionManager");

        this.context = context;
        this.rxBus = rxBus;
        this.metaRepo = metaRepo;
        this.sessionManager = sessionManager;
    }

    private void subscribeNavigationEvents() {
        // Events can arrive while no view is attached, so the handler checks first; an event
        // without a restaurant is ignored.
        addSubscription(this.rxBus.toObservable(RestaurantSelectedEvent.class).M(event -> {
            final RestaurantSelectedEvent msg = (RestaurantSelectedEvent) event;
            Intrinsics.f(msg, "msg");

            if (MainPresenter.this.isViewAttached()) {
                final Restaurant restaurant = msg.getRestaurant();
                if (restaurant != null) {
                    final MainView view = (MainView) MainPresenter.this.getView();
                    Intrinsics.c(view);
                    view.openRestaurant(restaurant);
                }
            }
        }, error -> {
            final Throwable throwable = (Throwable) error;
            Intrinsics.f(throwable, "throwable");

            // Errors are only logged with their message; nothing is shown to the user.
            Logger.error(throwable, throwable.getMessage());
        }));

        addSubscription(this.rxBus.toObservable(SignUpInteractor.class).M(event -> {
            if (MainPresenter.this.isViewAttached()) {
                final MainView view = (MainView) MainPresenter.this.getView();
                Intrinsics.c(view);
                view.showLogin();
            }
        }, error -> {
            final Throwable throwable = (Throwable) error;
            Intrinsics.f(throwable, "throwable");

            Logger.error(throwable, throwable.getMessage());
        }));

        addSubscription(this.rxBus.toObservable(SignUpInteractor.class).M(event -> {
            if (MainPresenter.this.isViewAttached()) {
                final MainView view = (MainView) MainPresenter.this.getView();
                Intrinsics.c(view);
                view.showLogin();
            }
        }, error -> {
            final Throwable throwable = (Throwable) error;
            Intrinsics.f(throwable, "throwable");

            Logger.error(throwable, throwable.getMessage());
        }));
    }

    /**
     * The view is bound before subscribing so handlers find it; each call adds a fresh set of
     * subscriptions.
     */
    public void attachView(final MainView view) {
        super.bindView(view);
        subscribeNavigationEvents();
    }

    /**
     * Needs an attached view; both values come from the FirebaseRemoteConfig singleton.
     */
    public final void applyRemoteConfig(final Activity activity) {
        Intrinsics.f(activity, "activity");

        final MainView view = (MainView) getView();
        Intrinsics.c(view);
        view.setMapsBadgeEnabled(FirebaseRemoteConfig.getInstance().getBoolean("maps_badge_enabled"));
        final MainView view2 = (MainView) getView();
        Intrinsics.c(view2);
        final String infoToUsers = FirebaseRemoteConfig.getInstance().getString("info_to_users");
        Intrinsics.e(infoToUsers, "getInstance().getString(\"info_to_users\")");
        view2.setInfoMessage(infoToUsers);
    }

    /**
     * Only updates analytics identity: a logged-in session identifies the account, otherwise a
     * distinct id is initialised. The method does not itself change screens.
     */
    public final void navigateToAccount() {
        if (this.sessionManager.isLoggedIn()) {
            final Account account = this.sessionManager.getAccount();

            MixpanelTracker.INSTANCE.identifyAccount(this.context, account);
        } else {
            MixpanelTracker.INSTANCE.initDistinctId(this.context);
        }
    }
}
