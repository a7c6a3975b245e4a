/*
 * Parcels a PromoGroupsResponse, whose only content is its promo group list, using the Parceler
 * runtime. write sends an identity key and then the list, handing each element to
 * PromoGroup$$Parcelable with the same IdentityCollection. read mirrors this and rebuilds the list
 * in order. A top-level write or read from writeToParcel or CREATOR always starts with an empty
 * map.
 */
package com.ralvibex.consumer.data.model;

import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PromoGroupsResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralvibex.consumer.data.model.PromoGroupsResponse>
{

  private com.ralvibex.consumer.data.model.PromoGroupsResponse promoGroupsResponse;

  /**
   * CREATOR unparcels with its own new IdentityCollection, so keys from one parcel never match
   * objects from another.
   */
  public static final android.os.Parcelable.Creator<PromoGroupsResponse$$Parcelable> CREATOR = new android.os.Parcelable.Creator<PromoGroupsResponse$$Parcelable>() {
    @Override
    public PromoGroupsResponse$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new PromoGroupsResponse$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public PromoGroupsResponse$$Parcelable[] newArray(int size) {
      return new PromoGroupsResponse$$Parcelable[size];
    }
  };

  public PromoGroupsResponse$$Parcelable(com.ralvibex.consumer.data.model.PromoGroupsResponse promoGroupsResponse) {
    this.promoGroupsResponse = promoGroupsResponse;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(promoGroupsResponse, parcel, flags, new IdentityCollection());
  }

  public static void write(com.ralvibex.consumer.data.model.PromoGroupsResponse promoGroupsResponse, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
    // If getKey finds the response already written, the record consists of that key alone.
    int identity = identityMap.getKey(promoGroupsResponse);
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    parcel.writeInt(identityMap.put(promoGroupsResponse));
    // A count of -1 stands for a null list and 0 for an empty one; four groups write 4 and then
    // four group records.
    if (promoGroupsResponse.promoGroups == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(promoGroupsResponse.promoGroups.size());
      for (com.ralvibex.consumer.data.model.PromoGroup promoGroup : promoGroupsResponse.promoGroups) {
        PromoGroup$$Parcelable.write(promoGroup, parcel, flags, identityMap);
      }
    }
  }

  @Override
  public com.ralvibex.consumer.data.model.PromoGroupsResponse getParcel() {
    return promoGroupsResponse;
  }

  public static com.ralvibex.consumer.data.model.PromoGroupsResponse read(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // Keys seen before are back-references: reserved ones signal a loop during construction and
    // throw, while the others return the stored object.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (com.ralvibex.consumer.data.model.PromoGroupsResponse)identityMap.get(identity);
      }
    } else {
      int reservation = identityMap.reserve();
      com.ralvibex.consumer.data.model.PromoGroupsResponse promoGroupsResponse = new com.ralvibex.consumer.data.model.PromoGroupsResponse();
      // Putting the blank instance in the map first lets a group that refers back to this response
      // resolve to it.
      identityMap.put(reservation, promoGroupsResponse);
      ArrayList<com.ralvibex.consumer.data.model.PromoGroup> promoGroups;
      int promoGroupCount = parcel.readInt();
      if (promoGroupCount < 0) {
        promoGroups = null;
      } else {
        // The list is presized to the count read and rebuilt in the order it was written.
        promoGroups = new ArrayList<com.ralvibex.consumer.data.model.PromoGroup>(promoGroupCount);
        for (int i = 0; i < promoGroupCount; i++) {
          com.ralvibex.consumer.data.model.PromoGroup promoGroup;
          promoGroup = PromoGroup$$Parcelable.read(parcel, identityMap);
          promoGroups.add(promoGroup);
        }
      }
      promoGroupsResponse.promoGroups = promoGroups;
      // Stores the completed response under the parcel's key.
      identityMap.put(identity, promoGroupsResponse);
      return promoGroupsResponse;
    }
  }
}
