/*
 * Writes a Links object into an Android Parcel and rebuilds it. Each object gets an integer key
 * from an IdentityCollection the first time it is written; later occurrences write only that key,
 * and read hands back the instance already built for it. The two URL strings go out as self then
 * next, and read takes them in the same order. getParcel returns the held Links.
 */
package com.ralvibex.consumer.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Links$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralvibex.consumer.data.model.Links>
{

  private com.ralvibex.consumer.data.model.Links links$$0;

  /**
   * createFromParcel starts its own identity table, matching the fresh one writeToParcel uses, so
   * keys never carry over between parcels.
   */
  public static final Creator<Links$$Parcelable> CREATOR = new Creator<Links$$Parcelable>() {
    @Override public Links$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new Links$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override public Links$$Parcelable[] newArray(int size$$0) {
      return new Links$$Parcelable[size$$0];
    }
  };

  public Links$$Parcelable(com.ralvibex.consumer.data.model.Links links$$2) {
    links$$0 = links$$2;
  }

  @Override public void writeToParcel(Parcel parcel$$2, int flags) {
    write(links$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(com.ralvibex.consumer.data.model.Links links$$1, Parcel parcel$$3, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(links$$1);
    if (identity$$0 != -1) {
      parcel$$3.writeInt(identity$$0);
    } else {
      // put hands out the key that read later sees first, before the two strings.
      parcel$$3.writeInt(identityMap$$0.put(links$$1));
      parcel$$3.writeString(links$$1.self);
      parcel$$3.writeString(links$$1.next);
    }
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public com.ralvibex.consumer.data.model.Links getParcel() {
    return links$$0;
  }

  public static com.ralvibex.consumer.data.model.Links read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$4.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.ralvibex.consumer.data.model.Links) identityMap$$1.get(identity$$1);
    }
    // The instance is registered under a reserved id while its fields are read, then under the
    // parcel's key once complete, so later references find it.
    int realId$$0 = identityMap$$1.reserve();
    com.ralvibex.consumer.data.model.Links links$$3 = new com.ralvibex.consumer.data.model.Links();
    identityMap$$1.put(realId$$0, links$$3);
    links$$3.self = parcel$$4.readString();
    links$$3.next = parcel$$4.readString();
    identityMap$$1.put(identity$$1, links$$3);
    return links$$3;
  }

}
