/*
 * Provides the singleton data and session objects: the in-memory store, the remote data store
 * built on the EatClient, the app's private preferences file, and the SessionManager that reads
 * and writes it.
 */
package com.ralvibex.consumer.di.app

import android.content.Context
import android.content.SharedPreferences

import com.ralvibex.consumer.R
import com.ralvibex.consumer.data.InMemoryStore
import com.ralvibex.consumer.data.remote.EatClient
import com.ralvibex.consumer.data.remote.RemoteDataStore
import com.ralvibex.consumer.data.repo.ReservationsRepository
import com.ralvibex.consumer.domain.SessionManager
import com.ralvibex.consumer.utils.LocationProvider
import com.ralvibex.consumer.utils.RxBus

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
class StoreModule {
    @Provides
    @Singleton
    fun provideInMemoryStore(): InMemoryStore {
        // The !! makes graph creation fail with a NullPointerException if instance() returns null.
        return InMemoryStore.instance()!!
    }

    @Provides
    @Singleton
    fun provideRemoteDataStore(eatClient: EatClient, locationProvider: LocationProvider): RemoteDataStore {
        return RemoteDataStore(eatClient, locationProvider)
    }

    @Provides
    @Singleton
    fun provideSharedPreferences(@ApplicationContext context: Context): SharedPreferences {
        // Preferences live in a file named by the app_name resource. This is a different file from
        // the default preferences that RestModule reads the base address from.
        val name = context.resources.getString(R.string.app_name)
        return context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    @Provides
    @Singleton
    fun provideLoginManager(
        sharedPreferences: SharedPreferences,
        rxBus: RxBus,
        reservationsRepository: ReservationsRepository
    ): SessionManager {
        // The constructor takes its arguments in a different order from this method's parameters:
        // preferences, repository, then bus.
        return SessionManager(sharedPreferences, reservationsRepository, rxBus)
    }
}
