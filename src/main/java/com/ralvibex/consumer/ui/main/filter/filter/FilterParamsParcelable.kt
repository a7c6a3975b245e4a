/*
 * Serializes a FilterParams to and from an Android Parcel by reading and writing its fields
 * directly through reflection, bypassing its accessors. write and read must walk the fields in the
 * same fixed order: identity key, currentUserLocation, neighborhoods, countElements, promoGroups,
 * sorting, priceLevels, withDealsOnly, cuisines. Each list is written as its size, or -1 for null,
 * followed by its elements, each delegated to that element type's own write or read with the same
 * IdentityCollection. The Parcelable entry points (writeToParcel and CREATOR) start a fresh
 * IdentityCollection for every top-level call and delegate to these two static methods.
 */
package com.ralvibex.consumer.ui.main.filter.filter

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import com.ralvibex.consumer.data.model.Cuisine
import com.ralvibex.consumer.data.model.`Cuisine$$Parcelable`
import com.ralvibex.consumer.data.model.Neighborhood
import com.ralvibex.consumer.data.model.`Neighborhood$$Parcelable`
import com.ralvibex.consumer.data.model.Price
import com.ralvibex.consumer.data.model.`Price$$Parcelable`
import com.ralvibex.consumer.data.model.PromoGroup
import com.ralvibex.consumer.data.model.`PromoGroup$$Parcelable`
import org.parceler.ParcelWrapper

class `FilterParams$$Parcelable` : Parcelable, ParcelWrapper<FilterParams> {

    /**
     * The wrapped instance; may be null, in which case getParcel returns null as well.
     */
    private var filterParams: FilterParams?

    constructor(filterParams: FilterParams?) {
        this.filterParams = filterParams
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A new IdentityCollection per call means identity keys are only shared among objects
        // written within this one parcel write.
        write(filterParams, parcel, flags, org.parceler.IdentityCollection())
    }

    override fun getParcel(): FilterParams? {
        return filterParams
    }

