package app.analytics;

import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;

import org.jetbrains.annotations.NotNull;

public final class AdjustTracker {

    @NotNull
    public static final AdjustTracker instance = new AdjustTracker();

    private AdjustTracker() {
    }

    private static final void onAttributionChanged(Context context, AdjustAttribution attribution) {
        MixpanelTracker.Companion.setAttribution(context, attribution);
    }

    public final void initAdjust(Context context) {
        AdjustConfig config = new AdjustConfig(context, "YOUR_ADJUST_APP_TOKEN", "production");
        config.setOnAttributionChangedListener(attribution -> {
            onAttributionChanged(context, attribution);
        });
        config.setLogLevel(LogLevel.VERBOSE);
        Adjust.onCreate(config);
    }

    public final void trackSimpleEvent() {
        AdjustEvent event = new AdjustEvent("YOUR_ADJUST_EVENT_TOKEN_3");
        Adjust.trackEvent(event);
    }

    public final double convertToUsd(int rands) {
        return (double) rands * 1.57;
    }

    public final void trackFirstRevenue(int rands) {
        AdjustEvent event = new AdjustEvent("YOUR_ADJUST_EVENT_TOKEN_1");
        event.setRevenue(this.convertToUsd(rands), "USD");
        Adjust.trackEvent(event);
    }

    public final void trackSecondRevenue(int rands) {
        AdjustEvent event = new AdjustEvent("YOUR_ADJUST_EVENT_TOKEN_2");
        event.setRevenue(this.convertToUsd(rands), "USD");
        Adjust.trackEvent(event);
    }
}
