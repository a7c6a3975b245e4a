/*
 * Supplies three app-wide helpers to the dependency graph. Each one is marked @Singleton, so the
 * graph builds it once and hands the same object to every consumer.
 */
package com.ralvibex.consumer.di.app

import android.content.Context

import com.ralvibex.consumer.domain.SessionManager
import com.ralvibex.consumer.utils.LocationProvider
import com.ralvibex.consumer.utils.ResourceManager
import com.ralvibex.consumer.utils.RxBus

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
class AppModule {
    @Provides
    @Singleton
    fun provideRxBus(): RxBus {
        // Delegates to the static accessor instead of constructing, so the graph holds whatever
        // RxBus.getInstance() returns on its first request.
        return RxBus.getInstance()
    }

    @Provides
    @Singleton
    fun provideLocationProvider(@ApplicationContext context: Context, sessionManager: SessionManager): LocationProvider {
        return LocationProvider(context, sessionManager)
    }

    @Provides
    @Singleton
    fun provideResourceManager(): ResourceManager {
        return ResourceManager()
    }

}
