/*
 * Builds service objects: a LocationProvider tied to a Context and the SessionManager, a new
 * ApiRequest on each call, and the RxBus obtained from its companion's getInstance.
 */
package di;

import android.content.Context;

import app.analytics.ApiRequest;
import app.analytics.LocationProvider;
import app.analytics.RxBus;

import app.session.SessionManager;

import kotlin.jvm.internal.Intrinsics;

public final class ServicesModule {

    /**
     * Both arguments are null-checked, so the SessionManager must already exist when this runs.
     */
    public final LocationProvider provideLocationProvider(Context context,
                                                          SessionManager sessionManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");
        return new LocationProvider(context, sessionManager);
    }

    public final ApiRequest provideHelper() {
        return new ApiRequest();
    }

    public final RxBus provideRxBus() {
        return RxBus.Companion.getInstance();
    }

}
