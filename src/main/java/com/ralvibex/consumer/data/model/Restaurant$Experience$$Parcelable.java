/*
 * Writes a Restaurant.Experience into a Parcel and reads it back in one fixed field order.
 * Restaurant's wrapper calls it for each entry of the experiences list, passing along its
 * IdentityCollection. writeToParcel and CREATOR start a fresh collection when an Experience is
 * parcelled on its own. Strings go through writeString, and the LocalDateTime values go through
 * Java serialization. read must keep exactly write's order.
 */
package com.ralvibex.consumer.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.joda.time.LocalDateTime;

/**
 * Wraps one Experience and returns it through getParcel after unmarshalling.
 */
public class Restaurant$Experience$$Parcelable implements Parcelable, ParcelWrapper {

    private Restaurant.Experience experience;

    public Restaurant$Experience$$Parcelable(Restaurant.Experience experience) {
        this.experience = experience;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(experience, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes the existing key alone when this experience was already written with the same
     * context. Otherwise it writes a new key and then the fields.
     */
    public static void write(Restaurant.Experience experience, Parcel parcel, int flags, IdentityCollection context) {
        int identity = context.getKey(experience);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(context.put(experience));
        parcel.writeString(experience.recurring);
        parcel.writeString(experience.description);
        parcel.writeString(experience.experienceType);
        parcel.writeString(experience.type);
        parcel.writeString(experience.termsAndConditions);
        parcel.writeString(experience.regionId);
        parcel.writeString(experience.imageUrl);
        // The list is written as its size followed by that many serialized LocalDateTime values,
        // or as -1 when it is null. Two dates give 2, date, date.
        if (experience.upcomingExperiences == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(experience.upcomingExperiences.size());
            for(LocalDateTime upcomingExperience : experience.upcomingExperiences) {
                parcel.writeSerializable(upcomingExperience);
            }
        }
        parcel.writeString(experience.flyerUrl);
        parcel.writeString(experience.name);
        // startTime and endTime are written directly with no presence marker. Their null handling
        // is whatever Parcel's serializable encoding provides.
        parcel.writeSerializable(experience.startTime);
        parcel.writeString(experience.id);
        parcel.writeSerializable(experience.endTime);
    }

    public int describeContents() {
        return 0;
    }

    public Restaurant.Experience getParcel() {
        return experience;
    }

    public static final Parcelable.Creator<Restaurant$Experience$$Parcelable> CREATOR = new Parcelable.Creator<Restaurant$Experience$$Parcelable>() {

        public Restaurant$Experience$$Parcelable createFromParcel(Parcel parcel) {
            return new Restaurant$Experience$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public Restaurant$Experience$$Parcelable[] newArray(int size) {
            return new Restaurant$Experience$$Parcelable[size];
        }
    };

    /**
     * Returns the known instance for a key it has already seen. Otherwise it builds a new
     * Experience and reads the fields in write's order.
     */
    public static Restaurant.Experience read(Parcel parcel, IdentityCollection context) {
        int identity = parcel.readInt();
        // An already seen identity refers to an instance built earlier in this parcel
        if (context.containsKey(identity)) {
            if (context.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Restaurant.Experience) context.get(identity);
        }
        Restaurant.Experience experience = new Restaurant.Experience();
        int reservedIdentity = context.reserve();
        context.put(reservedIdentity, experience);
        experience.recurring = parcel.readString();
        experience.description = parcel.readString();
        experience.experienceType = parcel.readString();
        experience.type = parcel.readString();
        experience.termsAndConditions = parcel.readString();
        experience.regionId = parcel.readString();
        experience.imageUrl = parcel.readString();
        // A negative count leaves the list null, and zero gives an empty list.
        int upcomingCount = parcel.readInt();
        List upcomingExperiences;
        if (upcomingCount < 0) {
            upcomingExperiences = null;
        } else {
            upcomingExperiences = new ArrayList(upcomingCount);
            for(int i = 0; i < upcomingCount; i++) {
                // Each element is cast back to LocalDateTime. A stream that holds another type
                // would fail here with ClassCastException.
                LocalDateTime upcomingExperience = (LocalDateTime) parcel.readSerializable();
                upcomingExperiences.add(upcomingExperience);
            }
        }
        experience.upcomingExperiences = (List<LocalDateTime>) upcomingExperiences;
        experience.flyerUrl = parcel.readString();
        experience.name = parcel.readString();
        experience.startTime = (LocalDateTime) parcel.readSerializable();
        experience.id = parcel.readString();
        experience.endTime = (LocalDateTime) parcel.readSerializable();
        // Stored under the parcel's key so later references in the same parcel resolve to this
        // instance.
        context.put(identity, experience);
        return experience;
    }
}
