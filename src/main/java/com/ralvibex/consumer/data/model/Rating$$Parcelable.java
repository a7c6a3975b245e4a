/*
 * Wraps one Rating so Android can pass it in a Parcel, writing its total, its Review list,
 * imageUrl and id, then reading them back in that same order. writeToParcel and CREATOR each start
 * a new IdentityCollection. The static write and read pass that collection down into
 * Review$$Parcelable, so an object that appears twice is written once and is later referred to
 * only by its integer key.
 */
package com.ralvibex.consumer.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
public class Rating$$Parcelable
    implements Parcelable, ParcelWrapper<Rating>
{

    private Rating rating$$0;
    /**
     * Android calls this to rebuild the wrapper, and it decodes each parcel with its own new
     * IdentityCollection.
     */
    public final static Parcelable.Creator<Rating$$Parcelable> CREATOR = new Creator<Rating$$Parcelable>() {


        @Override
        public Rating$$Parcelable createFromParcel(Parcel parcel) {
            return new Rating$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Rating$$Parcelable[] newArray(int size) {
            return new Rating$$Parcelable[size] ;
        }

    }
    ;

    public Rating$$Parcelable(Rating rating$$2) {
        rating$$0 = rating$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags) {
        write(rating$$0, parcel$$2, flags, new IdentityCollection());
    }

    /**
     * If this Rating was already written in the current pass, only its key is written; otherwise
     * it is recorded, and the new key and then every field follow.
     */
    public static void write(Rating rating$$1, Parcel parcel$$1, int flags, IdentityCollection identity$$Map$$1) {
        int identity$$2 = identity$$Map$$1 .getKey(rating$$1);
        if (identity$$2 != -1) {
            parcel$$1 .writeInt(identity$$2);
        } else {
            identity$$2 = identity$$Map$$1 .put(rating$$1);
            parcel$$1 .writeInt(identity$$2);
            parcel$$1 .writeInt(rating$$1.total);
            // A null list becomes count -1 and an empty list becomes count 0, so read can restore
            // null and empty as different values.
            if (rating$$1.reviews == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(rating$$1.reviews.size());
                for (Review review$$2 : rating$$1.reviews) {
                    Review$$Parcelable.write(review$$2, parcel$$1, flags, identity$$Map$$1);
                }
            }
            parcel$$1 .writeString(rating$$1.imageUrl);
            parcel$$1 .writeString(rating$$1.id);
        }
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public Rating getParcel() {
        return rating$$0;
    }

    /**
     * Reads the key first. A finished key returns the earlier instance, and a key that is still
     * reserved means the object refers back to itself while it is being built, so reading stops.
     */
    public static Rating read(Parcel parcel$$3, IdentityCollection identity$$Map$$2) {
        Rating rating$$6 = null;
        int int$$0 = parcel$$3 .readInt();
        int id$$2 = int$$0;
        if (identity$$Map$$2 .containsKey(id$$2)) {
            if (identity$$Map$$2 .isReserved(id$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                rating$$6 = ((Rating) identity$$Map$$2 .get(id$$2));
            }
        } else {
            // Register the new instance before its fields are read so nested references resolve to it
            int id$$3 = identity$$Map$$2 .reserve();
            Rating rating$$7;
            Rating rating$$5;
            rating$$7 = new Rating();
            rating$$5 = rating$$7;
            identity$$Map$$2 .put(id$$3, rating$$5);
            rating$$5.total = parcel$$3 .readInt();
            ArrayList<Review> arrayList$$1 = null;
            int int$$1 = parcel$$3 .readInt();
            int count$$0 = int$$1;
            // Any negative count leaves reviews null; a count of 2 reads two Review records one
            // after another through the shared collection.
            if (int$$1 >= 0) {
                arrayList$$1 = new ArrayList<Review>(count$$0);
                for (int i$$0 = 0; i$$0<count$$0; i$$0 ++) {
                    Review review$$3 = null;
                    review$$3 = Review$$Parcelable.read(parcel$$3, identity$$Map$$2);
                    arrayList$$1 .add(review$$3);
                }
            }
            rating$$5.reviews = arrayList$$1;
            rating$$5.imageUrl = parcel$$3 .readString();
            rating$$5.id = parcel$$3 .readString();
            rating$$6 = rating$$5;
            // The instance is also stored under the key read from the parcel, so later references
            // to that key resolve to it.
            identity$$Map$$2 .put(int$$0, rating$$5);
        }
        return rating$$6;
    }

}
