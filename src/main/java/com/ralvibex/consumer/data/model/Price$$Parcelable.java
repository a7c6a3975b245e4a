/*
 * Carries a Price, such as the ("2", "$$") entry RestaurantHelper.generatePriceLevels builds,
 * through an Android Parcel. Each object gets a key from an IdentityCollection on first write;
 * repeats write only that key, and read returns the instance it already rebuilt for a repeated
 * key. The strings go out as id then name, and read takes them in that order.
 */
package com.ralvibex.consumer.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Price$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralvibex.consumer.data.model.Price>
{

  private com.ralvibex.consumer.data.model.Price price$$0;

  /**
   * Unparceling starts a new identity table, so keys from one parcel never match objects from
   * another.
   */
  public static final Creator<Price$$Parcelable> CREATOR = new Creator<Price$$Parcelable>() {
    @Override public Price$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new Price$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override public Price$$Parcelable[] newArray(int size$$0) {
      return new Price$$Parcelable[size$$0];
    }
  };

  public Price$$Parcelable(com.ralvibex.consumer.data.model.Price price$$2) {
    price$$0 = price$$2;
  }

  @Override public void writeToParcel(Parcel parcel$$2, int flags) {
    write(price$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(com.ralvibex.consumer.data.model.Price price$$1, Parcel parcel$$3, int flags$$0, IdentityCollection identityMap$$0) {
    // -1 from getKey means this price is new in the current pass and its fields must follow.
    int identity$$0 = identityMap$$0.getKey(price$$1);
    if (identity$$0 != -1) {
      parcel$$3.writeInt(identity$$0);
    } else {
      parcel$$3.writeInt(identityMap$$0.put(price$$1));
      parcel$$3.writeString(price$$1.id);
      parcel$$3.writeString(price$$1.name);
    }
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public com.ralvibex.consumer.data.model.Price getParcel() {
    return price$$0;
  }

  public static com.ralvibex.consumer.data.model.Price read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$4.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.ralvibex.consumer.data.model.Price) identityMap$$1.get(identity$$1);
    }
    // The object is registered under a reserved id before its strings are read, and under the
    // parcel's key afterwards.
    int realId$$0 = identityMap$$1.reserve();
    com.ralvibex.consumer.data.model.Price price$$3 = new com.ralvibex.consumer.data.model.Price();
    identityMap$$1.put(realId$$0, price$$3);
    price$$3.id = parcel$$4.readString();
    price$$3.name = parcel$$4.readString();
    identityMap$$1.put(identity$$1, price$$3);
    return price$$3;
  }

}
