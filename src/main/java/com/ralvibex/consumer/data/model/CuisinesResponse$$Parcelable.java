/*
 * Moves a CuisinesResponse through an Android Parcel by writing its identity key, then its cuisine
 * list. Each element is handed to Cuisine$$Parcelable with the same IdentityCollection. The shared
 * collection numbers the response and every cuisine together, so a cuisine appearing twice is
 * written in full once and then as a key. read must consume exactly what write produced: key,
 * count, then one record per element.
 */
package com.ralvibex.consumer.data.model;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class CuisinesResponse$$Parcelable implements Parcelable, ParcelWrapper<com.ralvibex.consumer.data.model.CuisinesResponse> {

    private com.ralvibex.consumer.data.model.CuisinesResponse cuisinesResponse$$0;

    public static final android.os.Parcelable.Creator<com.ralvibex.consumer.data.model.CuisinesResponse$$Parcelable> CREATOR = new android.os.Parcelable.Creator<com.ralvibex.consumer.data.model.CuisinesResponse$$Parcelable>() {
        public com.ralvibex.consumer.data.model.CuisinesResponse$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.ralvibex.consumer.data.model.CuisinesResponse$$Parcelable(com.ralvibex.consumer.data.model.CuisinesResponse$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public com.ralvibex.consumer.data.model.CuisinesResponse$$Parcelable[] newArray(int size) {
            return new com.ralvibex.consumer.data.model.CuisinesResponse$$Parcelable[size];
        }
    };

    public CuisinesResponse$$Parcelable(com.ralvibex.consumer.data.model.CuisinesResponse cuisinesResponse$$2) {
        cuisinesResponse$$0 = cuisinesResponse$$2;
    }

    public com.ralvibex.consumer.data.model.CuisinesResponse getParcel() {
        return cuisinesResponse$$0;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
        write(cuisinesResponse$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(com.ralvibex.consumer.data.model.CuisinesResponse cuisinesResponse$$1, android.os.Parcel parcel$$1, int flags, IdentityCollection identity$$2) {
        int identity$$0  = identity$$2.getKey(cuisinesResponse$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            identity$$0  = identity$$2.put(cuisinesResponse$$1);
            parcel$$1.writeInt(identity$$0);
            // A null list is written as count -1, distinct from an empty list's 0, so read can
            // restore null rather than an empty list.
            if (cuisinesResponse$$1.cuisines == null) {
                parcel$$1.writeInt(-1);
            } else {
                // The size goes before the elements. Two cuisines, for example, write 2, then each
                // cuisine's key and fields in iteration order.
                parcel$$1.writeInt(cuisinesResponse$$1.cuisines.size());
                java.util.Iterator<com.ralvibex.consumer.data.model.Cuisine> it$$0 = cuisinesResponse$$1.cuisines.iterator();
                while (it$$0.hasNext()) {
                    com.ralvibex.consumer.data.model.Cuisine$$Parcelable.write(it$$0.next(), parcel$$1, flags, identity$$2);
                }
            }
        }
    }

    public static com.ralvibex.consumer.data.model.CuisinesResponse read(android.os.Parcel parcel$$2, IdentityCollection identity$$3) {
        int identity$$1 = parcel$$2.readInt();
        // A known key returns the response already built. A reserved key means it is still being
        // built; reading it again would loop, so an exception is thrown.
        if (identity$$3.containsKey(identity$$1)) {
            if (identity$$3.isReserved(identity$$1)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (com.ralvibex.consumer.data.model.CuisinesResponse) identity$$3.get(identity$$1);
            }
        } else {
            com.ralvibex.consumer.data.model.CuisinesResponse cuisinesResponse$$3 = new com.ralvibex.consumer.data.model.CuisinesResponse();
            int identity$$4  = identity$$3.reserve();
            // Placed under a reserved key before the list is read, and under the parcel's key
            // after the list is assigned.
            identity$$3.put(identity$$4, cuisinesResponse$$3);
            int count$$0 = parcel$$2.readInt();
            java.util.ArrayList<com.ralvibex.consumer.data.model.Cuisine> cuisines$$0;
            // Any negative count restores null. Otherwise the list is presized to count and filled
            // with exactly that many cuisine reads, so a count of 0 gives an empty ArrayList.
            if (count$$0 < 0) {
                cuisines$$0 = null;
            } else {
                cuisines$$0 = new java.util.ArrayList<com.ralvibex.consumer.data.model.Cuisine>(count$$0);
                for (int i$$0 = 0; i$$0 < count$$0; i$$0++) {
                    cuisines$$0.add(com.ralvibex.consumer.data.model.Cuisine$$Parcelable.read(parcel$$2, identity$$3));
                }
            }
            cuisinesResponse$$3.cuisines = cuisines$$0;
            identity$$3.put(identity$$1, cuisinesResponse$$3);
            return cuisinesResponse$$3;
        }
    }
}
