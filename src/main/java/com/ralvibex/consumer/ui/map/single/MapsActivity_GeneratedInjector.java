/*
 * Declares one entry point for injecting dependencies into a MapsActivity.
 */
package com.ralvibex.consumer.ui.map.single;

public interface MapsActivity_GeneratedInjector {
    void injectMapsActivity(MapsActivity mapsActivity);
}
