/*
 * Wraps the Adjust SDK. initAdjust configures it once and passes each attribution change to
 * MixpanelUtils.registerSuperProperties. The track methods send sign-up and reservation events,
 * and the reservation events carry revenue in USD.
 */
package com.ralvibex.consumer.utils;

import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;

import org.jetbrains.annotations.NotNull;

public final class AdjustUtils {

    @NotNull
    public static final AdjustUtils instance = new AdjustUtils();

    private AdjustUtils() {
    }

    private static final void onAttributionChanged(Context context, AdjustAttribution attribution) {
        MixpanelUtils.INSTANCE.registerSuperProperties(context, attribution);
    }

    public static void initAdjust(Context context) {
        AdjustConfig config = new AdjustConfig(context, "YOUR_ADJUST_APP_TOKEN", "production");
        // The listener captures the context passed to initAdjust and uses it on every later
        // attribution change.
        config.setOnAttributionChangedListener(attribution -> {
            onAttributionChanged(context, attribution);
        });
        config.setLogLevel(LogLevel.VERBOSE);
        Adjust.onCreate(config);
    }

    public static void trackSignUp() {
        AdjustEvent event = new AdjustEvent("YOUR_ADJUST_EVENT_TOKEN_3");
        Adjust.trackEvent(event);
    }

    public static double countRevenue(int rands) {
        // Revenue is rands times 1.57; for example, 100 gives 157.0.
        return (double) rands * 1.57;
    }

    public static void trackReservation(int rands) {
        AdjustEvent event = new AdjustEvent("YOUR_ADJUST_EVENT_TOKEN_1");
        event.setRevenue(countRevenue(rands), "USD");
        Adjust.trackEvent(event);
    }

    public static void trackCancelReservation(int rands) {
        // Sends the same revenue as a booking of the same amount, under its own event token.
        AdjustEvent event = new AdjustEvent("YOUR_ADJUST_EVENT_TOKEN_2");
        event.setRevenue(countRevenue(rands), "USD");
        Adjust.trackEvent(event);
    }
}
