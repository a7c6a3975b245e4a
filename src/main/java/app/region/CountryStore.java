/*
 * Thin wrapper that reads and writes the current country on the shared InMemoryStore, so country
 * state lives alongside the filter, reservation and restaurant data kept there.
 */
package app.region;

import com.ralvibex.consumer.data.model.Country;

import ec.Intrinsics;

import o2.InMemoryStore;

public final class CountryStore {
    private final InMemoryStore memoryStore;

    public CountryStore(InMemoryStore memoryStore) {
        Intrinsics.f(memoryStore, "memoryStore");
        this.memoryStore = memoryStore;
    }

    public final Country getCountry() {
        return this.memoryStore.country();
    }

    public final void setCountry(Country country) {
        this.memoryStore.setCountry(country);
    }
}
