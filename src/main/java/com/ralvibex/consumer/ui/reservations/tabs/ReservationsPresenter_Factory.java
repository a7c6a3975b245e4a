/*
 * Builds ReservationsPresenter instances for dependency injection from eight providers. Each get
 * call takes one value from every provider and passes them to newInstance, which calls the
 * presenter constructor. create only wraps the providers in a new factory. newInstance lets a
 * caller build a presenter from values it already holds.
 */
package com.ralvibex.consumer.ui.reservations.tabs;

import android.content.Context;

import com.ralvibex.consumer.data.remote.EatClientAuth;
import com.ralvibex.consumer.data.remote.EatClientPublic;
import com.ralvibex.consumer.data.repo.ReservationsRepository;
import com.ralvibex.consumer.data.repo.RestaurantRepository;
import com.ralvibex.consumer.domain.SessionManager;
import com.ralvibex.consumer.ui.map.multi.RestaurantDataInteractor;
import com.ralvibex.consumer.utils.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReservationsPresenter_Factory implements Factory<ReservationsPresenter> {
    private final Provider<Context> contextProvider;
    private final Provider<EatClientAuth> eatClientAuthProvider;
    private final Provider<EatClientPublic> eatClientPublicProvider;
    private final Provider<ReservationsRepository> reservationsRepoProvider;
    private final Provider<RestaurantDataInteractor> restaurantDataInteractorProvider;
    private final Provider<RestaurantRepository> restRepoProvider;
    private final Provider<RxBus> rxBusProvider;
    private final Provider<SessionManager> sessionManagerProvider;

    /**
     * The parameters follow the presenter constructor's order: repository, bus, context, public
     * client, interactor, session, auth client, restaurant repository. This differs from the field
     * declaration order. create, get and newInstance all keep this same order.
     */
    public ReservationsPresenter_Factory(Provider<ReservationsRepository> reservationsRepoProvider, Provider<RxBus> rxBusProvider, Provider<Context> contextProvider, Provider<EatClientPublic> eatClientPublicProvider, Provider<RestaurantDataInteractor> restaurantDataInteractorProvider, Provider<SessionManager> sessionManagerProvider, Provider<EatClientAuth> eatClientAuthProvider, Provider<RestaurantRepository> restRepoProvider) {
        this.reservationsRepoProvider = reservationsRepoProvider;
        this.rxBusProvider = rxBusProvider;
        this.contextProvider = contextProvider;
        this.eatClientPublicProvider = eatClientPublicProvider;
        this.restaurantDataInteractorProvider = restaurantDataInteractorProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.eatClientAuthProvider = eatClientAuthProvider;
        this.restRepoProvider = restRepoProvider;
    }

    @Override
    public ReservationsPresenter get() {
        // Every call queries all eight providers again and always constructs a new presenter. Each
        // dependency is fresh or shared according to its provider's scope. If any provider throws,
        // no presenter is built.
        return newInstance(this.reservationsRepoProvider.get(), this.rxBusProvider.get(), this.contextProvider.get(), this.eatClientPublicProvider.get(), this.restaurantDataInteractorProvider.get(), this.sessionManagerProvider.get(), this.eatClientAuthProvider.get(), this.restRepoProvider.get());
    }

    public static ReservationsPresenter_Factory create(Provider<ReservationsRepository> reservationsRepoProvider, Provider<RxBus> rxBusProvider, Provider<Context> contextProvider, Provider<EatClientPublic> eatClientPublicProvider, Provider<RestaurantDataInteractor> restaurantDataInteractorProvider, Provider<SessionManager> sessionManagerProvider, Provider<EatClientAuth> eatClientAuthProvider, Provider<RestaurantRepository> restRepoProvider) {
        return new ReservationsPresenter_Factory(reservationsRepoProvider, rxBusProvider, contextProvider, eatClientPublicProvider, restaurantDataInteractorProvider, sessionManagerProvider, eatClientAuthProvider, restRepoProvider);
    }

    /**
     * Passes its arguments straight to the constructor without checks, so null values arrive there
     * unchanged.
     */
    public static ReservationsPresenter newInstance(ReservationsRepository reservationsRepo, RxBus rxBus, Context context, EatClientPublic eatClientPublic, RestaurantDataInteractor restaurantDataInteractor, SessionManager sessionManager, EatClientAuth eatClientAuth, RestaurantRepository restRepo) {
        return new ReservationsPresenter(reservationsRepo, rxBus, context, eatClientPublic, restaurantDataInteractor, sessionManager, eatClientAuth, restRepo);
    }
}
