/*
 * Builds the networking stack: a Gson with the app's adapters, a body-level logging interceptor, a
 * header-adding interceptor, an OkHttpClient carrying both interceptors, and two Retrofit service
 * interfaces on top of that client. Data flows one way. provideGson and the two interceptor
 * methods feed provideOkHttpClient, and that client and the Gson then feed provideEatClient and
 * provideEatClientPublic. The module has no instance fields; the only values its methods share are
 * the two base URL constants.
 */
package di;

import android.content.Context;
import android.preference.PreferenceManager;

import com.ralvibex.consumer.data.model.RelationshipType;
import com.ralvibex.consumer.data.model.RestaurantIncludedResponse;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.joda.time.LocalDateTime;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.schedulers.Schedulers;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import api.consumer.EatClient;
import api.consumer.ImportReservationClient;

import okhttp3.logging.HttpLoggingInterceptor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.json.FlattenTypeAdapterFactory;
import app.json.LocalDateTimeAdapter;
import app.json.RelationshipTypeAdapter;
import app.json.RestaurantIncludedResponseAdapter;

public final class NetworkModule {

    /**
     * Base URL for EatClient. Retrofit resolves each relative endpoint path against it and rejects
     * a base URL without a trailing slash, so the final slash must stay.
     */
    private static final String BASE_URL_CONSUMER = "https://api.service.example/consumer/v2/";
    /**
     * Base URL for ImportReservationClient. It differs from the consumer URL only in its first
     * path segment and also needs the trailing slash.
     */
    private static final String BASE_URL_PUBLIC = "https://api.service.example/public/v2/";

    /**
     * At BODY level the interceptor logs request and response lines, headers and full bodies, and
     * hands each line to logOkHttpMessage.
     */
    public final HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        return new HttpLoggingInterceptor(NetworkModule::logOkHttpMessage).setLevel(HttpLoggingInterceptor.Level.BODY);
    }

    /**
     * Both interceptors are required. The Kotlin checks throw, naming the missing parameter,
     * before any builder call runs.
     */
    public final OkHttpClient provideOkHttpClient(Interceptor versionInterceptor,
                                                  HttpLoggingInterceptor httpLoggingInterceptor) {
        Intrinsics.checkNotNullParameter(versionInterceptor, "versionInterceptor");
        Intrinsics.checkNotNullParameter(httpLoggingInterceptor, "httpLoggingInterceptor");
        // adds both interceptors and sets two 20 second timeouts
        return new OkHttpClient.Builder().b(versionInterceptor).a
                (httpLoggingInterceptor).d(20L, TimeUnit.SECONDS).I(20L,
                TimeUnit.SECONDS).build();
    }

    /**
     * Returns applyDefaultHeaders as the Interceptor, so requests passing through it get the fixed
     * User-Agent and Accept values.
     */
    public final Interceptor provideVersionInterceptor() {
        return NetworkModule::applyDefaultHeaders;
    }

    /**
     * Retrofit binds EatClient's methods to BASE_URL_CONSUMER and sends them over the given
     * client. It converts bodies with the given Gson and returns RxJava observables that subscribe
     * on the io scheduler by default, so callers need not pick a scheduler for the network work.
     */
    public final EatClient provideEatClient(Context context, OkHttpClient okHttpClient, Gson gson) {
        // the stored base link is read but not used
        PreferenceManager.getDefaultSharedPreferences(context).getString("baselink", "");
        Object create =
                new Retrofit.Builder().baseUrl(BASE_URL_CONSUMER).client(okHttpClient).addConverterFactory(GsonConverterFactory.create(gson)).addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io())).build().create(EatClient.class);
        // Retrofit's create is not expected to return null; the check throws if it ever did,
        // before the cast.
        Intrinsics.checkNotNullExpressionValue((Object)create, "Builder()\n            .b\u2026te(EatClient::class.java)");
        return (EatClient)create;
    }

    /**
     * Same assembly as provideEatClient, but against BASE_URL_PUBLIC and the
     * ImportReservationClient interface. When the caller passes the same OkHttpClient and Gson to
     * both methods, both services share the same headers, timeouts, logging and JSON adapters.
     */
    public final ImportReservationClient provideEatClientPublic(Context context, OkHttpClient okHttpClient, Gson gson) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        // the stored base link is read but not used
        PreferenceManager.getDefaultSharedPreferences(context).getString("baselink", "");
        Object create =
                new Retrofit.Builder().baseUrl(BASE_URL_PUBLIC).client(okHttpClient).addConverterFactory(GsonConverterFactory.create(gson)).addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io())).build().create(ImportReservationClient.class);
        Intrinsics.checkNotNullExpressionValue((Object)create, "Builder()\n            .b\u2026ClientPublic::class.java)");
        return (ImportReservationClient)create;
    }

    /**
     * This Gson is what both Retrofit converter factories receive, so these adapters decide how
     * API bodies are parsed and written whenever the same instance is passed on.
     */
    public final Gson provideGson() {
        // registers the app's type adapter factory and type adapters
        Gson create = new GsonBuilder().d(new FlattenTypeAdapterFactory()).c(LocalDateTime.class, new LocalDateTimeAdapter()).c(RelationshipType.class, new RelationshipTypeAdapter()).c(RestaurantIncludedResponse.class, new RestaurantIncludedResponseAdapter()).create();
        Intrinsics.checkNotNullExpressionValue(create, "GsonBuilder()\n          \u2026  )\n            .create()");
        return create;
    }


    /**
     * Interceptor body: it builds a copy of the outgoing request with the fixed headers and hands
     * that copy to chain.proceed, so the Response returned is the one for the modified request.
     */
    private static final Response applyDefaultHeaders(Interceptor.Chain chain) {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        // Copying the two-element array to length 2 leaves the arguments unchanged, so the first
        // placeholder gets 5.8.2 and the second gets 5442, giving a value that ends in " 5.8.2
        // v5442".
        String userAgent = String.format("DinerConsumer/Android %s v%s", Arrays.copyOf(new Object[]{"5.8.2", "5442"}, 2));
        Intrinsics.checkNotNullExpressionValue(userAgent, "format(format, *args)");

        // sets the User-Agent and Accept headers, keeping the request's method and body
        return chain.proceed(
                request.newBuilder()
                        .c("User-Agent", userAgent)
                        .c("Accept", "application/json")
                        .method(request.method(), request.body())
                        .build()
        );
    }

    /**
     * Callback passed to the HttpLoggingInterceptor; each line the interceptor logs arrives here
     * as message.
     */
    private static final void logOkHttpMessage(String message) {
        // logs under the "OkHttp" tag
        me.a_2.e("OkHttp").a(message);
    }
}
