/*
 * Moves a RegionResponse, whose only content is a list of Region objects, through an Android
 * Parcel. The layout is the identity key and then, the first time the object is seen, the region
 * count followed by each Region written by Region$$Parcelable. Write and read use one
 * IdentityCollection per parcel, shared with the nested Region calls, and they must read and write
 * the same elements in the same order.
 */
package com.ralvibex.consumer.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
public class RegionResponse$$Parcelable
    implements Parcelable, ParcelWrapper<RegionResponse>
{

    private RegionResponse regionResponse$$0;
    /**
     * Each parcel is rebuilt with a new IdentityCollection, matching the new one used by
     * writeToParcel.
     */
    public final static Parcelable.Creator<RegionResponse$$Parcelable> CREATOR = new Creator<RegionResponse$$Parcelable>() {


        @Override
        public RegionResponse$$Parcelable createFromParcel(Parcel parcel) {
            return new RegionResponse$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public RegionResponse$$Parcelable[] newArray(int size) {
            return new RegionResponse$$Parcelable[size] ;
        }

    }
    ;

    public RegionResponse$$Parcelable(RegionResponse regionResponse$$2) {
        regionResponse$$0 = regionResponse$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(regionResponse$$0, parcel$$2, flags, new IdentityCollection());
    }

    /**
     * A response already in the collection is written as its key alone, so a second reference does
     * not repeat the region list.
     */
    public static void write(RegionResponse regionResponse$$1, Parcel parcel$$1, int flags, IdentityCollection identity$$Map$$1) {
        int identity$$2 = identity$$Map$$1 .getKey(regionResponse$$1);
        if (identity$$2 != -1) {
            parcel$$1 .writeInt(identity$$2);
        } else {
            identity$$2 = identity$$Map$$1 .put(regionResponse$$1);
            parcel$$1 .writeInt(identity$$2);
            // Count -1 marks a null list; a non-negative count is followed by exactly that many
            // Region records.
            if (regionResponse$$1.regions == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(regionResponse$$1.regions.size());
                for (Region region$$2 : regionResponse$$1.regions) {
                    Region$$Parcelable.write(region$$2, parcel$$1, flags, identity$$Map$$1);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public RegionResponse getParcel() {
        return regionResponse$$0;
    }

    /**
     * Either returns an instance already decoded under the same key or builds a new one. A key
     * that is still reserved means a cycle during construction, and read throws
     * ParcelerRuntimeException.
     */
    public static RegionResponse read(Parcel parcel$$3, IdentityCollection identity$$Map$$2) {
        RegionResponse regionResponse$$6 = null;
        int int$$0 = parcel$$3 .readInt();
        int id$$2 = int$$0;
        if (identity$$Map$$2 .containsKey(id$$2)) {
            if (identity$$Map$$2 .isReserved(id$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                regionResponse$$6 = ((RegionResponse) identity$$Map$$2 .get(id$$2));
            }
        } else {
            // Register the new instance before its fields are read so nested references resolve to it
            int id$$3 = identity$$Map$$2 .reserve();
            RegionResponse regionResponse$$7;
            RegionResponse regionResponse$$5;
            regionResponse$$7 = new RegionResponse();
            regionResponse$$5 = regionResponse$$7;
            identity$$Map$$2 .put(id$$3, regionResponse$$5);
            ArrayList<Region> arrayList$$1 = null;
            int int$$1 = parcel$$3 .readInt();
            int count$$0 = int$$1;
            // A negative count leaves regions null. A count of 3, for example, adds three Regions
            // in parcel order, and each one can resolve to an earlier object through the shared
            // collection.
            if (int$$1 >= 0) {
                arrayList$$1 = new ArrayList<Region>(count$$0);
                for (int i$$0 = 0; i$$0<count$$0; i$$0 ++) {
                    Region region$$3 = null;
                    region$$3 = Region$$Parcelable.read(parcel$$3, identity$$Map$$2);
                    arrayList$$1 .add(region$$3);
                }
            }
            regionResponse$$5.regions = arrayList$$1;
            regionResponse$$6 = regionResponse$$5;
            // The object is also stored under the parcel's own key so later references in the same
            // parcel find it.
            identity$$Map$$2 .put(int$$0, regionResponse$$5);
        }
        return regionResponse$$6;
    }

}
