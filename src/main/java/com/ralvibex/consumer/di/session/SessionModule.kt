/*
 * Builds the authenticated network stack that Dagger injects: an interceptor that puts the
 * session's Authorization value on each request, an OkHttp client that chains it with a version
 * interceptor and logging, and a Retrofit EatClientAuth service built on that client. The header
 * value comes from SessionManager.token and reaches every EatClientAuth call. The base URL is read
 * from default shared preferences each time the service is provided.
 */
package com.ralvibex.consumer.di.session

import android.content.Context
import android.preference.PreferenceManager
import com.ralvibex.consumer.data.remote.EatClientAuth
import com.ralvibex.consumer.domain.SessionManager
import com.google.gson.Gson
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Named
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import rx.schedulers.Schedulers

@dagger.Module
class SessionModule {
    companion object {

        private const val EMPTY_STRING = ""

        private const val ACCOUNT_KEY = "account"
    }


    @Provides
    @Named(value = "AuthInterceptor")
    fun providesAuthInterceptor(sessionManager: SessionManager): Interceptor {
        // The token is read per request, so a later login or logout changes the header without
        // rebuilding the client; with no stored account the value is an empty string.
        return Interceptor { chain ->
            val original = chain.request()

            val request = original.newBuilder()
                .addHeader("Authorization", sessionManager.token)
                .build()

            chain.proceed(request)
        }
    }

    @Provides
    @Named(value = "AuthOkHttpClient")
    fun provideAuthOkHttpClient(
        @Named("AuthInterceptor") authInterceptor: Interceptor,
        @Named("VersionInterceptor") versionInterceptor: Interceptor, httpLoggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient {
        // Logging is an application interceptor, so it runs before these network interceptors and
        // does not log the headers they add; the version interceptor runs before the auth one.
        return OkHttpClient.Builder()
            .addNetworkInterceptor(versionInterceptor)
            .addNetworkInterceptor(authInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .build()
    }

    @Provides
    fun providesEatClientAuth(
        @ApplicationContext context: Context,
        gson: Gson,
        @Named(value = "AuthOkHttpClient") okHttpClient: OkHttpClient
    ): EatClientAuth {
        var preferences = PreferenceManager.getDefaultSharedPreferences(context);

        // A stored base link, when set, replaces the fixed host.
        var baseLinkString = preferences.getString("baselink", "");

        val retrofit = Retrofit.Builder()
            .baseUrl(if (baseLinkString.isNullOrEmpty()) "https://api.booking-host.example/consumer/v2/" else baseLinkString + "consumer/v2/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
        return retrofit.create(EatClientAuth::class.java)
    }
}
