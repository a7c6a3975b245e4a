/*
 * Wraps an Account so Android can carry it in a Parcel, using the static write and read pair. Both
 * calls share an IdentityCollection that gives each object a numeric key. An instance met again
 * within the same parcel is written as its key alone and read back as the same instance. The field
 * order in write must match read exactly, since the parcel holds only values and no names.
 */
package com.ralvibex.consumer.data.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Account$$Parcelable implements Parcelable, ParcelWrapper<com.ralvibex.consumer.data.model.Account> {

    private com.ralvibex.consumer.data.model.Account account$$0;

    /**
     * Each unparcel starts a fresh IdentityCollection, so instance sharing only spans one parcel
     * read.
     */
    public static final android.os.Parcelable.Creator<com.ralvibex.consumer.data.model.Account$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.ralvibex.consumer.data.model.Account$$Parcelable>() {
        public com.ralvibex.consumer.data.model.Account$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.ralvibex.consumer.data.model.Account$$Parcelable(com.ralvibex.consumer.data.model.Account$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public com.ralvibex.consumer.data.model.Account$$Parcelable[] newArray(int size) {
            return new com.ralvibex.consumer.data.model.Account$$Parcelable[size];
        }
    };

    public Account$$Parcelable(com.ralvibex.consumer.data.model.Account account$$2) {
        account$$0 = account$$2;
    }

    public com.ralvibex.consumer.data.model.Account getParcel() {
        return account$$0;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        // A new collection per call means repeated instances are tracked only within this one
        // top-level write.
        write(account$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.ralvibex.consumer.data.model.Account account$$1, android.os.Parcel parcel$$1, int flags, IdentityCollection identity$$2) {
        // getKey gives -1 for an account not yet written. Any other value is a back reference, so
        // only that key goes into the parcel and the fields are not repeated.
        int identity$$0  = identity$$2.getKey(account$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            identity$$0  = identity$$2.put(account$$1);
            parcel$$1.writeInt(identity$$0);
            parcel$$1.writeString(account$$1.firstName);
            parcel$$1.writeString(account$$1.lastName);
            parcel$$1.writeString(account$$1.oldRegionId);
            parcel$$1.writeString(account$$1.phone);
            parcel$$1.writeString(account$$1.regionId);
            parcel$$1.writeString(account$$1.id);
            parcel$$1.writeString(account$$1.email);
            // The nullable Boolean is written as a presence flag, then a value: null gives just
            // -1, true gives 1 then 1, false gives 1 then 0.
            if (account$$1.marketingOptIn == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(((account$$1.marketingOptIn) ? 1 : 0));
            }
            parcel$$1.writeString(account$$1.token);
        }
    }

    public static com.ralvibex.consumer.data.model.Account read(android.os.Parcel parcel$$2, IdentityCollection identity$$3) {
        int identity$$1 = parcel$$2.readInt();
        // A key already present means this account was read earlier in the same parcel, so the
        // stored instance is returned. A key still reserved means that instance is still under
        // construction; this is treated as a loop and fails.
        if (identity$$3.containsKey(identity$$1)) {
            if (identity$$3.isReserved(identity$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (com.ralvibex.consumer.data.model.Account) identity$$3.get(identity$$1);
            }
        } else {
            com.ralvibex.consumer.data.model.Account account$$3 = new com.ralvibex.consumer.data.model.Account();
            // The fresh instance is registered under a reserved key before its fields are read. It
            // is registered again under the key from the parcel once they are filled.
            int identity$$4  = identity$$3.reserve();
            identity$$3.put(identity$$4, account$$3);
            account$$3.firstName = parcel$$2.readString();
            account$$3.lastName = parcel$$2.readString();
            account$$3.oldRegionId = parcel$$2.readString();
            account$$3.phone = parcel$$2.readString();
            account$$3.regionId = parcel$$2.readString();
            account$$3.id = parcel$$2.readString();
            account$$3.email = parcel$$2.readString();
            // The second readInt runs only when the flag is not negative, matching the one or two
            // ints write emitted: -1 yields null, and 1 then 0 yields false.
            account$$3.marketingOptIn = ((parcel$$2.readInt() < 0) ? null : parcel$$2.readInt() == 1);
            account$$3.token = parcel$$2.readString();
            identity$$3.put(identity$$1, account$$3);
            return account$$3;
        }
    }
}
