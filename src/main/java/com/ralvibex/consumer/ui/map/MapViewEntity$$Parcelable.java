/*
 * Wraps a MapViewEntity so it can be written to and rebuilt from an Android Parcel. writeToParcel
 * and CREATOR.createFromParcel each start a fresh IdentityCollection and delegate to the static
 * write and read. Those two methods tag each entity with an integer identity, so an entity already
 * seen in the same parcel is sent as that identity alone. write and read must handle the same
 * eight fields in the same order with the same types.
 */
package com.ralvibex.consumer.ui.map;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class MapViewEntity$$Parcelable
    implements Parcelable, ParcelWrapper<MapViewEntity>
{

    /**
     * The wrapped entity, set by the constructor and returned by getParcel.
     */
    private MapViewEntity mapViewEntity$$0;
    public final static Parcelable.Creator<MapViewEntity$$Parcelable> CREATOR = new Creator<MapViewEntity$$Parcelable>() {


        @Override
        public MapViewEntity$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new MapViewEntity$$Parcelable(read(parcel$$1, new IdentityCollection()));
        }

        @Override
        public MapViewEntity$$Parcelable[] newArray(int size) {
            return new MapViewEntity$$Parcelable[size] ;
        }

    }
    ;

    public MapViewEntity$$Parcelable(MapViewEntity mapViewEntity$$2) {
        mapViewEntity$$0 = mapViewEntity$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(mapViewEntity$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(MapViewEntity mapViewEntity$$1, Parcel parcel$$2, int flags$$0, IdentityCollection identityMap$$0) {
        // getKey gives -1 for an entity not yet recorded. Any other value means the entity was
        // already written earlier in this parcel, so only its identity is written.
        int identity$$0 = identityMap$$0 .getKey(mapViewEntity$$1);
        if (identity$$0 != -1) {
            parcel$$2 .writeInt(identity$$0);
        } else {
            // put records the entity and returns its new identity. That identity is written ahead
            // of the fields so read can register the rebuilt object under it.
            parcel$$2 .writeInt(identityMap$$0 .put(mapViewEntity$$1));
            // The fields go in this order: image, address, imageUrl, name, index, cuisine, id,
            // latLng. read must follow the same order. Swapping two string writes would not fail,
            // but values would land in the wrong fields.
            parcel$$2 .writeParcelable(mapViewEntity$$1 .image, flags$$0);
            parcel$$2 .writeString(mapViewEntity$$1 .address);
            parcel$$2 .writeString(mapViewEntity$$1 .imageUrl);
            parcel$$2 .writeString(mapViewEntity$$1 .name);
            parcel$$2 .writeInt(mapViewEntity$$1 .index);
            parcel$$2 .writeString(mapViewEntity$$1 .cuisine);
            parcel$$2 .writeString(mapViewEntity$$1 .id);
            parcel$$2 .writeParcelable(mapViewEntity$$1 .latLng, flags$$0);
        }
    }

    @Override
    public int describeContents() {
        return (0);
    }

    @Override
    public MapViewEntity getParcel() {
        return mapViewEntity$$0;
    }

    public static MapViewEntity read(Parcel parcel$$3, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$3 .readInt();
        if (identityMap$$1 .containsKey(identity$$1)) {
            // A reserved identity belongs to an object whose reading has not finished, so meeting
            // it again means a reference loop that cannot be resolved.
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((MapViewEntity) identityMap$$1 .get(identity$$1));
        } else {
            // The new instance is stored under a reserved slot before its fields are read. Once
            // complete, it is stored again under the identity read at the start.
            int reservation$$0 = identityMap$$1 .reserve();
            MapViewEntity mapViewEntity$$3 = new MapViewEntity();
            identityMap$$1 .put(reservation$$0, mapViewEntity$$3);
            mapViewEntity$$3 .image = parcel$$3 .readParcelable(MapViewEntity$$Parcelable.class.getClassLoader());
            mapViewEntity$$3 .address = parcel$$3 .readString();
            mapViewEntity$$3 .imageUrl = parcel$$3 .readString();
            mapViewEntity$$3 .name = parcel$$3 .readString();
            mapViewEntity$$3 .index = parcel$$3 .readInt();
            mapViewEntity$$3 .cuisine = parcel$$3 .readString();
            mapViewEntity$$3 .id = parcel$$3 .readString();
            mapViewEntity$$3 .latLng = parcel$$3 .readParcelable(MapViewEntity$$Parcelable.class.getClassLoader());
            identityMap$$1 .put(identity$$1, mapViewEntity$$3);
            return mapViewEntity$$3;
        }
    }

}
