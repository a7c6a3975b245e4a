/*
 * Exposes the selected country as a property that reads and writes straight through to the shared
 * in-memory store.
 */
package com.ralvibex.consumer.data.repo

import com.ralvibex.consumer.data.InMemoryStore
import com.ralvibex.consumer.data.model.Country

class CountryRepository(
        private val memoryStore: InMemoryStore) {

    var selectedCountry: Country?
        get() = memoryStore.selectedCountry
        set(country) {
            memoryStore.selectedCountry = country
        }
}
