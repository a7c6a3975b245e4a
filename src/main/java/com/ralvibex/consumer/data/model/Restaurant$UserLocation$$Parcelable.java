/*
 * Parcels a Restaurant.UserLocation as an identity int followed by its name and id strings, and
 * reads it back in that order. The User wrapper calls the static write and read with its own
 * IdentityCollection. writeToParcel and CREATOR start a fresh one when a location is parcelled
 * alone.
 */
package com.ralvibex.consumer.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
public class Restaurant$UserLocation$$Parcelable implements Parcelable, ParcelWrapper {

    private Restaurant.UserLocation userLocation;

    public Restaurant$UserLocation$$Parcelable(Restaurant.UserLocation userLocation) {
        this.userLocation = userLocation;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(userLocation, parcel, flags, new IdentityCollection());
    }

    /**
     * A location already seen with this context is written as its key alone. A new one gets a
     * fresh key followed by name and id.
     */
    public static void write(Restaurant.UserLocation userLocation, Parcel parcel, int flags, IdentityCollection context) {
        int identity = context.getKey(userLocation);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(context.put(userLocation));
        // name comes before id. read must keep this order or the two strings trade places.
        parcel.writeString(userLocation.name);
        parcel.writeString(userLocation.id);
    }

    public int describeContents() {
        return 0;
    }

    public Restaurant.UserLocation getParcel() {
        return userLocation;
    }

    public static final Parcelable.Creator<Restaurant$UserLocation$$Parcelable> CREATOR = new Parcelable.Creator<Restaurant$UserLocation$$Parcelable>() {

        public Restaurant$UserLocation$$Parcelable createFromParcel(Parcel parcel) {
            return new Restaurant$UserLocation$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Restaurant$UserLocation$$Parcelable[] newArray(int size) {
            return new Restaurant$UserLocation$$Parcelable[size];
        }
    };

    public static Restaurant.UserLocation read(Parcel parcel, IdentityCollection context) {
        int identity = parcel.readInt();
        // An already seen identity refers to an instance built earlier in this parcel
        if (context.containsKey(identity)) {
            if (context.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Restaurant.UserLocation) context.get(identity);
        }
        Restaurant.UserLocation userLocation = new Restaurant.UserLocation();
        int reservedIdentity = context.reserve();
        context.put(reservedIdentity, userLocation);
        // Read as name then id, mirroring write.
        userLocation.name = parcel.readString();
        userLocation.id = parcel.readString();
        // Stored under the parcel's key so later references to it within this parcel return this
        // instance.
        context.put(identity, userLocation);
        return userLocation;
    }
}
