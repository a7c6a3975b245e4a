/*
 * Creates RestaurantInfoPresenter objects, each built around a RestaurantDataInteractor taken from
 * the held provider. get fetches that interactor and calls newInstance, which invokes the
 * presenter constructor. create only wraps a provider in a new factory.
 */
package com.ralvibex.consumer.ui.restaurant.info;

import com.ralvibex.consumer.ui.map.multi.RestaurantDataInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestaurantInfoPresenter_Factory implements Factory<RestaurantInfoPresenter> {
    private final Provider<RestaurantDataInteractor> restaurantDataInteractorProvider;

    public RestaurantInfoPresenter_Factory(Provider<RestaurantDataInteractor> restaurantDataInteractorProvider) {
        this.restaurantDataInteractorProvider = restaurantDataInteractorProvider;
    }

    @Override
    public RestaurantInfoPresenter get() {
        // A new presenter is made on every call. The interactor is shared or not depending on its
        // provider's scope.
        return newInstance(this.restaurantDataInteractorProvider.get());
    }

    public static RestaurantInfoPresenter_Factory create(Provider<RestaurantDataInteractor> restaurantDataInteractorProvider) {
        return new RestaurantInfoPresenter_Factory(restaurantDataInteractorProvider);
    }

    public static RestaurantInfoPresenter newInstance(RestaurantDataInteractor restaurantDataInteractor) {
        return new RestaurantInfoPresenter(restaurantDataInteractor);
    }
}
