/*
 * Carries a BookingEntity through an Android Parcel by writing an identity key, then its six
 * fields in a fixed order that read consumes in the same order. The IdentityCollection shared by
 * write and read maps each instance to a key. A booking repeated in one parcel is therefore
 * written once and later only referenced by key.
 */
package com.ralvibex.consumer.data.model;

import android.os.Parcelable;

import org.joda.time.LocalDateTime;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class BookingEntity$$Parcelable implements Parcelable, ParcelWrapper<com.ralvibex.consumer.data.model.BookingEntity> {

    private com.ralvibex.consumer.data.model.BookingEntity bookingEntity$$0;

    public static final android.os.Parcelable.Creator<com.ralvibex.consumer.data.model.BookingEntity$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.ralvibex.consumer.data.model.BookingEntity$$Parcelable>() {
        public com.ralvibex.consumer.data.model.BookingEntity$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.ralvibex.consumer.data.model.BookingEntity$$Parcelable(com.ralvibex.consumer.data.model.BookingEntity$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public com.ralvibex.consumer.data.model.BookingEntity$$Parcelable[] newArray(int size) {
            return new com.ralvibex.consumer.data.model.BookingEntity$$Parcelable[size];
        }
    };

    public BookingEntity$$Parcelable(com.ralvibex.consumer.data.model.BookingEntity bookingEntity$$2) {
        bookingEntity$$0 = bookingEntity$$2;
    }

    public com.ralvibex.consumer.data.model.BookingEntity getParcel() {
        return bookingEntity$$0;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(bookingEntity$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.ralvibex.consumer.data.model.BookingEntity bookingEntity$$1, android.os.Parcel parcel$$1, int flags, IdentityCollection identity$$2) {
        int identity$$0  = identity$$2.getKey(bookingEntity$$1);
        // A known instance is written as its key only, with no fields after it.
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            identity$$0  = identity$$2.put(bookingEntity$$1);
            parcel$$1.writeInt(identity$$0);
            // The LocalDateTime goes through Java serialization, so read casts the result back to
            // LocalDateTime.
            parcel$$1.writeSerializable(bookingEntity$$1.dateTime);
            parcel$$1.writeString(bookingEntity$$1.notes);
            parcel$$1.writeString(bookingEntity$$1.phone);
            parcel$$1.writeString(bookingEntity$$1.restaurantId);
            parcel$$1.writeString(bookingEntity$$1.bookingId);
            // covers goes last as a raw int, so NOT_SELECTED (-1) survives the round trip
            // unchanged.
            parcel$$1.writeInt(bookingEntity$$1.covers);
        }
    }

    public static com.ralvibex.consumer.data.model.BookingEntity read(android.os.Parcel parcel$$2, IdentityCollection identity$$3) {
        int identity$$1 = parcel$$2.readInt();
        // Returns the instance already rebuilt for this key. A key still reserved signals the
        // booking is mid-construction, so reading aborts with an exception rather than looping.
        if (identity$$3.containsKey(identity$$1)) {
            if (identity$$3.isReserved(identity$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (com.ralvibex.consumer.data.model.BookingEntity) identity$$3.get(identity$$1);
            }
        } else {
            com.ralvibex.consumer.data.model.BookingEntity bookingEntity$$3 = new com.ralvibex.consumer.data.model.BookingEntity();
            // Registered under a reserved key before any field is read, and under the parcel's key
            // only after covers is set.
            int identity$$4  = identity$$3.reserve();
            identity$$3.put(identity$$4, bookingEntity$$3);
            // Reads must follow write's order: dateTime, notes, phone, restaurantId, bookingId,
            // covers. Swapping any two would shift every later value.
            bookingEntity$$3.dateTime = (LocalDateTime) parcel$$2.readSerializable();
            bookingEntity$$3.notes = parcel$$2.readString();
            bookingEntity$$3.phone = parcel$$2.readString();
            bookingEntity$$3.restaurantId = parcel$$2.readString();
            bookingEntity$$3.bookingId = parcel$$2.readString();
            bookingEntity$$3.covers = parcel$$2.readInt();
            identity$$3.put(identity$$1, bookingEntity$$3);
            return bookingEntity$$3;
        }
    }
}
