/*
 * Declares the single method through which a RegionFragment receives its injected members.
 */
package com.ralvibex.consumer.ui.account.region;

public interface RegionFragment_GeneratedInjector {
  void injectRegionFragment(RegionFragment regionFragment);
}
