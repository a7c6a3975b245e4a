/*
 * Injects four fields of a RestaurantInfoFragment: presenter, metadata repository, client and
 * in-memory store. The providers are given once, at construction. injectMembers then draws one
 * value from each, in that order, and writes it through a matching static setter. Callers may also
 * use those setters on their own.
 */
package com.ralvibex.consumer.ui.restaurant.info;

import com.ralvibex.consumer.data.InMemoryStore;
import com.ralvibex.consumer.data.remote.EatClient;
import com.ralvibex.consumer.data.repo.MetadataRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RestaurantInfoFragment_MembersInjector implements MembersInjector<RestaurantInfoFragment> {
    private final Provider<EatClient> eatClientProvider;
    private final Provider<MetadataRepository> metaRepoProvider;
    private final Provider<InMemoryStore> memoryStoreProvider;
    private final Provider<RestaurantInfoPresenter> presenterProvider;

    /**
     * The constructor and create take providers in the order presenter, metadata, client, store,
     * which differs from the field declaration order. Keep call sites aligned with this signature.
     */
    public RestaurantInfoFragment_MembersInjector(Provider<RestaurantInfoPresenter> presenterProvider, Provider<MetadataRepository> metaRepoProvider, Provider<EatClient> eatClientProvider, Provider<InMemoryStore> memoryStoreProvider) {
        this.presenterProvider = presenterProvider;
        this.metaRepoProvider = metaRepoProvider;
        this.eatClientProvider = eatClientProvider;
        this.memoryStoreProvider = memoryStoreProvider;
    }

    public static MembersInjector<RestaurantInfoFragment> create(Provider<RestaurantInfoPresenter> presenterProvider, Provider<MetadataRepository> metaRepoProvider, Provider<EatClient> eatClientProvider, Provider<InMemoryStore> memoryStoreProvider) {
        return new RestaurantInfoFragment_MembersInjector(presenterProvider, metaRepoProvider, eatClientProvider, memoryStoreProvider);
    }

    @Override
    public void injectMembers(RestaurantInfoFragment restaurantInfoFragment) {
        // A provider that throws stops injection partway, leaving the fields before it set and the
        // rest unchanged.
        injectPresenter(restaurantInfoFragment, this.presenterProvider.get());
        injectMetaRepo(restaurantInfoFragment, this.metaRepoProvider.get());
        injectEatClient(restaurantInfoFragment, this.eatClientProvider.get());
        injectMemoryStore(restaurantInfoFragment, this.memoryStoreProvider.get());
    }

    /**
     * The setters assign the non-private fields directly with no null check, so a null argument
     * leaves the field null.
     */
    public static void injectPresenter(RestaurantInfoFragment instance, RestaurantInfoPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectMetaRepo(RestaurantInfoFragment instance, MetadataRepository metaRepo) {
        instance.metaRepo = metaRepo;
    }

    public static void injectEatClient(RestaurantInfoFragment instance, EatClient eatClient) {
        instance.eatClient = eatClient;
    }

    public static void injectMemoryStore(RestaurantInfoFragment instance, InMemoryStore memoryStore) {
        instance.memoryStore = memoryStore;
    }
}
