/*
 * Moves a ListingOpening in and out of an Android Parcel using the Parceler runtime. writeToParcel
 * and CREATOR each start a fresh IdentityCollection and call the static write and read. Other
 * wrappers also call write and read with a shared map, so an object met twice is written once and
 * afterwards sent only as its key. Each Preference in the list is handed to Preference$$Parcelable
 * with that same map.
 */
package com.ralvibex.consumer.data.model;

import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ListingOpening$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralvibex.consumer.data.model.ListingOpening>
{

  private com.ralvibex.consumer.data.model.ListingOpening listingOpening;

  public static final android.os.Parcelable.Creator<ListingOpening$$Parcelable> CREATOR = new android.os.Parcelable.Creator<ListingOpening$$Parcelable>() {
    @Override
    public ListingOpening$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new ListingOpening$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public ListingOpening$$Parcelable[] newArray(int size) {
      return new ListingOpening$$Parcelable[size];
    }
  };

  public ListingOpening$$Parcelable(com.ralvibex.consumer.data.model.ListingOpening listingOpening) {
    this.listingOpening = listingOpening;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(listingOpening, parcel, flags, new IdentityCollection());
  }

  public static void write(com.ralvibex.consumer.data.model.ListingOpening listingOpening, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
    // getKey returns -1 for an object this map has not seen. A seen object is written as its bare
    // key only, and read turns that key back into the same instance.
    int identity = identityMap.getKey(listingOpening);
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    parcel.writeInt(identityMap.put(listingOpening));
    // The list goes out as a count and then one record per element. Null is sent as -1 so that it
    // differs from an empty list's 0; two preferences give 2 followed by two Preference records.
    if (listingOpening.preferences == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(listingOpening.preferences.size());
      for (com.ralvibex.consumer.data.model.Preference preference : listingOpening.preferences) {
        Preference$$Parcelable.write(preference, parcel, flags, identityMap);
      }
    }
    // write and read must handle preferences, available, startTime, currency and restaurantId in
    // this same order, or every later value is read misaligned.
    parcel.writeInt(listingOpening.available ? 1 : 0);
    parcel.writeSerializable(listingOpening.startTime);
    parcel.writeString(listingOpening.currency);
    parcel.writeString(listingOpening.restaurantId);
  }

  @Override
  public com.ralvibex.consumer.data.model.ListingOpening getParcel() {
    return listingOpening;
  }

  public static com.ralvibex.consumer.data.model.ListingOpening read(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      // A reserved key names an object that is still being built, so it cannot be returned as a
      // finished back-reference.
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (com.ralvibex.consumer.data.model.ListingOpening)identityMap.get(identity);
      }
    } else {
      int reservation = identityMap.reserve();
      com.ralvibex.consumer.data.model.ListingOpening listingOpening = new com.ralvibex.consumer.data.model.ListingOpening();
      // Registering the instance before reading the list lets nested reads that point back to it
      // get this object.
      identityMap.put(reservation, listingOpening);
      ArrayList<com.ralvibex.consumer.data.model.Preference> preferences;
      int preferenceCount = parcel.readInt();
      if (preferenceCount < 0) {
        preferences = null;
      } else {
        preferences = new ArrayList<com.ralvibex.consumer.data.model.Preference>(preferenceCount);
        for (int i = 0; i < preferenceCount; i++) {
          com.ralvibex.consumer.data.model.Preference preference;
          preference = Preference$$Parcelable.read(parcel, identityMap);
          preferences.add(preference);
        }
      }
      listingOpening.preferences = preferences;
      listingOpening.available = parcel.readInt() == 1;
      listingOpening.startTime = (org.joda.time.LocalDateTime) parcel.readSerializable();
      listingOpening.currency = parcel.readString();
      listingOpening.restaurantId = parcel.readString();
      identityMap.put(identity, listingOpening);
      return listingOpening;
    }
  }
}
