/*
 * Parcels a Restaurant.User as an identity int, then its nested UserLocation, then its username
 * string. It passes the shared IdentityCollection to the UserLocation wrapper, so a location
 * shared by several users is written once. read rebuilds the fields in that same order.
 */
package com.ralvibex.consumer.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
public class Restaurant$User$$Parcelable implements Parcelable, ParcelWrapper {

    private Restaurant.User user;

    public Restaurant$User$$Parcelable(Restaurant.User user) {
        this.user = user;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(user, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes only the existing key when this user was already written with the same context.
     * Otherwise it writes a new key followed by the fields.
     */
    public static void write(Restaurant.User user, Parcel parcel, int flags, IdentityCollection context) {
        int identity = context.getKey(user);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(context.put(user));
        // The location goes first, and its own key prefix is part of this user's byte sequence.
        Restaurant$UserLocation$$Parcelable.write(user.userLocation, parcel, flags, context);
        parcel.writeString(user.username);
    }

    public int describeContents() {
        return 0;
    }

    public Restaurant.User getParcel() {
        return user;
    }

    public static final Parcelable.Creator<Restaurant$User$$Parcelable> CREATOR = new Parcelable.Creator<Restaurant$User$$Parcelable>() {

        public Restaurant$User$$Parcelable createFromParcel(Parcel parcel) {
            return new Restaurant$User$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Restaurant$User$$Parcelable[] newArray(int size) {
            return new Restaurant$User$$Parcelable[size];
        }
    };

    public static Restaurant.User read(Parcel parcel, IdentityCollection context) {
        int identity = parcel.readInt();
        // An already seen identity refers to an instance built earlier in this parcel
        if (context.containsKey(identity)) {
            if (context.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Restaurant.User) context.get(identity);
        }
        Restaurant.User user = new Restaurant.User();
        int reservedIdentity = context.reserve();
        context.put(reservedIdentity, user);
        // Must come before username, because write stores the location first.
        user.userLocation = Restaurant$UserLocation$$Parcelable.read(parcel, context);
        user.username = parcel.readString();
        // Registered under the parcel's key so repeated references return this same user.
        context.put(identity, user);
        return user;
    }
}
