/*
 * Wraps an ImportReservationResponse as a Parcelable and copies it to and from a Parcel. The
 * parcel holds an identity key and, the first time an instance appears in a pass, its Reservation
 * written by Reservation$$Parcelable with the same IdentityCollection. Later appearances carry the
 * key only, and read returns the instance already built for it.
 */
package com.ralvibex.consumer.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
public class ImportReservationResponse$$Parcelable implements Parcelable, ParcelWrapper<ImportReservationResponse> {
    private  ImportReservationResponse importReservationResponse$$0;

    public ImportReservationResponse$$Parcelable( ImportReservationResponse importReservationResponse$$0) {
        this. importReservationResponse$$0 =  importReservationResponse$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel parcel$$0, int parcelFlags) {
        write(importReservationResponse$$0, parcel$$0, parcelFlags, new IdentityCollection());
    }

    public static void write( ImportReservationResponse importReservationResponse$$1,  Parcel parcel$$1, int parcelFlags$$0,  IdentityCollection identityMap$$0) {
        // -1 means this object has not been written in this pass; otherwise only its existing key
        // is written.
        int identity$$0 = identityMap$$0.getKey(importReservationResponse$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        }
        else {
            parcel$$1.writeInt(identityMap$$0.put(importReservationResponse$$1));
            Reservation$$Parcelable.write(importReservationResponse$$1.reservation, parcel$$1, parcelFlags$$0, identityMap$$0);
        }
    }

    public static  ImportReservationResponse read( Parcel parcel$$2,  IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            // A key that is only reserved, with no finished object behind it, ends deserialization
            // with ParcelerRuntimeException.
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (( com.ralvibex.consumer.data.model.ImportReservationResponse) identityMap$$1.get(identity$$1));
        }
        int identity$$2 = identityMap$$1.reserve();
        ImportReservationResponse importReservationResponse$$2 = new ImportReservationResponse();
        // Registered before the reservation is read, so a nested reference back to this response
        // resolves to this same object.
        identityMap$$1.put(identity$$2, importReservationResponse$$2);
        // Sets the package-private field directly, which works because this class is in the same
        // package as the model.
        importReservationResponse$$2.reservation = Reservation$$Parcelable.read(parcel$$2, identityMap$$1);
        // Stores the instance under the key taken from the parcel so later references with that
        // key find it.
        identityMap$$1.put(identity$$1, importReservationResponse$$2);
        return importReservationResponse$$2;
    }

    @Override
    public  ImportReservationResponse getParcel() {
        return importReservationResponse$$0;
    }

    public static final Parcelable.Creator<ImportReservationResponse$$Parcelable> CREATOR = new Parcelable.Creator<ImportReservationResponse$$Parcelable>() {
        @Override
        public ImportReservationResponse$$Parcelable createFromParcel( Parcel parcel$$3) {
            // Each parcel is read with a fresh IdentityCollection, matching writeToParcel.
            return new ImportReservationResponse$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public ImportReservationResponse$$Parcelable[] newArray(int size) {
            return new ImportReservationResponse$$Parcelable[size];
        }
    };
}
