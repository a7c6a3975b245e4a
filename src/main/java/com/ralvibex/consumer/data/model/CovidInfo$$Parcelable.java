/*
 * Lets a CovidInfo travel through an Android Parcel by writing its five fields in a fixed order
 * and reading them back in the same order. The static write and read share an IdentityCollection.
 * An instance already met in one pass is written only as its integer key and read back as the same
 * object. writeToParcel and CREATOR each start a fresh collection for their top-level call.
 * CovidResponse$$Parcelable calls write and read directly to nest CovidInfo entries in its own
 * parcel.
 */
package com.ralvibex.consumer.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

@SuppressWarnings("unchecked")
public class CovidInfo$$Parcelable
    implements Parcelable, ParcelWrapper<CovidInfo>
{

    /**
     * The wrapped instance, set by the constructor and handed back by getParcel.
     */
    private CovidInfo covidInfo$$0;

    public CovidInfo$$Parcelable(CovidInfo covidInfo$$2) {
        covidInfo$$0 = covidInfo$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(covidInfo$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * A Parcel stores values without names, so this order (messageAr, regionId, screens, action,
     * messageEn) must match read exactly.
     */
    public static void write(CovidInfo covidInfo$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0 .getKey(covidInfo$$1);
        // An object already in the map is written only as its key, so repeated references within
        // one parcel stay one instance.
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt(identityMap$$0 .put((covidInfo$$1)));
            parcel$$1 .writeString(covidInfo$$1.messageAr);
            parcel$$1 .writeString(covidInfo$$1.regionId);
            // A null list is written as count -1, and an empty list as 0; read turns any negative
            // count back into null.
            if (covidInfo$$1.screens == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(covidInfo$$1.screens.size());
                for (String string$$0 : covidInfo$$1.screens) {
                    parcel$$1 .writeString(string$$0);
                }
            }
            parcel$$1 .writeString(covidInfo$$1.action);
            parcel$$1 .writeString(covidInfo$$1.messageEn);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public CovidInfo getParcel() {
        return covidInfo$$0;
    }

    public static CovidInfo read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2 .readInt();
        // A known key that is still marked reserved belongs to an object whose read has not
        // finished, so it is rejected instead of being returned.
        if (identityMap$$1 .containsKey(identity$$1)) {
            if (identityMap$$1 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((CovidInfo) identityMap$$1 .get(identity$$1));
        } else {
            CovidInfo covidInfo;
            ArrayList<String> arrayList;
            int i$$1;
            int i$$2;
            // Reserve the ID for this object using an ID of the next highest object.
            int pop$$0 = identityMap$$1 .reserve();
            covidInfo = new CovidInfo();
            // The empty instance goes into the map under the reserved key before any field is
            // read.
            identityMap$$1 .put(pop$$0, covidInfo);
            covidInfo.messageAr = (parcel$$2 .readString());
            covidInfo.regionId = (parcel$$2 .readString());
            // This is the count written by write. For example, 2 builds a list of capacity 2 and
            // reads two strings, while -1 leaves screens null.
            i$$1 = parcel$$2 .readInt();
            if (i$$1 < 0) {
                arrayList = null;
            } else {
                arrayList = new ArrayList<String>(i$$1);
                for ((i$$2) = ((int) 0); (i$$2)<i$$1; (i$$2)++) {
                    arrayList.add((parcel$$2 .readString()));
                }
            }
            covidInfo.screens = (arrayList);
            covidInfo.action = (parcel$$2 .readString());
            covidInfo.messageEn = (parcel$$2 .readString());
            // Storing the finished object under the key taken from the parcel lets later
            // references to that key in the same read return it.
            identityMap$$1 .put(identity$$1, covidInfo);
            return covidInfo;
        }
    }

    /**
     * Android uses CREATOR to rebuild the wrapper. Each call starts a new IdentityCollection, so
     * keys are shared only within one top-level parcel.
     */
    public final static Parcelable.Creator<CovidInfo$$Parcelable> CREATOR = new Parcelable.Creator<CovidInfo$$Parcelable>() {


        @Override
        public CovidInfo$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new CovidInfo$$Parcelable(read(parcel$$4, new IdentityCollection()));
        }

        @Override
        public CovidInfo$$Parcelable[] newArray(int size) {
            return new CovidInfo$$Parcelable[size] ;
        }

    }
    ;

}
