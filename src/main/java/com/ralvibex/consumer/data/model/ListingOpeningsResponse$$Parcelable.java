/*
 * Writes a ListingOpeningsResponse to an Android Parcel and rebuilds it through the Parceler
 * runtime. Its own record is an identity key followed by the list of openings. Each opening goes
 * to ListingOpening$$Parcelable.write or read with the same IdentityCollection, so an opening or
 * preference reached twice anywhere in the tree is stored once. writeToParcel and CREATOR start a
 * new map for each top-level parcel.
 */
package com.ralvibex.consumer.data.model;

import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ListingOpeningsResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralvibex.consumer.data.model.ListingOpeningsResponse>
{

  private com.ralvibex.consumer.data.model.ListingOpeningsResponse listingOpeningsResponse;

  /**
   * Android calls createFromParcel to unparcel, and the fresh IdentityCollection keeps the keys of
   * one parcel apart from any other.
   */
  public static final android.os.Parcelable.Creator<ListingOpeningsResponse$$Parcelable> CREATOR = new android.os.Parcelable.Creator<ListingOpeningsResponse$$Parcelable>() {
    @Override
    public ListingOpeningsResponse$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new ListingOpeningsResponse$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public ListingOpeningsResponse$$Parcelable[] newArray(int size) {
      return new ListingOpeningsResponse$$Parcelable[size];
    }
  };

  public ListingOpeningsResponse$$Parcelable(com.ralvibex.consumer.data.model.ListingOpeningsResponse listingOpeningsResponse) {
    this.listingOpeningsResponse = listingOpeningsResponse;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(listingOpeningsResponse, parcel, flags, new IdentityCollection());
  }

  public static void write(com.ralvibex.consumer.data.model.ListingOpeningsResponse listingOpeningsResponse, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
    // A response already in the map is sent as just its key, with no fields after it.
    int identity = identityMap.getKey(listingOpeningsResponse);
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    // put assigns the next key and the record starts with it; read registers the rebuilt object
    // under that same key.
    parcel.writeInt(identityMap.put(listingOpeningsResponse));
    // Null is marked by a count of -1 and an empty list by 0. A list of three openings writes 3
    // and then three opening records back to back.
    if (listingOpeningsResponse.listingOpenings == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(listingOpeningsResponse.listingOpenings.size());
      for (com.ralvibex.consumer.data.model.ListingOpening listingOpening : listingOpeningsResponse.listingOpenings) {
        ListingOpening$$Parcelable.write(listingOpening, parcel, flags, identityMap);
      }
    }
  }

  @Override
  public com.ralvibex.consumer.data.model.ListingOpeningsResponse getParcel() {
    return listingOpeningsResponse;
  }

  public static com.ralvibex.consumer.data.model.ListingOpeningsResponse read(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (com.ralvibex.consumer.data.model.ListingOpeningsResponse)identityMap.get(identity);
      }
    } else {
      int reservation = identityMap.reserve();
      com.ralvibex.consumer.data.model.ListingOpeningsResponse listingOpeningsResponse = new com.ralvibex.consumer.data.model.ListingOpeningsResponse();
      identityMap.put(reservation, listingOpeningsResponse);
      ArrayList<com.ralvibex.consumer.data.model.ListingOpening> listingOpenings;
      int listingOpeningCount = parcel.readInt();
      // Any negative count is taken as null, matching the -1 that write sends.
      if (listingOpeningCount < 0) {
        listingOpenings = null;
      } else {
        listingOpenings = new ArrayList<com.ralvibex.consumer.data.model.ListingOpening>(listingOpeningCount);
        for (int i = 0; i < listingOpeningCount; i++) {
          com.ralvibex.consumer.data.model.ListingOpening listingOpening;
          // Passing the shared map lets an opening that appears twice in the list come back as the
          // same instance.
          listingOpening = ListingOpening$$Parcelable.read(parcel, identityMap);
          listingOpenings.add(listingOpening);
        }
      }
      listingOpeningsResponse.listingOpenings = listingOpenings;
      // Replaces the reserved entry with the finished object under the key read from the parcel.
      identityMap.put(identity, listingOpeningsResponse);
      return listingOpeningsResponse;
    }
  }
}
