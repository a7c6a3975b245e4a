/*
 * Static helpers that assign collaborators straight into TableFragmentHolder's package-visible
 * fields, one setter per field, with no checks on the passed values. Each is an independent
 * assignment, so call order does not matter.
 */
package app.restaurant.ui;

import api.consumer.EatClient;

import app.region.RegionRepository;

import app.filter2.InMemoryStore;

public abstract class TableInjectorHolder {
    public static void injectEatClient(TableFragmentHolder holder, EatClient consumerApi) {
        holder.eatClient = consumerApi;
    }

    public static void injectInMemoryStore(TableFragmentHolder holder, InMemoryStore pref) {
        holder.inMemoryStore = pref;
    }

    public static void injectRegionRepository(TableFragmentHolder holder, RegionRepository regionRepository) {
        holder.regionRepository = regionRepository;
    }

    public static void injectPresenter(TableFragmentHolder holder, TableHelperHolder presenterHolder) {
        holder.tableHelper = presenterHolder;
    }
}
