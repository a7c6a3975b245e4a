/*
 * Flattens a Neighborhood into an Android Parcel and back. The writer tags each distinct object
 * with a key from an IdentityCollection, writing id and name only on first sight and just the key
 * on any repeat. The reader follows the same sequence and reuses the instance it stored for a
 * repeated key. Because the format is positional, write and read must list id and name in the same
 * order.
 */
package com.ralvibex.consumer.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Neighborhood$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralvibex.consumer.data.model.Neighborhood>
{

  private com.ralvibex.consumer.data.model.Neighborhood neighborhood$$0;

  /**
   * newArray returns an array of nulls of the requested size.
   */
  public static final Creator<Neighborhood$$Parcelable> CREATOR = new Creator<Neighborhood$$Parcelable>() {
    @Override public Neighborhood$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new Neighborhood$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override public Neighborhood$$Parcelable[] newArray(int size$$0) {
      return new Neighborhood$$Parcelable[size$$0];
    }
  };

  public Neighborhood$$Parcelable(com.ralvibex.consumer.data.model.Neighborhood neighborhood$$2) {
    neighborhood$$0 = neighborhood$$2;
  }

  @Override public void writeToParcel(Parcel parcel$$2, int flags) {
    write(neighborhood$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(com.ralvibex.consumer.data.model.Neighborhood neighborhood$$1, Parcel parcel$$3, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(neighborhood$$1);
    // Anything other than -1 means this object was already written earlier in the same parcel.
    if (identity$$0 != -1) {
      parcel$$3.writeInt(identity$$0);
    } else {
      parcel$$3.writeInt(identityMap$$0.put(neighborhood$$1));
      parcel$$3.writeString(neighborhood$$1.id);
      parcel$$3.writeString(neighborhood$$1.name);
    }
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public com.ralvibex.consumer.data.model.Neighborhood getParcel() {
    return neighborhood$$0;
  }

  public static com.ralvibex.consumer.data.model.Neighborhood read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$4.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      // Hitting a reserved key means a reference points back at an object still being read, which
      // read cannot finish.
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.ralvibex.consumer.data.model.Neighborhood) identityMap$$1.get(identity$$1);
    }
    int realId$$0 = identityMap$$1.reserve();
    com.ralvibex.consumer.data.model.Neighborhood neighborhood$$3 = new com.ralvibex.consumer.data.model.Neighborhood();
    identityMap$$1.put(realId$$0, neighborhood$$3);
    neighborhood$$3.id = parcel$$4.readString();
    neighborhood$$3.name = parcel$$4.readString();
    // Registering under the key read at the start makes later repeats of that key return this
    // instance.
    identityMap$$1.put(identity$$1, neighborhood$$3);
    return neighborhood$$3;
  }

}
