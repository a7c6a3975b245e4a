/*
 * Parcels a NeighborhoodsResponse, which wraps one neighborhood list, with the Parceler runtime.
 * The static write and read carry an identity key and then the list. They hand each element to
 * Neighborhood$$Parcelable along with the shared IdentityCollection, so an element repeated in the
 * list is written once and restored as one instance. The instance methods only bridge Android's
 * Parcelable calls to these static methods, each with a new map.
 */
package com.ralvibex.consumer.data.model;

import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NeighborhoodsResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralvibex.consumer.data.model.NeighborhoodsResponse>
{

  private com.ralvibex.consumer.data.model.NeighborhoodsResponse neighborhoodsResponse;

  public static final android.os.Parcelable.Creator<NeighborhoodsResponse$$Parcelable> CREATOR = new android.os.Parcelable.Creator<NeighborhoodsResponse$$Parcelable>() {
    @Override
    public NeighborhoodsResponse$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new NeighborhoodsResponse$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public NeighborhoodsResponse$$Parcelable[] newArray(int size) {
      return new NeighborhoodsResponse$$Parcelable[size];
    }
  };

  public NeighborhoodsResponse$$Parcelable(com.ralvibex.consumer.data.model.NeighborhoodsResponse neighborhoodsResponse) {
    this.neighborhoodsResponse = neighborhoodsResponse;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(neighborhoodsResponse, parcel, flags, new IdentityCollection());
  }

  public static void write(com.ralvibex.consumer.data.model.NeighborhoodsResponse neighborhoodsResponse, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
    // Any key other than -1 means this response was already written under that key, so only the
    // key goes out.
    int identity = identityMap.getKey(neighborhoodsResponse);
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    // The new key leads the record, and read stores the rebuilt object under this same value.
    parcel.writeInt(identityMap.put(neighborhoodsResponse));
    // The list is written as its size and then its elements, or as -1 alone for null; an empty
    // list writes 0 and no elements.
    if (neighborhoodsResponse.neighborhoods == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(neighborhoodsResponse.neighborhoods.size());
      for (com.ralvibex.consumer.data.model.Neighborhood neighborhood : neighborhoodsResponse.neighborhoods) {
        Neighborhood$$Parcelable.write(neighborhood, parcel, flags, identityMap);
      }
    }
  }

  @Override
  public com.ralvibex.consumer.data.model.NeighborhoodsResponse getParcel() {
    return neighborhoodsResponse;
  }

  public static com.ralvibex.consumer.data.model.NeighborhoodsResponse read(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known key returns the stored response, unless the key is reserved for one still being
    // read, in which case ParcelerRuntimeException is thrown.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (com.ralvibex.consumer.data.model.NeighborhoodsResponse)identityMap.get(identity);
      }
    } else {
      int reservation = identityMap.reserve();
      com.ralvibex.consumer.data.model.NeighborhoodsResponse neighborhoodsResponse = new com.ralvibex.consumer.data.model.NeighborhoodsResponse();
      // The instance is registered before its list is read so that nested back-references reach
      // it.
      identityMap.put(reservation, neighborhoodsResponse);
      ArrayList<com.ralvibex.consumer.data.model.Neighborhood> neighborhoods;
      int neighborhoodCount = parcel.readInt();
      // Negative counts decode as null, the counterpart of the -1 that write sends.
      if (neighborhoodCount < 0) {
        neighborhoods = null;
      } else {
        neighborhoods = new ArrayList<com.ralvibex.consumer.data.model.Neighborhood>(neighborhoodCount);
        for (int i = 0; i < neighborhoodCount; i++) {
          com.ralvibex.consumer.data.model.Neighborhood neighborhood;
          neighborhood = Neighborhood$$Parcelable.read(parcel, identityMap);
          neighborhoods.add(neighborhood);
        }
      }
      neighborhoodsResponse.neighborhoods = neighborhoods;
      // Replaces the reservation entry with the finished object under the parcel's key.
      identityMap.put(identity, neighborhoodsResponse);
      return neighborhoodsResponse;
    }
  }
}
