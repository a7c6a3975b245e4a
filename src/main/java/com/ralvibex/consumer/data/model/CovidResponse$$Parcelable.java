/*
 * Lets a CovidResponse travel through an Android Parcel by writing titleEn, the terms list, the
 * collections list and titleAr in that order, then reading them back in the same order. Each list
 * entry is passed to CovidInfo$$Parcelable's static write or read with the same
 * IdentityCollection. A CovidInfo that appears in both lists, or twice in one, is therefore
 * written in full once, then only as its key, and reads back as one shared instance. writeToParcel
 * and CREATOR each begin a new collection per top-level parcel.
 */
package com.ralvibex.consumer.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class CovidResponse$$Parcelable
    implements Parcelable, ParcelWrapper<CovidResponse>
{

    private CovidResponse covidResponse$$0;

    public CovidResponse$$Parcelable(CovidResponse covidResponse$$2) {
        covidResponse$$0 = covidResponse$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(covidResponse$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Reordering any write here needs the same change in read, because the parcel holds only
     * values in sequence.
     */
    public static void write(CovidResponse covidResponse$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(covidResponse$$1);
        // A response already written in this pass is reduced to its key.
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // The key returned by put is written first. From here on the object is in the map, so
            // any later reference to it in this pass is written as that key alone.
            parcel$$1 .writeInt(identityMap$$0 .put((covidResponse$$1)));
            parcel$$1 .writeString(covidResponse$$1.titleEn);
            // -1 marks a null list and 0 an empty one, which keeps the two apart on read.
            if (covidResponse$$1.terms == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(covidResponse$$1.terms.size());
                for (CovidInfo covidInfo$$1 : covidResponse$$1.terms) {
                    // Handing on the same identityMap keeps keys shared across both lists and the
                    // response itself.
                    CovidInfo$$Parcelable.write(covidInfo$$1, parcel$$1, flags, identityMap$$0);
                }
            }
            if (covidResponse$$1.collections == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(covidResponse$$1.collections.size());
                for (CovidInfo covidInfo$$2 : covidResponse$$1.collections) {
                    CovidInfo$$Parcelable.write(covidInfo$$2, parcel$$1, flags, identityMap$$0);
                }
            }
            parcel$$1 .writeString(covidResponse$$1.titleAr);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public CovidResponse getParcel() {
        return covidResponse$$0;
    }

    public static CovidResponse read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2 .readInt();
        // A key found but still reserved means its object is not yet fully read, so
        // deserialization stops with an exception.
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((CovidResponse) identityMap$$1 .get(identity$$1));
        } else {
            ArrayList<CovidInfo> arrayList$$0;
            ArrayList<CovidInfo> arrayList$$1;
            CovidResponse covidResponse;
            int i$$0;
            int i$$1;
            int i$$2;
            int i$$3;
            // Reserve the ID for this object using an ID of the next highest object.
            int pop$$0 = identityMap$$1 .reserve();
            covidResponse = new CovidResponse();
            // The new instance is placed under the reserved key before its fields are read, and
            // under the parcel's own key at the end.
            identityMap$$1 .put(pop$$0, covidResponse);
            covidResponse.titleEn = (parcel$$2 .readString());
            // For example, a stored count of 3 builds an ArrayList of capacity 3 and reads three
            // CovidInfo entries, while -1 leaves terms null.
            i$$0 = parcel$$2 .readInt();
            if (i$$0 < 0) {
                arrayList$$0 = null;
            } else {
                arrayList$$0 = new ArrayList<CovidInfo>(i$$0);
                for ((i$$1) = ((int) 0); (i$$1)<i$$0; (i$$1)++) {
                    arrayList$$0 .add((CovidInfo$$Parcelable.read(parcel$$2, identityMap$$1)));
                }
            }
            covidResponse.terms = (arrayList$$0);
            // The second count belongs to collections. It is read only after every terms entry,
            // matching the order in write.
            i$$2 = parcel$$2 .readInt();
            if (i$$2 < 0) {
                arrayList$$1 = null;
            } else {
                arrayList$$1 = new ArrayList<CovidInfo>(i$$2);
                for ((i$$3) = ((int) 0); (i$$3)<i$$2; (i$$3)++) {
                    arrayList$$1 .add((CovidInfo$$Parcelable.read(parcel$$2, identityMap$$1)));
                }
            }
            covidResponse.collections = (arrayList$$1);
            covidResponse.titleAr = (parcel$$2 .readString());
            identityMap$$1 .put(identity$$1, covidResponse);
            return covidResponse;
        }
    }

    public final static Parcelable.Creator<CovidResponse$$Parcelable> CREATOR = new Parcelable.Creator<CovidResponse$$Parcelable>() {


        @Override
        public CovidResponse$$Parcelable createFromParcel(Parcel parcel$$4) {
            // A fresh IdentityCollection per parcel keeps keys from one parcel from being matched
            // against another.
            return new CovidResponse$$Parcelable(read(parcel$$4, new IdentityCollection()));
        }

        @Override
        public CovidResponse$$Parcelable[] newArray(int size) {
            return new CovidResponse$$Parcelable[size] ;
        }

    }
    ;

}
