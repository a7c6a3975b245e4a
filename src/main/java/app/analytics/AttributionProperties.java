/*
 * Builds a map of the four attribution fields that MixpanelTracker stores, each keyed by its
 * AttributionKey label, so they can be handed to Mixpanel's People object in one call.
 */
package app.analytics;

import com.adjust.sdk.AdjustAttribution;

import java.util.HashMap;

public final class AttributionProperties extends HashMap {
    /**
     * Reads the stored attribution once for each key, so that attribution must be non-null when
     * the map is built; registerAttribution checks this before it constructs one.
     */
    AttributionProperties() {
        String networkKey = MixpanelTracker.AttributionKey.NETWORK.getLabel();
        AdjustAttribution attribution = MixpanelTracker.getAttribution();
        put(networkKey, attribution.network);

        String campaignKey = MixpanelTracker.AttributionKey.CAMPAIGN.getLabel();
        AdjustAttribution attribution2 = MixpanelTracker.getAttribution();
        put(campaignKey, attribution2.campaign);

        String adGroupKey = MixpanelTracker.AttributionKey.AD_GROUP.getLabel();
        AdjustAttribution attribution3 = MixpanelTracker.getAttribution();

        put(adGroupKey, attribution3.adgroup);

        String creativeKey = MixpanelTracker.AttributionKey.CREATIVE.getLabel();
        AdjustAttribution attribution4 = MixpanelTracker.getAttribution();
        put(creativeKey, attribution4.creative);
    }
}