    override fun describeContents(): Int {
        // Zero declares that the parcel holds no file descriptors.
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`FilterParams$$Parcelable`> =
            object : Parcelable.Creator<`FilterParams$$Parcelable`> {
                // Reads with a fresh IdentityCollection, mirroring writeToParcel, and wraps
                // whatever read returns, including null.
                override fun createFromParcel(source: Parcel): `FilterParams$$Parcelable` {
                    return `FilterParams$$Parcelable`(
                        read(
                            source,
                            org.parceler.IdentityCollection()
                        )
                    )
                }

                override fun newArray(size: Int): Array<`FilterParams$$Parcelable`?> {
                    // Returns an array filled with nulls, as Parcelable.Creator requires for array
                    // allocation.
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun write(
            `object`: FilterParams?,
            parcel: Parcel,
            flags: Int,
            identityCollection: org.parceler.IdentityCollection
        ) {
            // getKey returns -1 for an object not yet written in this parcel; any other value
            // means it was already serialized.
            val mapKey = identityCollection.getKey(`object`)
            if (mapKey != -1) {
                // A repeat object is encoded as its key alone, and read hands back the instance it
                // built earlier for that key instead of building another.
                parcel.writeInt(mapKey)
                return
            }
            // Registers the object and writes its new key first, so read can tell a fresh object
            // from a back-reference before touching any field.
            parcel.writeInt(identityCollection.put(`object`))
            // writeParcelable records null as a marker, so a missing location reads back as null.
            parcel.writeParcelable(
                org.parceler.InjectionUtil.getField(
                    Location::class.java,
                    FilterParams::class.java,
                    `object`,
                    "currentUserLocation"
                ), flags
            )
            // Null lists are written as -1 so read can restore null rather than an empty list; an
            // empty list writes 0 and comes back empty.
            if (org.parceler.InjectionUtil.getField(
                    org.parceler.InjectionUtil.GenericType<MutableList<Neighborhood?>>(),
                    FilterParams::class.java,
                    `object`,
                    "neighborhoods"
                ) == null
            ) {
                parcel.writeInt(-1)
            } else {
                // The count comes before the elements so read knows how many to consume, e.g. two
                // neighborhoods are written as 2 followed by two encoded items.
                parcel.writeInt(
                    org.parceler.InjectionUtil.getField(
                        org.parceler.InjectionUtil.GenericType<MutableList<Neighborhood?>>(),
                        FilterParams::class.java,
                        `object`,
                        "neighborhoods"
                    )!!.size
                )
                for (list_item in org.parceler.InjectionUtil.getField(
                    org.parceler.InjectionUtil.GenericType<MutableList<Neighborhood?>>(),
                    FilterParams::class.java,
                    `object`,
                    "neighborhoods"
                )!!) {
                    // Elements go through the shared IdentityCollection, so a neighborhood already
                    // written elsewhere in the same parcel is stored only as its key.
                    `Neighborhood$$Parcelable`.write(
                        list_item,
                        parcel,
                        flags,
                        identityCollection
                    )
                }
            }
            // The boxed reflective value is unboxed with a cast before being written as a plain
            // int.
            parcel.writeInt(
                org.parceler.InjectionUtil.getField(
                    Int::class.javaPrimitiveType!!,
                    FilterParams::class.java,
                    `object`,
                    "countElements"
                ) as Int
            )
            if (org.parceler.InjectionUtil.getField(
                    org.parceler.InjectionUtil.GenericType<MutableList<PromoGroup?>>(),
                    FilterParams::class.java,
                    `object`,
                    "promoGroups"
                ) == null
            ) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(
                    org.parceler.InjectionUtil.getField(
                        org.parceler.InjectionUtil.GenericType<MutableList<PromoGroup?>>(),
                        FilterParams::class.java,
                        `object`,
                        "promoGroups"
                    )!!.size
                )
                for (list_item in org.parceler.InjectionUtil.getField(
                    org.parceler.InjectionUtil.GenericType<MutableList<PromoGroup?>>(),
                    FilterParams::class.java,
                    `object`,
                    "promoGroups"
                )!!) {
                    `PromoGroup$$Parcelable`.write(
                        list_item,
                        parcel,
                        flags,
                        identityCollection
                    )
                }
            }
            // The enum is stored by its constant name, e.g. "NEAR_TO", rather than by ordinal.
            val field = org.parceler.InjectionUtil.getField<Sorting>(
                Sorting::class.java,
                FilterParams::class.java,
                `object`,
                "sorting"
            )
            // A null sorting writes a null string, which read turns back into null.
            parcel.writeString(field?.name)
            if (org.parceler.InjectionUtil.getField(
                    org.parceler.InjectionUtil.GenericType<MutableList<Price?>>(),
                    FilterParams::class.java,
                    `object`,
                    "priceLevels"
                ) == null
            ) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(
                    org.parceler.InjectionUtil.getField(
                        org.parceler.InjectionUtil.GenericType<MutableList<Price?>>(),
                        FilterParams::class.java,
                        `object`,
                        "priceLevels"
                    )!!.size
                )
                for (list_item in org.parceler.InjectionUtil.getField(
                    org.parceler.InjectionUtil.GenericType<MutableList<Price?>>(),
                    FilterParams::class.java,
                    `object`,
                    "priceLevels"
                )!!) {
                    `Price$$Parcelable`.write(list_item, parcel, flags, identityCollection)
                }
            }
            // Booleans are stored as 1 or 0; read treats exactly 1 as true and any other value as
            // false.
            parcel.writeInt(
                if (org.parceler.InjectionUtil.getField(
                        Boolean::class.javaPrimitiveType!!,
                        FilterParams::class.java,
                        `object`,
                        "withDealsOnly"
                    ) as Boolean
                ) 1 else 0
            )
            // cuisines are written last, so read must also read them last; moving any field here
            // requires the same move in read.
            if (org.parceler.InjectionUtil.getField(
                    org.parceler.InjectionUtil.GenericType<MutableList<Cuisine?>>(),
                    FilterParams::class.java,
                    `object`,
                    "cuisines"
                ) == null
            ) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(
                    org.parceler.InjectionUtil.getField(
                        org.parceler.InjectionUtil.GenericType<MutableList<Cuisine?>>(),
                        FilterParams::class.java,
                        `object`,
                        "cuisines"
                    )!!.size
                )
                for (list_item in org.parceler.InjectionUtil.getField(
                    org.parceler.InjectionUtil.GenericType<MutableList<Cuisine?>>(),
                    FilterParams::class.java,
                    `object`,
                    "cuisines"
                )!!) {
                    `Cuisine$$Parcelable`.write(
                        list_item,
                        parcel,
                        flags,
                        identityCollection
                    )
                }
            }
        }

