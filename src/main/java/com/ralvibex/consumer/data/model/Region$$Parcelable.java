/*
 * Moves a Region through an Android Parcel as a leading int key, the selected flag as an int, then
 * four strings. CREATOR and writeToParcel each start a fresh IdentityCollection, while the static
 * read and write accept a shared one. Within one parcel, a region seen again is written as its key
 * only and read back as the same object.
 */
package com.ralvibex.consumer.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Region$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralvibex.consumer.data.model.Region>
{

  private com.ralvibex.consumer.data.model.Region region$$0;

  public static final Creator<Region$$Parcelable> CREATOR = new Creator<Region$$Parcelable>() {
    @Override public Region$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new Region$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override public Region$$Parcelable[] newArray(int size$$0) {
      return new Region$$Parcelable[size$$0];
    }
  };

  public Region$$Parcelable(com.ralvibex.consumer.data.model.Region region$$2) {
    region$$0 = region$$2;
  }

  @Override public void writeToParcel(Parcel parcel$$2, int flags) {
    write(region$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(com.ralvibex.consumer.data.model.Region region$$1, Parcel parcel$$3, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(region$$1);
    if (identity$$0 != -1) {
      parcel$$3.writeInt(identity$$0);
    } else {
      parcel$$3.writeInt(identityMap$$0.put(region$$1));
      // selected goes out as 1 for true and 0 for false; read turns only 1 back into true.
      parcel$$3.writeInt(region$$1.selected ? 1 : 0);
      parcel$$3.writeString(region$$1.id);
      parcel$$3.writeString(region$$1.name);
      parcel$$3.writeString(region$$1.countryCode);
      parcel$$3.writeString(region$$1.imageUrl);
    }
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public com.ralvibex.consumer.data.model.Region getParcel() {
    return region$$0;
  }

  public static com.ralvibex.consumer.data.model.Region read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$4.readInt();
    // A key already in the map is a back-reference; a key that is still only reserved is refused
    // with an exception.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.ralvibex.consumer.data.model.Region) identityMap$$1.get(identity$$1);
    }
    // A reserved slot holds the new, empty instance before any field is read, and the key from the
    // parcel is mapped to it only after all five fields are in.
    int realId$$0 = identityMap$$1.reserve();
    com.ralvibex.consumer.data.model.Region region$$3 = new com.ralvibex.consumer.data.model.Region();
    identityMap$$1.put(realId$$0, region$$3);
    region$$3.selected = (parcel$$4.readInt() == 1);
    region$$3.id = parcel$$4.readString();
    region$$3.name = parcel$$4.readString();
    region$$3.countryCode = parcel$$4.readString();
    region$$3.imageUrl = parcel$$4.readString();
    identityMap$$1.put(identity$$1, region$$3);
    return region$$3;
  }

}
