/*
 * Declares the single method through which a RegionActivity receives its injected members.
 */
package com.ralvibex.consumer.ui.account.region;

public interface RegionActivity_GeneratedInjector {
	void injectRegionActivity(RegionActivity regionActivity);
}
