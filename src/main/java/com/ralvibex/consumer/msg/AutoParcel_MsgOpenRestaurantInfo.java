/*
 * Immutable value for MsgOpenRestaurantInfo that holds one Restaurant, compares and hashes by that
 * field, and can travel through an Android Parcel. writeToParcel stores the restaurant, and
 * CREATOR rebuilds an instance by reading it back through the private Parcel constructor.
 */
package com.ralvibex.consumer.msg;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvibex.consumer.data.model.Restaurant;

final class AutoParcel_MsgOpenRestaurantInfo extends MsgOpenRestaurantInfo {
  /**
   * Class loader handed to readValue so the Restaurant class can be resolved when the parcel is
   * read.
   */
  private static final ClassLoader CL = AutoParcel_MsgOpenRestaurantInfo.class.getClassLoader();

  private final Restaurant restaurant;

  AutoParcel_MsgOpenRestaurantInfo(Restaurant restaurant) {
    this.restaurant = restaurant;
  }

  @Override
  public Restaurant restaurant() {
    return restaurant;
  }

  @Override
  public String toString() {
    return "MsgOpenRestaurantInfo{"
        + "restaurant=" + restaurant
        + "}";
  }

  @Override
  public boolean equals(Object _o) {
    if (_o == this) {
      return true;
    }
    // Any MsgOpenRestaurantInfo counts, not only this class, and the other side is read through
    // restaurant(); two messages with null restaurants are equal.
    if (_o instanceof MsgOpenRestaurantInfo) {
      MsgOpenRestaurantInfo other = (MsgOpenRestaurantInfo) _o;
      return (this.restaurant == null
          ? other.restaurant() == null
          : this.restaurant.equals(other.restaurant()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    // The single field is XORed into the seed; with a null restaurant the hash stays 1000003.
    h ^= (restaurant == null ? 0 : restaurant.hashCode());
    return h;
  }

  private AutoParcel_MsgOpenRestaurantInfo(Parcel in) {
    // Reads exactly the one value writeToParcel wrote; any added field must be read in the same
    // order it is written.
    this(
      (Restaurant) in.readValue(CL));
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // writeValue only accepts types Parcel supports, such as Parcelable or Serializable, so
    // Restaurant must be one of them or writing fails.
    dest.writeValue(restaurant);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<AutoParcel_MsgOpenRestaurantInfo> CREATOR
      = new Parcelable.Creator<AutoParcel_MsgOpenRestaurantInfo>() {
    @Override
    public AutoParcel_MsgOpenRestaurantInfo createFromParcel(Parcel in) {
      return new AutoParcel_MsgOpenRestaurantInfo(in);
    }

    @Override
    public AutoParcel_MsgOpenRestaurantInfo[] newArray(int size) {
      return new AutoParcel_MsgOpenRestaurantInfo[size];
    }
  };
}
