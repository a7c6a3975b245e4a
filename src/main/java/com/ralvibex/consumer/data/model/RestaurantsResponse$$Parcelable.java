/*
 * Converts a RestaurantsResponse to and from an Android Parcel. Write emits an identity id, then
 * the restaurant count and each restaurant through Restaurant's wrapper, then the links through
 * Links' wrapper; read consumes the same sequence. The shared IdentityCollection lets a restaurant
 * that recurs within one pass be written once and restored as the same instance.
 */
package com.ralvibex.consumer.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;


public class RestaurantsResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralvibex.consumer.data.model.RestaurantsResponse>
{

  /**
   * The wrapped response returned by getParcel.
   */
  private com.ralvibex.consumer.data.model.RestaurantsResponse restaurantsResponse$$0;

  public static final Creator<RestaurantsResponse$$Parcelable> CREATOR = new Creator<RestaurantsResponse$$Parcelable>() {
    // Android's unparcel hook; a fresh IdentityCollection keeps ids local to this parcel.
    @Override public RestaurantsResponse$$Parcelable createFromParcel(Parcel parcel$$5) {
      return new RestaurantsResponse$$Parcelable(read(parcel$$5, new IdentityCollection()));
    }

    @Override public RestaurantsResponse$$Parcelable[] newArray(int size$$0) {
      return new RestaurantsResponse$$Parcelable[size$$0];
    }
  };

  public RestaurantsResponse$$Parcelable(com.ralvibex.consumer.data.model.RestaurantsResponse restaurantsResponse$$2) {
    restaurantsResponse$$0 = restaurantsResponse$$2;
  }

  @Override public void writeToParcel(Parcel parcel$$6, int flags) {
    write(restaurantsResponse$$0, parcel$$6, flags, new IdentityCollection());
  }

  public static void write(com.ralvibex.consumer.data.model.RestaurantsResponse restaurantsResponse$$1, Parcel parcel$$7, int flags$$0, IdentityCollection identityMap$$0) {
    // -1 means not yet written in this pass; otherwise only the id is written as a back-reference.
    int identity$$0 = identityMap$$0.getKey(restaurantsResponse$$1);
    if (identity$$0 != -1) {
      parcel$$7.writeInt(identity$$0);
    } else {
      parcel$$7.writeInt(identityMap$$0.put(restaurantsResponse$$1));
      // A null restaurant list is written as -1 so it reads back as null, while an empty list
      // writes 0; two restaurants give: id, 2, two restaurant records, then the links.
      if (restaurantsResponse$$1.restaurants == null) {
        parcel$$7.writeInt(-1);
      } else {
        parcel$$7.writeInt(restaurantsResponse$$1.restaurants.size());
        for (com.ralvibex.consumer.data.model.Restaurant restaurant$$1 : restaurantsResponse$$1.restaurants) {
          Restaurant$$Parcelable.write(restaurant$$1, parcel$$7, flags$$0, identityMap$$0);
        }
      }
      // The links follow the list, so read must take them only after every restaurant.
      Links$$Parcelable.write(restaurantsResponse$$1.links, parcel$$7, flags$$0, identityMap$$0);
    }
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public com.ralvibex.consumer.data.model.RestaurantsResponse getParcel() {
    return restaurantsResponse$$0;
  }

  /**
   * Reads in write's order using the caller's identity map.
   */
  public static com.ralvibex.consumer.data.model.RestaurantsResponse read(Parcel parcel$$8, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$8.readInt();
    // A known id is a back-reference; a reserved slot means the object is still being built, which
    // ends the read with an exception.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.ralvibex.consumer.data.model.RestaurantsResponse) identityMap$$1.get(identity$$1);
    }
    // Registered before its children are read so any back-reference to it can resolve.
    int realId$$0 = identityMap$$1.reserve();
    com.ralvibex.consumer.data.model.RestaurantsResponse restaurantsResponse$$3 = new com.ralvibex.consumer.data.model.RestaurantsResponse();
    identityMap$$1.put(realId$$0, restaurantsResponse$$3);
    int size$$1 = parcel$$8.readInt();
    java.util.List<com.ralvibex.consumer.data.model.Restaurant> list$$1;
    // Any negative count restores null; otherwise the ArrayList is pre-sized to the count.
    if (size$$1 < 0) {
      list$$1 = null;
    } else {
      list$$1 = new java.util.ArrayList<com.ralvibex.consumer.data.model.Restaurant>(size$$1);
      for (int i$$0 = 0; i$$0 < size$$1; i$$0++) {
        
        com.ralvibex.consumer.data.model.Restaurant restaurant$$2 = Restaurant$$Parcelable.read(parcel$$8, identityMap$$1);
        list$$1.add(restaurant$$2);
      }
    }
    restaurantsResponse$$3.restaurants = list$$1;
    restaurantsResponse$$3.links = Links$$Parcelable.read(parcel$$8, identityMap$$1);
    // Stored under the parcel's id so later references return this instance.
    identityMap$$1.put(identity$$1, restaurantsResponse$$3);
    return restaurantsResponse$$3;
  }

}
