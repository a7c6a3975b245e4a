/*
 * Parcels a MapViewEntity through the Parceler identity scheme. Its plain fields are written
 * directly, and its Bitmap and LatLng are written as nested Parcelables. Each object gets a key in
 * an IdentityCollection; a repeated object is written as that key only, and read maps the key back
 * to a single instance. writeToParcel and CREATOR each begin with a new map.
 */
package com.ralvibex.consumer.data.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MapViewEntity$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralvibex.consumer.data.model.MapViewEntity>
{

  private com.ralvibex.consumer.data.model.MapViewEntity mapViewEntity;

  public static final android.os.Parcelable.Creator<MapViewEntity$$Parcelable> CREATOR = new android.os.Parcelable.Creator<MapViewEntity$$Parcelable>() {
    @Override
    public MapViewEntity$$Parcelable createFromParcel(android.os.Parcel parcel) {
      return new MapViewEntity$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public MapViewEntity$$Parcelable[] newArray(int size) {
      return new MapViewEntity$$Parcelable[size];
    }
  };

  public MapViewEntity$$Parcelable(com.ralvibex.consumer.data.model.MapViewEntity mapViewEntity) {
    this.mapViewEntity = mapViewEntity;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags) {
    write(mapViewEntity, parcel, flags, new IdentityCollection());
  }

  public static void write(com.ralvibex.consumer.data.model.MapViewEntity mapViewEntity, android.os.Parcel parcel, int flags, IdentityCollection identityMap) {
    // A result of -1 from getKey means unseen; otherwise only the key is written and the fields
    // are skipped.
    int identity = identityMap.getKey(mapViewEntity);
    if (identity != -1) {
      parcel.writeInt(identity);
      return;
    }
    parcel.writeInt(identityMap.put(mapViewEntity));
    // The field order (image, address, imageUrl, name, index, cuisine, id, latLng) is the stream
    // layout, and read must take the fields in exactly this order.
    parcel.writeParcelable(mapViewEntity.image, flags);
    parcel.writeString(mapViewEntity.address);
    parcel.writeString(mapViewEntity.imageUrl);
    parcel.writeString(mapViewEntity.name);
    parcel.writeInt(mapViewEntity.index);
    parcel.writeString(mapViewEntity.cuisine);
    parcel.writeString(mapViewEntity.id);
    parcel.writeParcelable(mapViewEntity.latLng, flags);
  }

  @Override
  public com.ralvibex.consumer.data.model.MapViewEntity getParcel() {
    return mapViewEntity;
  }

  public static com.ralvibex.consumer.data.model.MapViewEntity read(android.os.Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    // A known key returns the stored instance, or throws if that key is still reserved for an
    // object under construction.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      } else {
        return (com.ralvibex.consumer.data.model.MapViewEntity)identityMap.get(identity);
      }
    } else {
      int reservation = identityMap.reserve();
      com.ralvibex.consumer.data.model.MapViewEntity mapViewEntity = new com.ralvibex.consumer.data.model.MapViewEntity();
      // The new instance replaces its reservation before any field is read.
      identityMap.put(reservation, mapViewEntity);
      // Nested Parcelables are read with this class's loader so that their creator classes can be
      // found.
      mapViewEntity.image = parcel.readParcelable(MapViewEntity$$Parcelable.class.getClassLoader());
      mapViewEntity.address = parcel.readString();
      mapViewEntity.imageUrl = parcel.readString();
      mapViewEntity.name = parcel.readString();
      mapViewEntity.index = parcel.readInt();
      mapViewEntity.cuisine = parcel.readString();
      mapViewEntity.id = parcel.readString();
      mapViewEntity.latLng = parcel.readParcelable(MapViewEntity$$Parcelable.class.getClassLoader());
      // Records the object under the key that came from the parcel, for later back-references.
      identityMap.put(identity, mapViewEntity);
      return mapViewEntity;
    }
  }
}
