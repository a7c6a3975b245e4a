/*
 * Moves a PromoGroup through an Android Parcel as a fixed sequence: one int key, the count, then
 * four strings. The CREATOR calls read and writeToParcel calls write, each with a new
 * IdentityCollection, so identity sharing spans only one call. The public static read and write
 * let a caller pass its own collection, so a group reached twice in one parcel is written once and
 * then referenced by key. getParcel hands back the wrapped instance.
 */
package com.ralvibex.consumer.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PromoGroup$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralvibex.consumer.data.model.PromoGroup>
{

  private com.ralvibex.consumer.data.model.PromoGroup promoGroup$$0;

  public static final Creator<PromoGroup$$Parcelable> CREATOR = new Creator<PromoGroup$$Parcelable>() {
    @Override public PromoGroup$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new PromoGroup$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override public PromoGroup$$Parcelable[] newArray(int size$$0) {
      return new PromoGroup$$Parcelable[size$$0];
    }
  };

  public PromoGroup$$Parcelable(com.ralvibex.consumer.data.model.PromoGroup promoGroup$$2) {
    promoGroup$$0 = promoGroup$$2;
  }

  @Override public void writeToParcel(Parcel parcel$$2, int flags) {
    write(promoGroup$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(com.ralvibex.consumer.data.model.PromoGroup promoGroup$$1, Parcel parcel$$3, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(promoGroup$$1);
    // getKey returns -1 for an instance not yet written; any other key means it was written
    // earlier in this parcel, so only the key goes out.
    if (identity$$0 != -1) {
      parcel$$3.writeInt(identity$$0);
    } else {
      parcel$$3.writeInt(identityMap$$0.put(promoGroup$$1));
      // Fields follow the key in this order, which read must mirror exactly; a change on one side
      // alone shifts every later value.
      parcel$$3.writeInt(promoGroup$$1.restaurantsCount);
      parcel$$3.writeString(promoGroup$$1.id);
      parcel$$3.writeString(promoGroup$$1.name);
      parcel$$3.writeString(promoGroup$$1.imageUrl);
      parcel$$3.writeString(promoGroup$$1.description);
    }
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public com.ralvibex.consumer.data.model.PromoGroup getParcel() {
    return promoGroup$$0;
  }

  public static com.ralvibex.consumer.data.model.PromoGroup read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$4.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.ralvibex.consumer.data.model.PromoGroup) identityMap$$1.get(identity$$1);
    }
    int realId$$0 = identityMap$$1.reserve();
    com.ralvibex.consumer.data.model.PromoGroup promoGroup$$3 = new com.ralvibex.consumer.data.model.PromoGroup();
    identityMap$$1.put(realId$$0, promoGroup$$3);
    promoGroup$$3.restaurantsCount = parcel$$4.readInt();
    promoGroup$$3.id = parcel$$4.readString();
    promoGroup$$3.name = parcel$$4.readString();
    promoGroup$$3.imageUrl = parcel$$4.readString();
    promoGroup$$3.description = parcel$$4.readString();
    // Records the finished instance under the key from the parcel, so a later back-reference with
    // that key returns this same object.
    identityMap$$1.put(identity$$1, promoGroup$$3);
    return promoGroup$$3;
  }

}
