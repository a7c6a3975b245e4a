/*
 * Converts a RestaurantResponse to and from an Android Parcel. After the identity id, write emits
 * the restaurant through Restaurant's wrapper and then the included section through
 * RestaurantIncludedResponse's wrapper, and read takes them back in that order. One
 * IdentityCollection spans the whole pass, so an object that appears in both parts is written once
 * and read back as a single shared instance.
 */
package com.ralvibex.consumer.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
public class RestaurantResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralvibex.consumer.data.model.RestaurantResponse>
{

  /**
   * The wrapped response, returned as is by getParcel.
   */
  private com.ralvibex.consumer.data.model.RestaurantResponse restaurantResponse$$0;

  public static final Creator<RestaurantResponse$$Parcelable> CREATOR = new Creator<RestaurantResponse$$Parcelable>() {
    // Android's unparcel entry point; each call starts a fresh identity scope.
    @Override public RestaurantResponse$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new RestaurantResponse$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override public RestaurantResponse$$Parcelable[] newArray(int size$$0) {
      return new RestaurantResponse$$Parcelable[size$$0];
    }
  };

  public RestaurantResponse$$Parcelable(com.ralvibex.consumer.data.model.RestaurantResponse restaurantResponse$$2) {
    restaurantResponse$$0 = restaurantResponse$$2;
  }

  @Override public void writeToParcel(Parcel parcel$$2, int flags) {
    write(restaurantResponse$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(com.ralvibex.consumer.data.model.RestaurantResponse restaurantResponse$$1, Parcel parcel$$3, int flags$$0, IdentityCollection identityMap$$0) {
    // A key other than -1 means this response was already written in this pass, so only its id is
    // emitted.
    int identity$$0 = identityMap$$0.getKey(restaurantResponse$$1);
    if (identity$$0 != -1) {
      parcel$$3.writeInt(identity$$0);
    } else {
      parcel$$3.writeInt(identityMap$$0.put(restaurantResponse$$1));
      // Order matters: read expects the restaurant record before the included record.
      Restaurant$$Parcelable.write(restaurantResponse$$1.restaurant, parcel$$3, flags$$0, identityMap$$0);
      RestaurantIncludedResponse$$Parcelable.write(restaurantResponse$$1.included, parcel$$3, flags$$0, identityMap$$0);
    }
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public com.ralvibex.consumer.data.model.RestaurantResponse getParcel() {
    return restaurantResponse$$0;
  }

  /**
   * Reads one response in write's order, sharing the caller's identity map with both nested reads.
   */
  public static com.ralvibex.consumer.data.model.RestaurantResponse read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$4.readInt();
    // A known id is a back-reference; a still-reserved slot marks an object under construction,
    // and the read stops with an exception.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.ralvibex.consumer.data.model.RestaurantResponse) identityMap$$1.get(identity$$1);
    }
    // Registered before the nested reads so a child that points back to this response finds it in
    // the map.
    int realId$$0 = identityMap$$1.reserve();
    com.ralvibex.consumer.data.model.RestaurantResponse restaurantResponse$$3 = new com.ralvibex.consumer.data.model.RestaurantResponse();
    identityMap$$1.put(realId$$0, restaurantResponse$$3);
    restaurantResponse$$3.restaurant = Restaurant$$Parcelable.read(parcel$$4, identityMap$$1);
    restaurantResponse$$3.included = RestaurantIncludedResponse$$Parcelable.read(parcel$$4, identityMap$$1);
    // Stored under the parcel's id so later references to that id resolve to this instance.
    identityMap$$1.put(identity$$1, restaurantResponse$$3);
    return restaurantResponse$$3;
  }

}
