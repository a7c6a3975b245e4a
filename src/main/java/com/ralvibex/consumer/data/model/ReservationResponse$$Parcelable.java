/*
 * Carries a ReservationResponse in an Android Parcel: the identity key, then the included
 * restaurant list, then the reservation. Restaurants are written through Restaurant$$Parcelable
 * and the reservation through Reservation$$Parcelable, and all of them share one
 * IdentityCollection. Because of this, a Restaurant in the list that is the same instance as the
 * reservation's restaurant is written in full once and only referenced by key the second time.
 */
package com.ralvibex.consumer.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
public class ReservationResponse$$Parcelable
    implements Parcelable, ParcelWrapper<ReservationResponse>
{

    private ReservationResponse reservationResponse$$0;
    /**
     * Android rebuilds the wrapper here, and each parcel is decoded with a new IdentityCollection.
     */
    public final static Parcelable.Creator<ReservationResponse$$Parcelable> CREATOR = new Creator<ReservationResponse$$Parcelable>() {


        @Override
        public ReservationResponse$$Parcelable createFromParcel(Parcel parcel) {
            return new ReservationResponse$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public ReservationResponse$$Parcelable[] newArray(int size) {
            return new ReservationResponse$$Parcelable[size] ;
        }

    }
    ;

    public ReservationResponse$$Parcelable(ReservationResponse reservationResponse$$2) {
        reservationResponse$$0 = reservationResponse$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(reservationResponse$$0, parcel$$2, flags, new IdentityCollection());
    }

    /**
     * A response already in the collection is written as its key; otherwise the list is written
     * first and the reservation after it.
     */
    public static void write(ReservationResponse reservationResponse$$1, Parcel parcel$$1, int flags, IdentityCollection identity$$Map$$1) {
        int identity$$2 = identity$$Map$$1 .getKey(reservationResponse$$1);
        if (identity$$2 != -1) {
            parcel$$1 .writeInt(identity$$2);
        } else {
            identity$$2 = identity$$Map$$1 .put(reservationResponse$$1);
            parcel$$1 .writeInt(identity$$2);
            // -1 marks a null list. Otherwise the size comes first and each Restaurant follows in
            // list order.
            if (reservationResponse$$1.restaurant == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(reservationResponse$$1.restaurant.size());
                for (Restaurant restaurant$$2 : reservationResponse$$1.restaurant) {
                    Restaurant$$Parcelable.write(restaurant$$2, parcel$$1, flags, identity$$Map$$1);
                }
            }
            // This comes after the list, so a restaurant the reservation shares with the list has
            // already been recorded and is written only as its key.
            Reservation$$Parcelable.write(reservationResponse$$1.reservation, parcel$$1, flags, identity$$Map$$1);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public ReservationResponse getParcel() {
        return reservationResponse$$0;
    }

    /**
     * Returns the instance already decoded for a finished key, and throws for a key still
     * reserved, which would mean a construction loop.
     */
    public static ReservationResponse read(Parcel parcel$$3, IdentityCollection identity$$Map$$2) {
        ReservationResponse reservationResponse$$6 = null;
        int int$$0 = parcel$$3 .readInt();
        int id$$2 = int$$0;
        if (identity$$Map$$2 .containsKey(id$$2)) {
            if (identity$$Map$$2 .isReserved(id$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                reservationResponse$$6 = ((ReservationResponse) identity$$Map$$2 .get(id$$2));
            }
        } else {
            // Register the new instance before its fields are read so nested references resolve to it
            int id$$3 = identity$$Map$$2 .reserve();
            ReservationResponse reservationResponse$$7;
            ReservationResponse reservationResponse$$5;
            reservationResponse$$7 = new ReservationResponse();
            reservationResponse$$5 = reservationResponse$$7;
            identity$$Map$$2 .put(id$$3, reservationResponse$$5);
            ArrayList<Restaurant> arrayList$$1 = null;
            int int$$1 = parcel$$3 .readInt();
            int count$$0 = int$$1;
            // A negative count gives a null list; a count of 2 reads two Restaurant records
            // through the shared collection.
            if (int$$1 >= 0) {
                arrayList$$1 = new ArrayList<Restaurant>(count$$0);
                for (int i$$0 = 0; i$$0<count$$0; i$$0 ++) {
                    Restaurant restaurant$$3 = null;
                    restaurant$$3 = Restaurant$$Parcelable.read(parcel$$3, identity$$Map$$2);
                    arrayList$$1 .add(restaurant$$3);
                }
            }
            reservationResponse$$5.restaurant = arrayList$$1;
            // The reservation is read after the list, so a restaurant key written earlier resolves
            // to the same object held in the list.
            Reservation reservation$$0 = Reservation$$Parcelable.read(parcel$$3, identity$$Map$$2);
            reservationResponse$$5.reservation = reservation$$0;
            reservationResponse$$6 = reservationResponse$$5;
            // The object is also stored under the parcel's own key for later references.
            identity$$Map$$2 .put(int$$0, reservationResponse$$5);
        }
        return reservationResponse$$6;
    }

}
