/*
 * Parcels an OnlineSeatingShift for Android using the Parceler runtime. After the identity key,
 * write sends firstSeating, lastSeating, type and the daysOfWeek list, and read restores them in
 * that order onto a new instance. Nullable Integer values use a marker int: -1 for null, or 1
 * followed by the value. writeToParcel and CREATOR each start a new IdentityCollection, so keys
 * only link objects within one parcel.
 */
package com.ralvibex.consumer.data.model;

import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class OnlineSeatingShift$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralvibex.consumer.data.model.OnlineSeatingShift>
{

  private com.ralvibex.consumer.data.model.OnlineSeatingShift onlineSeatingShift;

  public static final android.os.Parcelable.Creator<OnlineSeatingShift$$Parcelable> CREATOR = new android.os.Parcelable.Creator<OnlineSeatingShift$$Parcelable>() {
    @Override
    public OnlineSeatingShift$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new OnlineSeatingShift$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public OnlineSeatingShift$$Parcelable[] newArray(int size) {
      return new OnlineSeatingShift$$Parcelable[size];
    }
  };

  public OnlineSeatingShift$$Parcelable(com.ralvibex.consumer.data.model.OnlineSeatingShift onlineSeatingShift) {
    this.onlineSeatingShift = onlineSeatingShift;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(onlineSeatingShift, parcel, flags, new IdentityCollection());
  }

  public static void write(com.ralvibex.consumer.data.model.OnlineSeatingShift onlineSeatingShift, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
    // A shift already recorded in the map is sent as its key alone, and read returns the stored
    // instance for it.
    int identity = identityMap.getKey(onlineSeatingShift);
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    parcel.writeInt(identityMap.put(onlineSeatingShift));
    // A firstSeating of 30 is written as 1 then 30, and null as a single -1, so read knows whether
    // a second int follows.
    if (onlineSeatingShift.firstSeating == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(onlineSeatingShift.firstSeating);
    }
    if (onlineSeatingShift.lastSeating == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(onlineSeatingShift.lastSeating);
    }
    parcel.writeString(onlineSeatingShift.type);
    // The list writes its size, or -1 for null, then one marker per element; [2, null, 5] becomes
    // 3, 1, 2, -1, 1, 5.
    if (onlineSeatingShift.daysOfWeek == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(onlineSeatingShift.daysOfWeek.size());
      for (java.lang.Integer integer : onlineSeatingShift.daysOfWeek) {
        if (integer == null) {
          parcel.writeInt(-1);
        } else {
          parcel.writeInt(1);
          parcel.writeInt(integer);
        }
      }
    }
  }

  @Override
  public com.ralvibex.consumer.data.model.OnlineSeatingShift getParcel() {
    return onlineSeatingShift;
  }

  public static com.ralvibex.consumer.data.model.OnlineSeatingShift read(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A reserved key stands for an object whose read has not finished, so it is rejected rather
      // than returned.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (com.ralvibex.consumer.data.model.OnlineSeatingShift)identityMap.get(identity);
      }
    } else {
      int reservation = identityMap.reserve();
      com.ralvibex.consumer.data.model.OnlineSeatingShift onlineSeatingShift = new com.ralvibex.consumer.data.model.OnlineSeatingShift();
      identityMap.put(reservation, onlineSeatingShift);
      int firstSeatingValue = parcel.readInt();
      java.lang.Integer firstSeating;
      // Any negative marker means null; otherwise the next int is the value and the marker itself
      // is discarded.
      if (firstSeatingValue < 0) {
        firstSeating = null;
      } else {
        firstSeatingValue = parcel.readInt();
        firstSeating = firstSeatingValue;
      }
      onlineSeatingShift.firstSeating = firstSeating;
      int lastSeatingValue = parcel.readInt();
      java.lang.Integer lastSeating;
      if (lastSeatingValue < 0) {
        lastSeating = null;
      } else {
        lastSeatingValue = parcel.readInt();
        lastSeating = lastSeatingValue;
      }
      onlineSeatingShift.lastSeating = lastSeating;
      // type is a plain string, which writeString and readString carry, null or not, without a
      // separate marker.
      onlineSeatingShift.type = parcel.readString();
      ArrayList<java.lang.Integer> daysOfWeek;
      int dayCount = parcel.readInt();
      if (dayCount < 0) {
        daysOfWeek = null;
      } else {
        // Elements are decoded the same way as the seating values, so a null day survives the
        // round trip as a null entry.
        daysOfWeek = new ArrayList<java.lang.Integer>(dayCount);
        for (int i = 0; i < dayCount; i++) {
          java.lang.Integer integer;
          int dayValue = parcel.readInt();
          if (dayValue < 0) {
            integer = null;
          } else {
            dayValue = parcel.readInt();
            integer = dayValue;
          }
          daysOfWeek.add(integer);
        }
      }
      onlineSeatingShift.daysOfWeek = daysOfWeek;
      // Re-registers the finished shift under the key from the parcel, for later references.
      identityMap.put(identity, onlineSeatingShift);
      return onlineSeatingShift;
    }
  }
}
