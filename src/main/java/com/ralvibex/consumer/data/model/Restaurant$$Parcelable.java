/*
 * Turns a Restaurant into a flat sequence of ints, floats, longs and strings in an Android Parcel,
 * and rebuilds it from that sequence. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and pass it to the static write and read methods. The wrappers for
 * PromoGroup, Rating, OnlineSeatingShift and Experience are called with that same collection, so
 * an instance met twice in one parcel is written in full once and afterwards only as its identity
 * number. read must consume exactly what write produces, in the same order. Adding, dropping or
 * moving one field in only one of the two methods shifts every later value.
 */
package com.ralvibex.consumer.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
/**
 * Holds one Restaurant for the Parcelable machinery, and through ParcelWrapper's getParcel returns
 * the model once it has been unmarshalled.
 */
public class Restaurant$$Parcelable implements Parcelable, ParcelWrapper {

    private Restaurant restaurant;

    public Restaurant$$Parcelable(Restaurant restaurant) {
        this.restaurant = restaurant;
    }

    /**
     * The flags go unchanged to every nested writer. The new IdentityCollection means identity
     * numbers restart at each top-level write and mean nothing outside this parcel.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        write(restaurant, parcel, flags, new IdentityCollection());
    }

    /**
     * Each instance begins with one int. If the context already knows the object, that int is its
     * existing key and nothing else follows. Otherwise it is a new key, followed by every field.
     * For example, a restaurant reached a second time through a nested object costs only one int.
     */
    public static void write(Restaurant restaurant, Parcel parcel, int flags, IdentityCollection context) {
        int identity = context.getKey(restaurant);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // The restaurant is registered before its fields are written. A nested object that points
        // back to this same restaurant then finds its key through getKey instead of writing it
        // again.
        parcel.writeInt(context.put(restaurant));
        parcel.writeString(restaurant.deal);
        parcel.writeString(restaurant.averageRatingImageURL);
        parcel.writeString(restaurant.attire);
        parcel.writeString(restaurant.city);
        // A list is written as its size and then its elements, or as -1 alone when it is null. For
        // payments ["card","cash"] the sequence is 2, "card", "cash". An empty list writes 0 and
        // reads back as an empty list, not as null.
        if (restaurant.promoGroups == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(restaurant.promoGroups.size());
            for(PromoGroup promoGroup : restaurant.promoGroups) {
                PromoGroup$$Parcelable.write(promoGroup, parcel, flags, context);
            }
        }
        parcel.writeString(restaurant.customConfirmationComments);
        // A nullable boxed value gets a marker int first: 1 followed by the value, or -1 alone for
        // null. A latitude of 40.5f writes 1 and then 40.5, while null writes only -1.
        if (restaurant.latitude != null) {
            parcel.writeInt(1);
            parcel.writeFloat(restaurant.latitude);
        } else {
            parcel.writeInt(-1);
        }
        if (restaurant.payments == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(restaurant.payments.size());
            for(String payment : restaurant.payments) {
                parcel.writeString(payment);
            }
        }
        // Rating is written in place with the shared context, so its bytes sit between the
        // payments list and the description. That position is part of the format read expects.
        Rating$$Parcelable.write(restaurant.rating, parcel, flags, context);
        parcel.writeString(restaurant.description);
        if (restaurant.reservationNoticeDuration != null) {
            parcel.writeInt(1);
            parcel.writeInt(restaurant.reservationNoticeDuration);
        } else {
            parcel.writeInt(-1);
        }
        parcel.writeString(restaurant.type);
        if (restaurant.priceLevel != null) {
            parcel.writeInt(1);
            parcel.writeLong(restaurant.priceLevel);
        } else {
            parcel.writeInt(-1);
        }
        parcel.writeString(restaurant.termsAndConditions);
        parcel.writeString(restaurant.countryCode);
        // A Boolean takes two ints when it is present: the marker 1, then 1 for true or 0 for
        // false.
        if (restaurant.outdoorSeating != null) {
            parcel.writeInt(1);
            parcel.writeInt(restaurant.outdoorSeating ? 1 : 0);
        } else {
            parcel.writeInt(-1);
        }
        parcel.writeString(restaurant.imageUrl);
        if (restaurant.smoking != null) {
            parcel.writeInt(1);
            parcel.writeInt(restaurant.smoking ? 1 : 0);
        } else {
            parcel.writeInt(-1);
        }
        parcel.writeString(restaurant.averageRating);
        if (restaurant.numberOfRatings != null) {
            parcel.writeInt(1);
            parcel.writeLong(restaurant.numberOfRatings);
        } else {
            parcel.writeInt(-1);
        }
        parcel.writeString(restaurant.addressLine1);
        parcel.writeString(restaurant.establishmentType);
        parcel.writeString(restaurant.addressLine2);
        if (restaurant.goodFor == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(restaurant.goodFor.size());
            for(String goodFor : restaurant.goodFor) {
                parcel.writeString(goodFor);
            }
        }
        parcel.writeString(restaurant.id);
        parcel.writeString(restaurant.key);
        parcel.writeString(restaurant.slug);
        if (restaurant.longitude != null) {
            parcel.writeInt(1);
            parcel.writeFloat(restaurant.longitude);
        } else {
            parcel.writeInt(-1);
        }
        parcel.writeString(restaurant.notice);
        if (restaurant.alcohol != null) {
            parcel.writeInt(1);
            parcel.writeInt(restaurant.alcohol ? 1 : 0);
        } else {
            parcel.writeInt(-1);
        }
        // The enum is written by constant name, or as a null string when it is null. Renaming a
        // constant therefore changes what read must accept.
        RelationshipType relationshipType = restaurant.relationshipType;
        parcel.writeString(relationshipType == null ? null : relationshipType.name());
        if (restaurant.difficult != null) {
            parcel.writeInt(1);
            parcel.writeInt(restaurant.difficult ? 1 : 0);
        } else {
            parcel.writeInt(-1);
        }
        if (restaurant.onlineSeatingShifts == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(restaurant.onlineSeatingShifts.size());
            for(OnlineSeatingShift onlineSeatingShift : restaurant.onlineSeatingShifts) {
                OnlineSeatingShift$$Parcelable.write(onlineSeatingShift, parcel, flags, context);
            }
        }
        parcel.writeString(restaurant.neighborhoodName);
        if (restaurant.experiences == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(restaurant.experiences.size());
            for(Restaurant.Experience experience : restaurant.experiences) {
                Restaurant$Experience$$Parcelable.write(experience, parcel, flags, context);
            }
        }
        // This is a primitive boolean, so it has no presence marker, only 1 or 0.
        parcel.writeInt(restaurant.mandatoryPreferences ? 1 : 0);
        if (restaurant.labels == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(restaurant.labels.size());
            for(String label : restaurant.labels) {
                parcel.writeString(label);
            }
        }
        parcel.writeString(restaurant.externalRatingsUrl);
        parcel.writeString(restaurant.regionId);
        parcel.writeString(restaurant.phone);
        parcel.writeString(restaurant.menuUrl);
        parcel.writeString(restaurant.operatingHours);
        if (restaurant.imageUrls == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(restaurant.imageUrls.size());
            for(String imageUrl : restaurant.imageUrls) {
                parcel.writeString(imageUrl);
            }
        }
        parcel.writeString(restaurant.name);
        if (restaurant.valet != null) {
            parcel.writeInt(1);
            parcel.writeInt(restaurant.valet ? 1 : 0);
        } else {
            parcel.writeInt(-1);
        }
        parcel.writeString(restaurant.cuisineName);
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the instance passed to the constructor, or the one built by read through CREATOR.
     */
    public Restaurant getParcel() {
        return restaurant;
    }

    /**
     * Android finds this public static CREATOR field to rebuild the wrapper. Like writeToParcel,
     * createFromParcel starts with an empty IdentityCollection, so the identity numbers read match
     * the ones written.
     */
    public static final Parcelable.Creator<Restaurant$$Parcelable> CREATOR = new Parcelable.Creator<Restaurant$$Parcelable>() {

        public Restaurant$$Parcelable createFromParcel(Parcel parcel) {
            return new Restaurant$$Parcelable(read(parcel, new IdentityCollection()));
        }

        // Returns an array of the given size with every slot null.
        public Restaurant$$Parcelable[] newArray(int size) {
            return new Restaurant$$Parcelable[size];
        }
    };

    /**
     * Mirrors write step for step. It returns the already built instance when the leading int is a
     * known key. Otherwise it constructs a new Restaurant and fills it in write's order.
     */
    public static Restaurant read(Parcel parcel, IdentityCollection context) {
        int identity = parcel.readInt();
        // An already seen identity refers to an instance built earlier in this parcel
        if (context.containsKey(identity)) {
            // A key that is only reserved has no finished instance behind it. Reading therefore
            // stops with ParcelerRuntimeException instead of returning a placeholder.
            if (context.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Restaurant) context.get(identity);
        }
        // The new instance goes into the context before any field is read, so nested reads that
        // share the context see it as already present.
        Restaurant restaurant = new Restaurant();
        int reservedIdentity = context.reserve();
        context.put(reservedIdentity, restaurant);
        restaurant.deal = parcel.readString();
        restaurant.averageRatingImageURL = parcel.readString();
        restaurant.attire = parcel.readString();
        restaurant.city = parcel.readString();
        // A negative count stands for a null list. Otherwise the count sizes the ArrayList, and
        // exactly that many elements are read.
        int promoGroupCount = parcel.readInt();
        List promoGroups;
        if (promoGroupCount < 0) {
            promoGroups = null;
        } else {
            promoGroups = new ArrayList(promoGroupCount);
            for(int i = 0; i < promoGroupCount; i++) {
                PromoGroup promoGroup = PromoGroup$$Parcelable.read(parcel, context);
                promoGroups.add(promoGroup);
            }
        }
        restaurant.promoGroups = (List<PromoGroup>) promoGroups;
        restaurant.customConfirmationComments = parcel.readString();
        Float latitude;
        // Any negative marker means null, and then no value follows. Otherwise the float is read
        // next, which matches write's 1-then-value pattern.
        if (parcel.readInt() < 0) {
            latitude = null;
        } else {
            latitude = parcel.readFloat();
        }
        restaurant.latitude = latitude;
        int paymentCount = parcel.readInt();
        List payments;
        if (paymentCount < 0) {
            payments = null;
        } else {
            payments = new ArrayList(paymentCount);
            for(int i = 0; i < paymentCount; i++) {
                String payment = parcel.readString();
                payments.add(payment);
            }
        }
        restaurant.payments = (List<String>) payments;
        restaurant.rating = Rating$$Parcelable.read(parcel, context);
        restaurant.description = parcel.readString();
        Integer reservationNoticeDuration;
        if (parcel.readInt() < 0) {
            reservationNoticeDuration = null;
        } else {
            reservationNoticeDuration = parcel.readInt();
        }
        restaurant.reservationNoticeDuration = reservationNoticeDuration;
        restaurant.type = parcel.readString();
        Long priceLevel;
        if (parcel.readInt() < 0) {
            priceLevel = null;
        } else {
            priceLevel = parcel.readLong();
        }
        restaurant.priceLevel = priceLevel;
        restaurant.termsAndConditions = parcel.readString();
        restaurant.countryCode = parcel.readString();
        Boolean outdoorSeating;
        if (parcel.readInt() < 0) {
            outdoorSeating = null;
        } else {
            // Only exactly 1 becomes true; every other stored int reads as false.
            boolean outdoorSeatingValue = parcel.readInt() == 1;
            outdoorSeating = outdoorSeatingValue;
        }
        restaurant.outdoorSeating = outdoorSeating;
        restaurant.imageUrl = parcel.readString();
        Boolean smoking;
        if (parcel.readInt() < 0) {
            smoking = null;
        } else {
            boolean smokingValue = parcel.readInt() == 1;
            smoking = smokingValue;
        }
        restaurant.smoking = smoking;
        restaurant.averageRating = parcel.readString();
        Long numberOfRatings;
        if (parcel.readInt() < 0) {
            numberOfRatings = null;
        } else {
            numberOfRatings = parcel.readLong();
        }
        restaurant.numberOfRatings = numberOfRatings;
        restaurant.addressLine1 = parcel.readString();
        restaurant.establishmentType = parcel.readString();
        restaurant.addressLine2 = parcel.readString();
        int goodForCount = parcel.readInt();
        List goodForList;
        if (goodForCount < 0) {
            goodForList = null;
        } else {
            goodForList = new ArrayList(goodForCount);
            for(int i = 0; i < goodForCount; i++) {
                String goodFor = parcel.readString();
                goodForList.add(goodFor);
            }
        }
        restaurant.goodFor = (List<String>) goodForList;
        restaurant.id = parcel.readString();
        restaurant.key = parcel.readString();
        restaurant.slug = parcel.readString();
        Float longitude;
        if (parcel.readInt() < 0) {
            longitude = null;
        } else {
            longitude = parcel.readFloat();
        }
        restaurant.longitude = longitude;
        restaurant.notice = parcel.readString();
        Boolean alcohol;
        if (parcel.readInt() < 0) {
            alcohol = null;
        } else {
            boolean alcoholValue = parcel.readInt() == 1;
            alcohol = alcoholValue;
        }
        restaurant.alcohol = alcohol;
        String relationshipTypeName = parcel.readString();
        // A null string gives a null field. A name with no matching constant makes Enum.valueOf
        // throw IllegalArgumentException.
        restaurant.relationshipType = relationshipTypeName == null ? null : (RelationshipType) Enum.valueOf(RelationshipType.class, relationshipTypeName);
        Boolean difficult;
        if (parcel.readInt() < 0) {
            difficult = null;
        } else {
            boolean difficultValue = parcel.readInt() == 1;
            difficult = difficultValue;
        }
        restaurant.difficult = difficult;
        int onlineSeatingShiftCount = parcel.readInt();
        List onlineSeatingShifts;
        if (onlineSeatingShiftCount < 0) {
            onlineSeatingShifts = null;
        } else {
            onlineSeatingShifts = new ArrayList(onlineSeatingShiftCount);
            for(int i = 0; i < onlineSeatingShiftCount; i++) {
                OnlineSeatingShift onlineSeatingShift = OnlineSeatingShift$$Parcelable.read(parcel, context);
                onlineSeatingShifts.add(onlineSeatingShift);
            }
        }
        restaurant.onlineSeatingShifts = (List<OnlineSeatingShift>) onlineSeatingShifts;
        restaurant.neighborhoodName = parcel.readString();
        int experienceCount = parcel.readInt();
        List experiences;
        if (experienceCount < 0) {
            experiences = null;
        } else {
            experiences = new ArrayList(experienceCount);
            for(int i = 0; i < experienceCount; i++) {
                Restaurant.Experience experience = Restaurant$Experience$$Parcelable.read(parcel, context);
                experiences.add(experience);
            }
        }
        restaurant.experiences = (List<Restaurant.Experience>) experiences;
        // Read without a marker, matching the plain 1 or 0 that write stores for this primitive.
        restaurant.mandatoryPreferences = parcel.readInt() == 1;
        int labelCount = parcel.readInt();
        List labels;
        if (labelCount < 0) {
            labels = null;
        } else {
            labels = new ArrayList(labelCount);
            for(int i = 0; i < labelCount; i++) {
                String label = parcel.readString();
                labels.add(label);
            }
        }
        restaurant.labels = (List<String>) labels;
        restaurant.externalRatingsUrl = parcel.readString();
        restaurant.regionId = parcel.readString();
        restaurant.phone = parcel.readString();
        restaurant.menuUrl = parcel.readString();
        restaurant.operatingHours = parcel.readString();
        int imageUrlCount = parcel.readInt();
        List imageUrls;
        if (imageUrlCount < 0) {
            imageUrls = null;
        } else {
            imageUrls = new ArrayList(imageUrlCount);
            for(int i = 0; i < imageUrlCount; i++) {
                String imageUrl = parcel.readString();
                imageUrls.add(imageUrl);
            }
        }
        restaurant.imageUrls = (List<String>) imageUrls;
        restaurant.name = parcel.readString();
        Boolean valet;
        if (parcel.readInt() < 0) {
            valet = null;
        } else {
            boolean valetValue = parcel.readInt() == 1;
            valet = valetValue;
        }
        restaurant.valet = valet;
        restaurant.cuisineName = parcel.readString();
        // The finished instance is also stored under the key read from the parcel. Later
        // references in this parcel carry that key and resolve to this object.
        context.put(identity, restaurant);
        return restaurant;
    }
}
