/*
 * Builds the repositories from the shared in-memory store and, for some of them, the application
 * context, the remote data store or the location provider. None of these providers is scoped, so
 * every injection point receives a new repository object. What they share is the InMemoryStore,
 * RemoteDataStore and LocationProvider, which StoreModule and AppModule provide as singletons.
 * State kept inside a repository object is therefore not shared across consumers unless a scope is
 * added here.
 */
package com.ralvibex.consumer.di.app

import android.content.Context

import com.ralvibex.consumer.data.InMemoryStore
import com.ralvibex.consumer.data.remote.RemoteDataStore
import com.ralvibex.consumer.data.repo.CountryRepository
import com.ralvibex.consumer.data.repo.FilterRepository
import com.ralvibex.consumer.data.repo.MetadataRepository
import com.ralvibex.consumer.data.repo.PromoGroupRepository
import com.ralvibex.consumer.data.repo.ReservationsRepository
import com.ralvibex.consumer.data.repo.RestaurantRepository
import com.ralvibex.consumer.utils.LocationProvider

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
class RepositoryModule {
    @Provides
    fun provideFilterRepository(inMemoryStore: InMemoryStore, @ApplicationContext context: Context): FilterRepository {
        return FilterRepository(inMemoryStore, context)
    }

    @Provides
    fun provideCountryRepository(inMemoryStore: InMemoryStore): CountryRepository {
        return CountryRepository(inMemoryStore)
    }

    @Provides
    fun provideReservationsRepository(inMemoryStore: InMemoryStore, @ApplicationContext context: Context): ReservationsRepository {
        // SessionManager also depends on this provider, so the singleton session holds its own
        // ReservationsRepository, separate from the ones injected elsewhere.
        return ReservationsRepository(inMemoryStore, context)
    }

    @Provides
    fun provideMetadataRepository(inMemoryStore: InMemoryStore, remoteDataStore: RemoteDataStore, locationProvider: LocationProvider): MetadataRepository {
        return MetadataRepository(inMemoryStore, remoteDataStore, locationProvider)
    }

    @Provides
    fun providePromoGroupRepository(inMemoryStore: InMemoryStore, remoteDataStore: RemoteDataStore): PromoGroupRepository {
        return PromoGroupRepository(inMemoryStore, remoteDataStore)
    }

    @Provides
    fun provideRestaurantRepository(inMemoryStore: InMemoryStore, remoteDataStore: RemoteDataStore): RestaurantRepository {
        return RestaurantRepository(inMemoryStore, remoteDataStore)
    }

}
