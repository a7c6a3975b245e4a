/*
 * Keeps the currently chosen region in memory and posts an RxBus event when it changes. saveRegion
 * separately writes a region as JSON to shared preferences. setRegion does not call saveRegion, so
 * callers must persist a region themselves.
 */
package app.search;

import android.content.Context;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.data.model.Region;

import analytics.RxBus;

import json.JsonMapper;

import events.RegionEventFactory;

public final class RegionSource {
    
    public static final Companion Companion = new Companion();
    
    private Region region;
    
    public static final class Companion {
        private Companion() {
        }
    }
    
    public final void saveRegion(Region region, Context context) {
        String str = "region";
        // Mode 0 is private mode. The preferences file is named by the app_name string, and apply
        // writes in the background.
        context.getSharedPreferences(context.getResources().getString(R.string.app_name), 0).edit().putString(str, new JsonMapper().toJson(region)).apply();
    }
    
    public final Region getRegion() {
        return region;
    }
    
    public final void setRegion(Region region) {
        // Compares by reference, so an equal but distinct Region object still counts as a change
        // and posts an event.
        if (!(this.region == region)) {
            this.region = region;
            RxBus.Companion.getInstance().post(RegionEventFactory.Companion.create(region));
        }
    }
}
