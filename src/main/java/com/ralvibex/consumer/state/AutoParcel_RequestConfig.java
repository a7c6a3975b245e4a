/*
 * Immutable value pairing a UiMode with a Region, with equality and hashing over both fields and a
 * readable toString.
 */
package com.ralvibex.consumer.state;

import com.ralvibex.consumer.data.model.Region;

final class AutoParcel_RequestConfig extends RequestConfig {
  private final UiMode mode;

  private final Region region;

  AutoParcel_RequestConfig(
      UiMode mode,
      Region region) {
    this.mode = mode;
    this.region = region;
  }

  @Override
  public UiMode mode() {
    return mode;
  }

  @Override
  public Region region() {
    return region;
  }

  @Override
  public String toString() {
    return "RequestConfig{"
        + "mode=" + mode + ", "
        + "region=" + region
        + "}";
  }

  @Override
  public boolean equals(Object _o) {
    if (_o == this) {
      return true;
    }
    // Accepts any RequestConfig and compares through its accessors; each field matches when both
    // sides are null or equals holds.
    if (_o instanceof RequestConfig) {
      RequestConfig other = (RequestConfig) _o;
      return (this.mode == null
          ? other.mode() == null
          : this.mode.equals(other.mode()))
          && (this.region == null
          ? other.region() == null
          : this.region.equals(other.region()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    h ^= (mode == null ? 0 : mode.hashCode());
    // Multiplying between the two XORs makes the hash depend on field order. With both fields null
    // it wraps in int arithmetic: 1000003 × 1000003 = -721379959.
    h *= 1000003;
    h ^= (region == null ? 0 : region.hashCode());
    return h;
  }
}
