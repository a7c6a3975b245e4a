/*
 * Writes a Payment into an Android Parcel and rebuilds it, sharing one IdentityCollection across a
 * whole write or read pass so that an object met twice is stored once and then referenced by key.
 * Fields go out as amount, coverThreshold, then ruleType, not in declaration order, and read
 * mirrors that order exactly. Preference$$Parcelable calls these static methods with its own
 * identity table, so a nested payment joins the same pass.
 */
package com.ralvibex.consumer.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Payment$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralvibex.consumer.data.model.Payment>
{

  private com.ralvibex.consumer.data.model.Payment payment$$0;

  public static final Creator<Payment$$Parcelable> CREATOR = new Creator<Payment$$Parcelable>() {
    @Override public Payment$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new Payment$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override public Payment$$Parcelable[] newArray(int size$$0) {
      return new Payment$$Parcelable[size$$0];
    }
  };

  public Payment$$Parcelable(com.ralvibex.consumer.data.model.Payment payment$$2) {
    payment$$0 = payment$$2;
  }

  @Override public void writeToParcel(Parcel parcel$$2, int flags) {
    write(payment$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(com.ralvibex.consumer.data.model.Payment payment$$1, Parcel parcel$$3, int flags$$0, IdentityCollection identityMap$$0) {
    // A key other than -1 means this payment was already written, so only the key goes out.
    int identity$$0 = identityMap$$0.getKey(payment$$1);
    if (identity$$0 != -1) {
      parcel$$3.writeInt(identity$$0);
    } else {
      parcel$$3.writeInt(identityMap$$0.put(payment$$1));
      // The two ints precede the string, so read must take two ints first.
      parcel$$3.writeInt(payment$$1.amount);
      parcel$$3.writeInt(payment$$1.coverThreshold);
      parcel$$3.writeString(payment$$1.ruleType);
    }
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public com.ralvibex.consumer.data.model.Payment getParcel() {
    return payment$$0;
  }

  public static com.ralvibex.consumer.data.model.Payment read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$4.readInt();
    // A known key returns the stored payment, unless the key is still reserved, which signals a
    // cycle.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.ralvibex.consumer.data.model.Payment) identityMap$$1.get(identity$$1);
    }
    // Reserved before the fields are read so the slot exists while the object is incomplete.
    int realId$$0 = identityMap$$1.reserve();
    com.ralvibex.consumer.data.model.Payment payment$$3 = new com.ralvibex.consumer.data.model.Payment();
    identityMap$$1.put(realId$$0, payment$$3);
    payment$$3.amount = parcel$$4.readInt();
    payment$$3.coverThreshold = parcel$$4.readInt();
    payment$$3.ruleType = parcel$$4.readString();
    identityMap$$1.put(identity$$1, payment$$3);
    return payment$$3;
  }

}
