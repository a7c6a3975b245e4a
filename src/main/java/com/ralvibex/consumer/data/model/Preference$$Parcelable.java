/*
 * Writes a Preference and its nested Payment into an Android Parcel and rebuilds them. An
 * IdentityCollection shared across the pass gives each object a key; an object seen again is
 * written as that key only, and read returns the instance already rebuilt for it. The order is
 * key, available, id, name, then the payment's own record, and read must follow it.
 */
package com.ralvibex.consumer.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Preference$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralvibex.consumer.data.model.Preference>
{

  private com.ralvibex.consumer.data.model.Preference preference$$0;

  public static final Creator<Preference$$Parcelable> CREATOR = new Creator<Preference$$Parcelable>() {
    @Override public Preference$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new Preference$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override public Preference$$Parcelable[] newArray(int size$$0) {
      return new Preference$$Parcelable[size$$0];
    }
  };

  public Preference$$Parcelable(com.ralvibex.consumer.data.model.Preference preference$$2) {
    preference$$0 = preference$$2;
  }

  @Override public void writeToParcel(Parcel parcel$$2, int flags) {
    write(preference$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(com.ralvibex.consumer.data.model.Preference preference$$1, Parcel parcel$$3, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(preference$$1);
    if (identity$$0 != -1) {
      parcel$$3.writeInt(identity$$0);
    } else {
      parcel$$3.writeInt(identityMap$$0.put(preference$$1));
      // The flag is stored as the int 1 or 0; read maps only 1 back to true.
      parcel$$3.writeInt(preference$$1.available ? 1 : 0);
      parcel$$3.writeString(preference$$1.id);
      parcel$$3.writeString(preference$$1.name);
      // Passing the same identity table means a Payment shared by several preferences in one pass
      // is written in full once.
      Payment$$Parcelable.write(preference$$1.payment, parcel$$3, flags$$0, identityMap$$0);
    }
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public com.ralvibex.consumer.data.model.Preference getParcel() {
    return preference$$0;
  }

  public static com.ralvibex.consumer.data.model.Preference read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$4.readInt();
    // Seen keys return the cached preference; a reserved one signals a cycle and stops reading
    // with an exception.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.ralvibex.consumer.data.model.Preference) identityMap$$1.get(identity$$1);
    }
    int realId$$0 = identityMap$$1.reserve();
    com.ralvibex.consumer.data.model.Preference preference$$3 = new com.ralvibex.consumer.data.model.Preference();
    identityMap$$1.put(realId$$0, preference$$3);
    preference$$3.available = (parcel$$4.readInt() == 1);
    preference$$3.id = parcel$$4.readString();
    preference$$3.name = parcel$$4.readString();
    // The nested payment is read in place, right after name, matching where write put it.
    preference$$3.payment = Payment$$Parcelable.read(parcel$$4, identityMap$$1);
    identityMap$$1.put(identity$$1, preference$$3);
    return preference$$3;
  }

}
