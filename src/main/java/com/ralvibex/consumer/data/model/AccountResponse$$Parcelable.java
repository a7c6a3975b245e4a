/*
 * Lets an AccountResponse travel in an Android Parcel by writing its identity key followed by its
 * one nested Account. That account is handed to Account$$Parcelable with the same
 * IdentityCollection. Sharing the collection across both levels lets one account reached from
 * several places come back as one instance. It also means a response seen again is written as its
 * key only.
 */
package com.ralvibex.consumer.data.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class AccountResponse$$Parcelable implements Parcelable, ParcelWrapper<com.ralvibex.consumer.data.model.AccountResponse> {

    private com.ralvibex.consumer.data.model.AccountResponse accountResponse$$0;

    public static final android.os.Parcelable.Creator<com.ralvibex.consumer.data.model.AccountResponse$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.ralvibex.consumer.data.model.AccountResponse$$Parcelable>() {
        public com.ralvibex.consumer.data.model.AccountResponse$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.ralvibex.consumer.data.model.AccountResponse$$Parcelable(com.ralvibex.consumer.data.model.AccountResponse$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public com.ralvibex.consumer.data.model.AccountResponse$$Parcelable[] newArray(int size) {
            return new com.ralvibex.consumer.data.model.AccountResponse$$Parcelable[size];
        }
    };

    public AccountResponse$$Parcelable(com.ralvibex.consumer.data.model.AccountResponse accountResponse$$2) {
        accountResponse$$0 = accountResponse$$2;
    }

    public com.ralvibex.consumer.data.model.AccountResponse getParcel() {
        return accountResponse$$0;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(accountResponse$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.ralvibex.consumer.data.model.AccountResponse accountResponse$$1, android.os.Parcel parcel$$1, int flags, IdentityCollection identity$$2) {
        int identity$$0  = identity$$2.getKey(accountResponse$$1);
        // A value other than -1 means this response was already written into this parcel, so only
        // its key is emitted.
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            identity$$0  = identity$$2.put(accountResponse$$1);
            parcel$$1.writeInt(identity$$0);
            // Passing the same identity collection keeps account keys in one numbering with
            // response keys, which read relies on when it resolves them.
            com.ralvibex.consumer.data.model.Account$$Parcelable.write(accountResponse$$1.account, parcel$$1, flags, identity$$2);
        }
    }

    public static com.ralvibex.consumer.data.model.AccountResponse read(android.os.Parcel parcel$$2, IdentityCollection identity$$3) {
        int identity$$1 = parcel$$2.readInt();
        // A known key returns the instance already built from this parcel. A key still reserved
        // means the response is mid-construction; reading it again would loop, so an exception is
        // thrown instead.
        if (identity$$3.containsKey(identity$$1)) {
            if (identity$$3.isReserved(identity$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (com.ralvibex.consumer.data.model.AccountResponse) identity$$3.get(identity$$1);
            }
        } else {
            com.ralvibex.consumer.data.model.AccountResponse accountResponse$$3 = new com.ralvibex.consumer.data.model.AccountResponse();
            int identity$$4  = identity$$3.reserve();
            // Registered before the nested account is read, then stored again under the parcel's
            // key once the account is set.
            identity$$3.put(identity$$4, accountResponse$$3);
            accountResponse$$3.account = com.ralvibex.consumer.data.model.Account$$Parcelable.read(parcel$$2, identity$$3);
            identity$$3.put(identity$$1, accountResponse$$3);
            return accountResponse$$3;
        }
    }
}
