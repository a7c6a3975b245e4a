/*
 * Converts a RestaurantIncludedResponse to and from an Android Parcel. The static write and read
 * pair holds the format: an identity id, then the rating through Rating's wrapper, then the shift
 * list and the experience list, each as a count followed by its items, with -1 for a null list.
 * Nested objects go through their own wrappers with the same IdentityCollection, so an object
 * reached twice in one pass is stored once and later referred to by id. Read must consume fields
 * in exactly the order write emits them.
 */
package com.ralvibex.consumer.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
public class RestaurantIncludedResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralvibex.consumer.data.model.RestaurantIncludedResponse>
{

  /**
   * The wrapped instance, returned unchanged by getParcel and serialized by writeToParcel.
   */
  private com.ralvibex.consumer.data.model.RestaurantIncludedResponse restaurantIncludedResponse$$0;

  public static final Creator<RestaurantIncludedResponse$$Parcelable> CREATOR = new Creator<RestaurantIncludedResponse$$Parcelable>() {
    // Entry point Android uses when unparceling; a fresh IdentityCollection scopes ids to this one
    // parcel.
    @Override public RestaurantIncludedResponse$$Parcelable createFromParcel(Parcel parcel$$3) {
      return new RestaurantIncludedResponse$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override public RestaurantIncludedResponse$$Parcelable[] newArray(int size$$0) {
      return new RestaurantIncludedResponse$$Parcelable[size$$0];
    }
  };

  public RestaurantIncludedResponse$$Parcelable(com.ralvibex.consumer.data.model.RestaurantIncludedResponse restaurantIncludedResponse$$2) {
    restaurantIncludedResponse$$0 = restaurantIncludedResponse$$2;
  }

  @Override public void writeToParcel(Parcel parcel$$4, int flags) {
    // Each top-level write starts a new identity scope; the flags are passed unchanged to every
    // nested write.
    write(restaurantIncludedResponse$$0, parcel$$4, flags, new IdentityCollection());
  }

  public static void write(com.ralvibex.consumer.data.model.RestaurantIncludedResponse restaurantIncludedResponse$$1, Parcel parcel$$5, int flags$$0, IdentityCollection identityMap$$0) {
    // -1 means this object is new in this pass; any other id means it was already written, so only
    // that id is emitted as a back-reference.
    int identity$$0 = identityMap$$0.getKey(restaurantIncludedResponse$$1);
    if (identity$$0 != -1) {
      parcel$$5.writeInt(identity$$0);
    } else {
      parcel$$5.writeInt(identityMap$$0.put(restaurantIncludedResponse$$1));
      // The rating goes first and is written through Rating's wrapper, so it gets its own entry in
      // the shared identity map.
      Rating$$Parcelable.write(restaurantIncludedResponse$$1.rating, parcel$$5, flags$$0, identityMap$$0);
      // A null shifts list is written as -1 so read can restore null; an empty list writes 0 and
      // reads back as an empty list.
      if (restaurantIncludedResponse$$1.shifts == null) {
        parcel$$5.writeInt(-1);
      } else {
        parcel$$5.writeInt(restaurantIncludedResponse$$1.shifts.size());
        for (com.ralvibex.consumer.data.model.OnlineSeatingShift onlineSeatingShift$$1 : restaurantIncludedResponse$$1.shifts) {
          OnlineSeatingShift$$Parcelable.write(onlineSeatingShift$$1, parcel$$5, flags$$0, identityMap$$0);
        }
      }
      if (restaurantIncludedResponse$$1.experiences == null) {
        parcel$$5.writeInt(-1);
      } else {
        // For example, three experiences after a null shift list give -1, then 3, then three
        // experience records.
        parcel$$5.writeInt(restaurantIncludedResponse$$1.experiences.size());
        for (com.ralvibex.consumer.data.model.Restaurant.Experience experience$$1 : restaurantIncludedResponse$$1.experiences) {
          Restaurant$Experience$$Parcelable.write(experience$$1, parcel$$5, flags$$0, identityMap$$0);
        }
      }
    }
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public com.ralvibex.consumer.data.model.RestaurantIncludedResponse getParcel() {
    return restaurantIncludedResponse$$0;
  }

  /**
   * Rebuilds an instance in write's order; passing the enclosing read's identity map is what lets
   * shared nested objects come back as a single instance.
   */
  public static com.ralvibex.consumer.data.model.RestaurantIncludedResponse read(Parcel parcel$$6, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$6.readInt();
    // A known id is a back-reference; a slot that is only reserved belongs to an object still
    // under construction, and the read refuses it with an exception.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.ralvibex.consumer.data.model.RestaurantIncludedResponse) identityMap$$1.get(identity$$1);
    }
    // The instance is registered before its rating and lists are read, so nested reads that refer
    // back to it can find it in the map.
    int realId$$0 = identityMap$$1.reserve();
    com.ralvibex.consumer.data.model.RestaurantIncludedResponse restaurantIncludedResponse$$3 = new com.ralvibex.consumer.data.model.RestaurantIncludedResponse();
    identityMap$$1.put(realId$$0, restaurantIncludedResponse$$3);
    restaurantIncludedResponse$$3.rating = Rating$$Parcelable.read(parcel$$6, identityMap$$1);
    // The empty default lists from field initialization are replaced here: a negative count sets
    // the field to null, so a list written as null stays null after the round trip.
    int size$$1 = parcel$$6.readInt();
    java.util.ArrayList<com.ralvibex.consumer.data.model.OnlineSeatingShift> list$$1;
    if (size$$1 < 0) {
      list$$1 = null;
    } else {
      // An ArrayList is built because the field is typed ArrayList, pre-sized to the count read.
      list$$1 = new java.util.ArrayList<com.ralvibex.consumer.data.model.OnlineSeatingShift>(size$$1);
      for (int i$$0 = 0; i$$0 < size$$1; i$$0++) {
        
        com.ralvibex.consumer.data.model.OnlineSeatingShift onlineSeatingShift$$2 = OnlineSeatingShift$$Parcelable.read(parcel$$6, identityMap$$1);
        list$$1.add(onlineSeatingShift$$2);
      }
    }
    restaurantIncludedResponse$$3.shifts = list$$1;
    int size$$2 = parcel$$6.readInt();
    java.util.ArrayList<com.ralvibex.consumer.data.model.Restaurant.Experience> list$$2;
    if (size$$2 < 0) {
      list$$2 = null;
    } else {
      list$$2 = new java.util.ArrayList<com.ralvibex.consumer.data.model.Restaurant.Experience>(size$$2);
      for (int i$$1 = 0; i$$1 < size$$2; i$$1++) {
        
        com.ralvibex.consumer.data.model.Restaurant.Experience experience$$2 = Restaurant$Experience$$Parcelable.read(parcel$$6, identityMap$$1);
        list$$2.add(experience$$2);
      }
    }
    restaurantIncludedResponse$$3.experiences = list$$2;
    // Registering under the parcel's id makes later back-references to that id return this object.
    identityMap$$1.put(identity$$1, restaurantIncludedResponse$$3);
    return restaurantIncludedResponse$$3;
  }

}
