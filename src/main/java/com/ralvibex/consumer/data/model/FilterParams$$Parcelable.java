/*
 * Wraps a FilterParams as an Android Parcelable and copies its fields to and from a Parcel in one
 * fixed order, reaching the private fields by name through InjectionUtil. writeToParcel and
 * CREATOR each start a fresh IdentityCollection, which numbers every object written. An object met
 * again in the same pass is written as its number only, and read returns the instance already
 * built for that number. Nested Neighborhood, PromoGroup, Price and Cuisine items go through their
 * own static write and read methods with the same identity map, so read must consume values in
 * exactly the order write produced them.
 */
package com.ralvibex.consumer.data.model;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import filter.SortType;

public class FilterParams$$Parcelable implements Parcelable, ParcelWrapper<FilterParams> {
    /**
     * Instance handed to write by writeToParcel and returned by getParcel.
     */
    private  FilterParams filterParams$$0;

    public FilterParams$$Parcelable( FilterParams filterParams$$0) {
        this. filterParams$$0 =  filterParams$$0;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel( Parcel parcel$$0, int parcelFlags) {
        // A new IdentityCollection per call means identity sharing spans one top-level write only,
        // not separate parcels.
        write(filterParams$$0, parcel$$0, parcelFlags, new IdentityCollection());
    }

    /**
     * Layout for a new object: identity key, Location parcelable, neighborhoods, countElements,
     * promoGroups, sorting name, priceLevels, withDealsOnly, cuisines. Each list is a count
     * followed by its items, with -1 standing for a null list, so an empty list (0) and a null
     * list stay distinct after reading.
     */
    public static void write( FilterParams filterParams$$1,  Parcel parcel$$1, int parcelFlags$$0,  IdentityCollection identityMap$$0) {
        // getKey gives -1 when this object has not been written in this pass; otherwise only its
        // key is emitted, so the same instance met twice yields just its key the second time.
        int identity$$0 = identityMap$$0.getKey(filterParams$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        }
        else {
            // put registers the object before its fields are written, so nested items that point
            // back to it are written as keys.
            parcel$$1.writeInt(identityMap$$0.put(filterParams$$1));
            // These field-name strings must match FilterParams's declared fields; renaming a field
            // there without changing them breaks both write and read.
            parcel$$1.writeParcelable(InjectionUtil.getField(Location.class,  FilterParams.class,  filterParams$$1, "currentUserLocation"), parcelFlags$$0);
            if (InjectionUtil.getField(new InjectionUtil.GenericType(),  FilterParams.class,  filterParams$$1, "neighborhoods") == null) {
                parcel$$1.writeInt(-1);
            }
            else {
                parcel$$1.writeInt(((java.util.List) InjectionUtil.getField(new InjectionUtil.GenericType(),  FilterParams.class,  filterParams$$1, "neighborhoods")).size());
                for (java.lang.Object item$$23 : (( java.util.List) InjectionUtil.getField(new InjectionUtil.GenericType(),  FilterParams.class,  filterParams$$1, "neighborhoods"))) {
                    Neighborhood$$Parcelable.write((( com.ralvibex.consumer.data.model.Neighborhood) item$$23), parcel$$1, parcelFlags$$0, identityMap$$0);
                }
            }
            parcel$$1.writeInt(InjectionUtil.getField(int.class,  FilterParams.class,  filterParams$$1, "countElements"));
            if (InjectionUtil.getField(new InjectionUtil.GenericType(),  FilterParams.class,  filterParams$$1, "promoGroups") == null) {
                parcel$$1.writeInt(-1);
            }
            else {
                parcel$$1.writeInt(((java.util.List) InjectionUtil.getField(new InjectionUtil.GenericType(),  FilterParams.class,  filterParams$$1, "promoGroups")).size());
                for (java.lang.Object item$$22 : (( java.util.List) InjectionUtil.getField(new InjectionUtil.GenericType(),  FilterParams.class,  filterParams$$1, "promoGroups"))) {
                    PromoGroup$$Parcelable.write((( com.ralvibex.consumer.data.model.PromoGroup) item$$22), parcel$$1, parcelFlags$$0, identityMap$$0);
                }
            }
            // The enum is stored by its constant name, or null when unset; read turns the name
            // back with Enum.valueOf.
            parcel$$1.writeString(((( SortType) InjectionUtil.getField(SortType.class,  FilterParams.class,  filterParams$$1, "sorting")) == null) ? null : InjectionUtil.getField(SortType.class,  FilterParams.class,  filterParams$$1, "sorting").name());
            if (InjectionUtil.getField(new InjectionUtil.GenericType(),  FilterParams.class,  filterParams$$1, "priceLevels") == null) {
                parcel$$1.writeInt(-1);
            }
            else {
                parcel$$1.writeInt(((java.util.List) InjectionUtil.getField(new InjectionUtil.GenericType(),  FilterParams.class,  filterParams$$1, "priceLevels")).size());
                for (java.lang.Object item$$21 : (( java.util.List) InjectionUtil.getField(new InjectionUtil.GenericType(),  FilterParams.class,  filterParams$$1, "priceLevels"))) {
                    Price$$Parcelable.write((( com.ralvibex.consumer.data.model.Price) item$$21), parcel$$1, parcelFlags$$0, identityMap$$0);
                }
            }
            // Booleans travel as 1 or 0; read treats only 1 as true.
            parcel$$1.writeInt(InjectionUtil.getField(boolean.class,  FilterParams.class,  filterParams$$1, "withDealsOnly") ? 1 : 0);
            if (InjectionUtil.getField(new InjectionUtil.GenericType(),  FilterParams.class,  filterParams$$1, "cuisines") == null) {
                parcel$$1.writeInt(-1);
            }
            else {
                parcel$$1.writeInt(((java.util.List) InjectionUtil.getField(new InjectionUtil.GenericType(),  FilterParams.class,  filterParams$$1, "cuisines")).size());
                for (java.lang.Object item$$20 : (( java.util.List) InjectionUtil.getField(new InjectionUtil.GenericType(),  FilterParams.class,  filterParams$$1, "cuisines"))) {
                    Cuisine$$Parcelable.write((( com.ralvibex.consumer.data.model.Cuisine) item$$20), parcel$$1, parcelFlags$$0, identityMap$$0);
                }
            }
        }
    }

    /**
     * Reads the layout produced by write. A key already in the map returns the shared instance,
     * while a key that is only reserved, with no finished object behind it, stops deserialization
     * with ParcelerRuntimeException.
     */
    public static  FilterParams read( Parcel parcel$$2,  IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (( com.ralvibex.consumer.data.model.FilterParams) identityMap$$1.get(identity$$1));
        }
        // The empty instance is registered under a newly reserved key before its fields are read,
        // so nested items that refer back to it receive this same object.
        int identity$$2 = identityMap$$1.reserve();
        FilterParams filterParams$$2 = new FilterParams();
        identityMap$$1.put(identity$$2, filterParams$$2);
        // The class's own loader is passed so readParcelable can resolve the Location class.
        InjectionUtil.setField(FilterParams.class,  filterParams$$2, "currentUserLocation", (Location) parcel$$2.readParcelable(FilterParams$$Parcelable.class.getClassLoader()));
        int count$$14 = parcel$$2.readInt();
        java.util.List<Neighborhood> list$$1;
        // A negative count is the -1 written for a null list and restores null; a count of zero
        // gives an empty list.
        if (count$$14 < 0) {
            list$$1 = null;
        }
        else {
            list$$1 = new ArrayList<Neighborhood>(count$$14);
            for (int i$$14 = 0; i$$14 < count$$14; i$$14++) {
                list$$1.add(Neighborhood$$Parcelable.read(parcel$$2, identityMap$$1));
            }
        }
        InjectionUtil.setField(FilterParams.class,  filterParams$$2, "neighborhoods", list$$1);
        InjectionUtil.setField(FilterParams.class,  filterParams$$2, "countElements", parcel$$2.readInt());
        int count$$15 = parcel$$2.readInt();
        java.util.List<com.ralvibex.consumer.data.model.PromoGroup> list$$2;
        if (count$$15 < 0) {
            list$$2 = null;
        }
        else {
            list$$2 = new ArrayList<com.ralvibex.consumer.data.model.PromoGroup>(count$$15);
            for (int i$$15 = 0; i$$15 < count$$15; i$$15++) {
                list$$2.add(PromoGroup$$Parcelable.read(parcel$$2, identityMap$$1));
            }
        }
        InjectionUtil.setField(FilterParams.class,  filterParams$$2, "promoGroups", list$$2);
        java.lang.String name$$0 = parcel$$2.readString();
        // Enum.valueOf throws IllegalArgumentException if the stored name no longer matches a
        // SortType constant, for example after a constant is renamed.
        InjectionUtil.setField(FilterParams.class,  filterParams$$2, "sorting", name$$0 == null ? null : java.lang.Enum.valueOf(SortType.class, name$$0));
        int count$$16 = parcel$$2.readInt();
        java.util.List<com.ralvibex.consumer.data.model.Price> list$$3;
        if (count$$16 < 0) {
            list$$3 = null;
        }
        else {
            list$$3 = new ArrayList<com.ralvibex.consumer.data.model.Price>(count$$16);
            for (int i$$16 = 0; i$$16 < count$$16; i$$16++) {
                list$$3.add(Price$$Parcelable.read(parcel$$2, identityMap$$1));
            }
        }
        InjectionUtil.setField(FilterParams.class,  filterParams$$2, "priceLevels", list$$3);
        int int$$5 = parcel$$2.readInt();
        InjectionUtil.setField(FilterParams.class,  filterParams$$2, "withDealsOnly", int$$5 == 1);
        int count$$17 = parcel$$2.readInt();
        java.util.List<com.ralvibex.consumer.data.model.Cuisine> list$$4;
        if (count$$17 < 0) {
            list$$4 = null;
        }
        else {
            list$$4 = new ArrayList<com.ralvibex.consumer.data.model.Cuisine>(count$$17);
            for (int i$$17 = 0; i$$17 < count$$17; i$$17++) {
                list$$4.add(Cuisine$$Parcelable.read(parcel$$2, identityMap$$1));
            }
        }
        InjectionUtil.setField(FilterParams.class,  filterParams$$2, "cuisines", list$$4);
        // Records the instance under the key read from the parcel so later references carrying
        // that key resolve to it.
        identityMap$$1.put(identity$$1, filterParams$$2);
        return filterParams$$2;
    }

    @Override
    public  FilterParams getParcel() {
        // For a wrapper built by CREATOR this is the object that read produced.
        return filterParams$$0;
    }

    public static final Parcelable.Creator<FilterParams$$Parcelable> CREATOR = new Parcelable.Creator<FilterParams$$Parcelable>() {
        @Override
        public FilterParams$$Parcelable createFromParcel( Parcel parcel$$3) {
            // Each parcel is read with its own fresh IdentityCollection, matching writeToParcel.
            return new FilterParams$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        @Override
        public FilterParams$$Parcelable[] newArray(int size) {
            return new FilterParams$$Parcelable[size];
        }
    };
}
