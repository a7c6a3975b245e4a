/*
 * Moves a Cuisine through an Android Parcel. write records each object once against an
 * IdentityCollection and afterwards writes only its integer key, and read mirrors that, returning
 * the already rebuilt instance when a key repeats. Fields go out as id then name, and read must
 * consume them in that order. The wrapper just holds the Cuisine given or read, which getParcel
 * returns.
 */
package com.ralvibex.consumer.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Cuisine$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralvibex.consumer.data.model.Cuisine>
{

  private com.ralvibex.consumer.data.model.Cuisine cuisine$$0;

  /**
   * Each unparcel uses a fresh IdentityCollection, so repeated references are resolved only within
   * one parcel.
   */
  public static final Creator<Cuisine$$Parcelable> CREATOR = new Creator<Cuisine$$Parcelable>() {
    @Override public Cuisine$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new Cuisine$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override public Cuisine$$Parcelable[] newArray(int size$$0) {
      return new Cuisine$$Parcelable[size$$0];
    }
  };

  public Cuisine$$Parcelable(com.ralvibex.consumer.data.model.Cuisine cuisine$$2) {
    cuisine$$0 = cuisine$$2;
  }

  @Override public void writeToParcel(Parcel parcel$$2, int flags) {
    write(cuisine$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(com.ralvibex.consumer.data.model.Cuisine cuisine$$1, Parcel parcel$$3, int flags$$0, IdentityCollection identityMap$$0) {
    // getKey gives -1 for an object not yet written in this pass; otherwise the key alone stands
    // in for it.
    int identity$$0 = identityMap$$0.getKey(cuisine$$1);
    if (identity$$0 != -1) {
      parcel$$3.writeInt(identity$$0);
    } else {
      parcel$$3.writeInt(identityMap$$0.put(cuisine$$1));
      parcel$$3.writeString(cuisine$$1.id);
      parcel$$3.writeString(cuisine$$1.name);
    }
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public com.ralvibex.consumer.data.model.Cuisine getParcel() {
    return cuisine$$0;
  }

  public static com.ralvibex.consumer.data.model.Cuisine read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$4.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // A reserved key marks an object still being read, so a reference back to it is a cycle that
      // cannot be completed.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.ralvibex.consumer.data.model.Cuisine) identityMap$$1.get(identity$$1);
    }
    int realId$$0 = identityMap$$1.reserve();
    com.ralvibex.consumer.data.model.Cuisine cuisine$$3 = new com.ralvibex.consumer.data.model.Cuisine();
    identityMap$$1.put(realId$$0, cuisine$$3);
    cuisine$$3.id = parcel$$4.readString();
    cuisine$$3.name = parcel$$4.readString();
    identityMap$$1.put(identity$$1, cuisine$$3);
    return cuisine$$3;
  }

}
