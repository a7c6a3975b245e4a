/*
 * Assembles the HTTP stack for the two Retrofit service interfaces. One OkHttpClient carries a
 * header-setting network interceptor and a body logger, one Gson carries custom type adapters, and
 * two Retrofit builders differ only in the path added to the base address. The base address is
 * read from the default shared preferences at provision time, so a changed value affects only
 * clients created afterwards. No provider here is scoped, so each injection creates new objects.
 */
package com.ralvibex.consumer.di.app

import android.content.Context
import android.preference.PreferenceManager

import com.ralvibex.consumer.data.model.RelationshipType
import com.ralvibex.consumer.data.model.RestaurantIncludedResponse
import com.ralvibex.consumer.data.remote.EatClient
import com.ralvibex.consumer.data.remote.EatClientPublic
import com.ralvibex.consumer.utils.serializers.JodaLocalDateTimeSerializer
import com.ralvibex.consumer.utils.serializers.RelationshipTypeSerializer
import com.ralvibex.consumer.utils.serializers.RestaurantIncludedSerializer
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.concurrent.TimeUnit

import javax.inject.Named

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import app.json.FlattenTypeAdapterFactory
import org.joda.time.LocalDateTime

import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import rx.schedulers.Schedulers

import timber.log.Timber

@Module
class RestModule {
    /*
OkHttpClient setup with a version interceptor and a simple logging interceptor
 */
    @Provides
    fun provideOkHttpClient(
        @Named("VersionInterceptor") versionInterceptor: Interceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor
    ): OkHttpClient {
        // The logging interceptor is an application interceptor and runs before the network
        // interceptor, so the logged request lacks the headers the version interceptor sets.
        // Connect and read each time out after 20 seconds.
        return OkHttpClient.Builder()
            .addNetworkInterceptor(versionInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build()
    }

    @Provides
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        // Level BODY logs request and response lines, headers and bodies, and routes them through
        // Timber under the OkHttp tag.
        return HttpLoggingInterceptor { Timber.tag("OkHttp").d(it) }.setLevel(HttpLoggingInterceptor.Level.BODY)
    }

    @Provides
    fun providesEatClient(@ApplicationContext context: Context?, okHttpClient: OkHttpClient?, gson: Gson?): EatClient {
        val baselink = PreferenceManager.getDefaultSharedPreferences(context).getString("baselink", "")
        // A missing or empty stored value selects the built-in host. Otherwise consumer/v2/ is
        // appended with no separator, so the stored value must end in a slash to form its own path
        // segment. Calls subscribe on the io scheduler.
        return Retrofit.Builder()
            .baseUrl(if (baselink.isNullOrEmpty()) "https://api.dining-service.example/consumer/v2/" else baselink + "consumer/v2/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build().create(EatClient::class.java)
    }

    @Provides
    fun providesEatClientPublic(@ApplicationContext context: Context, okHttpClient: OkHttpClient, gson: Gson?): EatClientPublic {
        val baselink = PreferenceManager.getDefaultSharedPreferences(context).getString("baselink", "")
        // Same base-address rule as the EatClient provider, with public/v2/ in place of
        // consumer/v2/.
        return Retrofit.Builder()
            .baseUrl(if (baselink.isNullOrEmpty()) "https://api.dining-service.example/public/v2/" else baselink + "public/v2/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build().create(EatClientPublic::class.java)
    }

    @Provides
    fun providesGson(): Gson {
        // Both Retrofit clients convert through this Gson, so these registrations decide how
        // LocalDateTime, RelationshipType and RestaurantIncludedResponse values are read from and
        // written to JSON.
        return GsonBuilder()
            .registerTypeAdapterFactory(FlattenTypeAdapterFactory())
            .registerTypeAdapter(LocalDateTime::class.java, JodaLocalDateTimeSerializer())
            .registerTypeAdapter(RelationshipType::class.java, RelationshipTypeSerializer())
            .registerTypeAdapter(
                RestaurantIncludedResponse::class.java,
                RestaurantIncludedSerializer()
            )
            .create()
    }

    @Provides
    @Named("VersionInterceptor")
    fun provideVersionInterceptor(): Interceptor {
        return Interceptor { chain ->
            val original = chain.request()
            val userAgent = String.format("EatConsumer/Android %s v%s", "5.7.1", "5433")

            // header() replaces any value already set for these names. Method and body are copied
            // unchanged, so only the two headers differ from the original request.
            val requestBuilder = original.newBuilder()
                .header("User-Agent", userAgent)
                .header("Accept", "application/json")
                .method(original.method(), original.body())
            chain.proceed(requestBuilder.build())
        }
    }
}