        /**
         * Rebuilds a FilterParams, or returns an instance already built in this parcel when the
         * leading identity key refers to one.
         */
        @JvmStatic
        fun read(
            parcel: Parcel,
            identityCollection: org.parceler.IdentityCollection
        ): FilterParams? {
            // The leading int is the key written by write, whether as a back-reference or as a
            // fresh registration.
            val identity = parcel.readInt()
            if (identityCollection.containsKey(identity)) {
                // A key that is reserved but not yet filled points at an object still under
                // construction, so returning it would expose a half-built instance; the read
                // aborts instead.
                if (identityCollection.isReserved(identity)) {
                    throw org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else {
                    // An already completed instance is shared, so both references end up pointing
                    // to the same object.
                    return identityCollection.get(identity) as FilterParams?
                }
            }
            val `object`: FilterParams
            // The new instance is registered under a reservation before its fields are read, so
            // nested reads that encounter it can detect the loop.
            val reservation = identityCollection.reserve()
            `object` = FilterParams()
            identityCollection.put(reservation, `object`)
            // The class loader of this wrapper is passed so the framework can resolve the stored
            // Location class.
            org.parceler.InjectionUtil.setField(
                FilterParams::class.java,
                `object`,
                "currentUserLocation",
                parcel.readParcelable<Location>(`FilterParams$$Parcelable`::class.java.classLoader)
            )
            val list_neighborhoods_size = parcel.readInt()
            var list_neighborhoods_copy: MutableList<Neighborhood?>? = null
            // A size of -1 skips list creation and leaves the field null, matching write's
            // encoding for a null list.
            if (list_neighborhoods_size >= 0) {
                list_neighborhoods_copy = ArrayList(list_neighborhoods_size)
                var count = 0
                while (count < list_neighborhoods_size) {
                    // Each element read consumes exactly the bytes its matching write produced, so
                    // the loop count must equal the written size.
                    list_neighborhoods_copy.add(
                        `Neighborhood$$Parcelable`.read(
                            parcel,
                            identityCollection
                        )
                    )
                    count++
                }
            }
            org.parceler.InjectionUtil.setField(
                FilterParams::class.java,
                `object`,
                "neighborhoods",
                list_neighborhoods_copy
            )
            // Read in the same slot where write placed countElements, between neighborhoods and
            // promoGroups.
            org.parceler.InjectionUtil.setField(
                FilterParams::class.java,
                `object`,
                "countElements",
                parcel.readInt()
            )
            val list_promoGroups_size = parcel.readInt()
            var list_promoGroups_copy: MutableList<PromoGroup?>? = null
            if (list_promoGroups_size >= 0) {
                list_promoGroups_copy = ArrayList(list_promoGroups_size)
                var count = 0
                while (count < list_promoGroups_size) {
                    list_promoGroups_copy.add(
                        `PromoGroup$$Parcelable`.read(
                            parcel,
                            identityCollection
                        )
                    )
                    count++
                }
            }
            org.parceler.InjectionUtil.setField(
                FilterParams::class.java,
                `object`,
                "promoGroups",
                list_promoGroups_copy
            )
            val field = parcel.readString()
            // Enum.valueOf throws IllegalArgumentException for a name that is not a Sorting
            // constant, for example after a constant is renamed between writing and reading.
            org.parceler.InjectionUtil.setField(
                FilterParams::class.java,
                `object`,
                "sorting",
                if (field == null) null else java.lang.Enum.valueOf<Sorting>(
                    Sorting::class.java,
                    field
                )
            )
            val list_priceLevels_size = parcel.readInt()
            var list_priceLevels_copy: MutableList<Price?>? = null
            if (list_priceLevels_size >= 0) {
                list_priceLevels_copy = ArrayList(list_priceLevels_size)
                var count = 0
                while (count < list_priceLevels_size) {
                    list_priceLevels_copy.add(
                        `Price$$Parcelable`.read(
                            parcel,
                            identityCollection
                        )
                    )
                    count++
                }
            }
            org.parceler.InjectionUtil.setField(
                FilterParams::class.java,
                `object`,
                "priceLevels",
                list_priceLevels_copy
            )
            // Any value other than 1, including a corrupted one, yields false.
            org.parceler.InjectionUtil.setField(
                FilterParams::class.java, `object`, "withDealsOnly", parcel.readInt() == 1
            )
            val list_cuisines_size = parcel.readInt()
            var list_cuisines_copy: MutableList<Cuisine?>? = null
            if (list_cuisines_size >= 0) {
                list_cuisines_copy = ArrayList(list_cuisines_size)
                var count = 0
                while (count < list_cuisines_size) {
                    // Cuisines come last, closing the field sequence that write produced.
                    list_cuisines_copy.add(`Cuisine$$Parcelable`.read(parcel, identityCollection))
                    count++
                }
            }
            org.parceler.InjectionUtil.setField(
                FilterParams::class.java,
                `object`,
                "cuisines",
                list_cuisines_copy
            )

            // Records the finished object under the key read at the start, so later references to
            // that key return this instance.
            identityCollection.put(identity, `object`)
            return `object`
        }
    }
}
