/*
 * Wraps one Reservation so Android can send it in a Parcel. The fields are written in a fixed
 * order: notes, isImported, restaurant, paymentLink, restaurantId, duration, phone, startTime, id,
 * isUpcoming, waitListQueuedAt, key, status, covers. read must take them in exactly that order, or
 * every later value shifts. The nested Restaurant goes through Restaurant$$Parcelable with the
 * same IdentityCollection, so a restaurant shared with other objects in one parcel is stored once.
 */
package com.ralvibex.consumer.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.joda.time.LocalDateTime;

public class Reservation$$Parcelable
    implements Parcelable, ParcelWrapper<Reservation>
{

    private Reservation reservation$$0;
    /**
     * Each parcel is decoded with a new IdentityCollection, as writeToParcel encodes with one.
     */
    public final static Parcelable.Creator<Reservation$$Parcelable> CREATOR = new Creator<Reservation$$Parcelable>() {


        @Override
        public Reservation$$Parcelable createFromParcel(Parcel parcel) {
            return new Reservation$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Reservation$$Parcelable[] newArray(int size) {
            return new Reservation$$Parcelable[size] ;
        }

    }
    ;

    public Reservation$$Parcelable(Reservation reservation$$2) {
        reservation$$0 = reservation$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(reservation$$0, parcel$$2, flags, new IdentityCollection());
    }

    /**
     * A reservation already recorded in the collection is written only as its key; otherwise the
     * key comes first and then all fields.
     */
    public static void write(Reservation reservation$$1, Parcel parcel$$1, int flags, IdentityCollection identity$$Map$$1) {
        int identity$$2 = identity$$Map$$1 .getKey(reservation$$1);
        if (identity$$2 != -1) {
            parcel$$1 .writeInt(identity$$2);
        } else {
            identity$$2 = identity$$Map$$1 .put(reservation$$1);
            parcel$$1 .writeInt(identity$$2);
            parcel$$1 .writeString(reservation$$1.notes);
            // booleans travel as 1 or 0, and read treats only 1 as true.
            parcel$$1 .writeInt(reservation$$1.isImported?1 :0);
            // Passing the same collection lets a restaurant that also appears elsewhere in this
            // parcel be written once and then referenced by key.
            Restaurant$$Parcelable.write(reservation$$1.restaurant, parcel$$1, flags, identity$$Map$$1);
            parcel$$1 .writeString(reservation$$1.paymentLink);
            parcel$$1 .writeString(reservation$$1.restaurantId);
            // Nullable integers are written as a -1/1 presence marker followed by the value
            if (reservation$$1.duration == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(reservation$$1.duration);
            }
            parcel$$1 .writeString(reservation$$1.phone);
            // The two LocalDateTime values travel through Java serialization with
            // writeSerializable, and read casts them back.
            parcel$$1 .writeSerializable(reservation$$1.startTime);
            parcel$$1 .writeString(reservation$$1.id);
            parcel$$1 .writeInt(reservation$$1.isUpcoming?1 :0);
            parcel$$1 .writeSerializable(reservation$$1.waitListQueuedAt);
            parcel$$1 .writeString(reservation$$1.key);
            parcel$$1 .writeString(reservation$$1.status);
            // covers uses the same marker: 4 is written as 1 then 4, and null as -1 alone.
            if (reservation$$1.covers == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(1);
                parcel$$1 .writeInt(reservation$$1.covers);
            }
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public Reservation getParcel() {
        return reservation$$0;
    }

    /**
     * Rebuilds a Reservation, or returns the instance already decoded for this key. A key that is
     * still reserved signals a reference cycle during construction, and read throws.
     */
    public static Reservation read(Parcel parcel$$3, IdentityCollection identity$$Map$$2) {
        Reservation reservation$$6 = null;
        int int$$0 = parcel$$3 .readInt();
        int id$$2 = int$$0;
        if (identity$$Map$$2 .containsKey(id$$2)) {
            if (identity$$Map$$2 .isReserved(id$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                reservation$$6 = ((Reservation) identity$$Map$$2 .get(id$$2));
            }
        } else {
            // Register the new instance before its fields are read so nested references resolve to it
            int id$$3 = identity$$Map$$2 .reserve();
            Reservation reservation$$7;
            Reservation reservation$$5;
            reservation$$7 = new Reservation();
            reservation$$5 = reservation$$7;
            identity$$Map$$2 .put(id$$3, reservation$$5);
            reservation$$5.notes = parcel$$3 .readString();
            reservation$$5.isImported = (parcel$$3 .readInt() == 1);
            reservation$$5.restaurant = Restaurant$$Parcelable.read(parcel$$3, identity$$Map$$2);
            reservation$$5.paymentLink = parcel$$3 .readString();
            reservation$$5.restaurantId = parcel$$3 .readString();
            Integer integer$$0 = null;
            // Any negative marker gives null; otherwise the next int is the value, so a duration
            // of 90 arrives as 1 then 90.
            int int$$1 = parcel$$3 .readInt();
            if (int$$1 < 0) {
                integer$$0 = null;
            } else {
                integer$$0 = parcel$$3 .readInt();
            }
            Integer valueOf$$0 = integer$$0;
            reservation$$5.duration = valueOf$$0;
            reservation$$5.phone = parcel$$3 .readString();
            // Both date fields are read back in the slots where write put them, startTime before
            // id and waitListQueuedAt after isUpcoming.
            LocalDateTime localDateTime$$0 = ((LocalDateTime) parcel$$3 .readSerializable());
            reservation$$5.startTime = localDateTime$$0;
            reservation$$5.id = parcel$$3 .readString();
            reservation$$5.isUpcoming = (parcel$$3 .readInt() == 1);
            localDateTime$$0 = ((LocalDateTime) parcel$$3 .readSerializable());
            reservation$$5.waitListQueuedAt = localDateTime$$0;
            reservation$$5.key = parcel$$3 .readString();
            reservation$$5.status = parcel$$3 .readString();
            Integer integer$$3 = null;
            int int$$2 = parcel$$3 .readInt();
            if (int$$2 < 0) {
                integer$$3 = null;
            } else {
                integer$$3 = parcel$$3 .readInt();
            }
            Integer valueOf$$1 = integer$$3;
            reservation$$5.covers = valueOf$$1;
            reservation$$6 = reservation$$5;
            // Storing the instance under the parcel's own key lets later references to this
            // reservation reuse it.
            identity$$Map$$2 .put(int$$0, reservation$$5);
        }
        return reservation$$6;
    }

}
