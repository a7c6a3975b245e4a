/*
 * Flattens a ReservationsResponse into an Android Parcel and rebuilds it from one, so it can be
 * passed wherever Android expects a Parcelable. The static write and read methods hold the actual
 * format and are also called by enclosing wrappers; the instance methods and CREATOR only start
 * them with a fresh IdentityCollection. That collection is shared through one whole pass and gives
 * each object an integer id, so an object met twice is written once and afterwards referred to by
 * id. Write and read must visit fields in the same order: id, reservation count and items,
 * restaurant count and items.
 */
package com.ralvibex.consumer.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
public class ReservationsResponse$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralvibex.consumer.data.model.ReservationsResponse>
{

  /**
   * The wrapped response; getParcel hands back this same reference and writeToParcel serializes
   * it.
   */
  private com.ralvibex.consumer.data.model.ReservationsResponse reservationsResponse$$0;

  /**
   * Android looks up this static field by name to unparcel the wrapper; each call starts its own
   * identity scope, so ids never carry over between separate parcels.
   */
  public static final Creator<ReservationsResponse$$Parcelable> CREATOR = new Creator<ReservationsResponse$$Parcelable>() {
    @Override public ReservationsResponse$$Parcelable createFromParcel(Parcel parcel$$5) {
      return new ReservationsResponse$$Parcelable(read(parcel$$5, new IdentityCollection()));
    }

    @Override public ReservationsResponse$$Parcelable[] newArray(int size$$0) {
      return new ReservationsResponse$$Parcelable[size$$0];
    }
  };

  public ReservationsResponse$$Parcelable(com.ralvibex.consumer.data.model.ReservationsResponse reservationsResponse$$2) {
    reservationsResponse$$0 = reservationsResponse$$2;
  }

  @Override public void writeToParcel(Parcel parcel$$6, int flags) {
    write(reservationsResponse$$0, parcel$$6, flags, new IdentityCollection());
  }

  public static void write(com.ralvibex.consumer.data.model.ReservationsResponse reservationsResponse$$1, Parcel parcel$$7, int flags$$0, IdentityCollection identityMap$$0) {
    // getKey yields -1 for an object not yet seen in this pass; any other value means it was
    // already written, so only its id goes out as a back-reference and no fields follow.
    int identity$$0 = identityMap$$0.getKey(reservationsResponse$$1);
    if (identity$$0 != -1) {
      parcel$$7.writeInt(identity$$0);
    } else {
      // put registers the object and returns its new id, which is written ahead of the fields so
      // the reader can register the instance under the same id.
      parcel$$7.writeInt(identityMap$$0.put(reservationsResponse$$1));
      // A null list is encoded as size -1, distinct from an empty list's 0; for example two
      // reservations and no restaurant list give: id, 2, two reservation records, -1.
      if (reservationsResponse$$1.reservations == null) {
        parcel$$7.writeInt(-1);
      } else {
        parcel$$7.writeInt(reservationsResponse$$1.reservations.size());
        // Each element goes through Reservation's own write with the same identity map, so a
        // reservation reached again elsewhere in this parcel is stored only once.
        for (com.ralvibex.consumer.data.model.Reservation reservation$$1 : reservationsResponse$$1.reservations) {
          Reservation$$Parcelable.write(reservation$$1, parcel$$7, flags$$0, identityMap$$0);
        }
      }
      if (reservationsResponse$$1.restaurants == null) {
        parcel$$7.writeInt(-1);
      } else {
        parcel$$7.writeInt(reservationsResponse$$1.restaurants.size());
        for (com.ralvibex.consumer.data.model.Restaurant restaurant$$1 : reservationsResponse$$1.restaurants) {
          Restaurant$$Parcelable.write(restaurant$$1, parcel$$7, flags$$0, identityMap$$0);
        }
      }
    }
  }

  /**
   * No file descriptors are written, so no content flags are reported.
   */
  @Override public int describeContents() {
    return 0;
  }

  @Override public com.ralvibex.consumer.data.model.ReservationsResponse getParcel() {
    return reservationsResponse$$0;
  }

  /**
   * Reads one response in the exact order write produced it; the identity map must be the one used
   * for the rest of this parcel so back-references resolve.
   */
  public static com.ralvibex.consumer.data.model.ReservationsResponse read(Parcel parcel$$8, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$8.readInt();
    // An id already in the map is a back-reference; if its slot is only reserved, that object is
    // still being built further up the stack, and the read stops with an exception instead of
    // returning it.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.ralvibex.consumer.data.model.ReservationsResponse) identityMap$$1.get(identity$$1);
    }
    // The new instance is registered before any child is read, so a nested record that refers back
    // to this response can be matched in the map.
    int realId$$0 = identityMap$$1.reserve();
    com.ralvibex.consumer.data.model.ReservationsResponse reservationsResponse$$3 = new com.ralvibex.consumer.data.model.ReservationsResponse();
    identityMap$$1.put(realId$$0, reservationsResponse$$3);
    int size$$1 = parcel$$8.readInt();
    java.util.List<com.ralvibex.consumer.data.model.Reservation> list$$1;
    // Any negative count, such as the -1 written for a null list, restores null rather than an
    // empty list; a non-negative count pre-sizes the ArrayList.
    if (size$$1 < 0) {
      list$$1 = null;
    } else {
      list$$1 = new java.util.ArrayList<com.ralvibex.consumer.data.model.Reservation>(size$$1);
      for (int i$$0 = 0; i$$0 < size$$1; i$$0++) {
        
        com.ralvibex.consumer.data.model.Reservation reservation$$2 = Reservation$$Parcelable.read(parcel$$8, identityMap$$1);
        list$$1.add(reservation$$2);
      }
    }
    reservationsResponse$$3.reservations = list$$1;
    int size$$2 = parcel$$8.readInt();
    java.util.List<com.ralvibex.consumer.data.model.Restaurant> list$$2;
    if (size$$2 < 0) {
      list$$2 = null;
    } else {
      list$$2 = new java.util.ArrayList<com.ralvibex.consumer.data.model.Restaurant>(size$$2);
      for (int i$$1 = 0; i$$1 < size$$2; i$$1++) {
        
        com.ralvibex.consumer.data.model.Restaurant restaurant$$2 = Restaurant$$Parcelable.read(parcel$$8, identityMap$$1);
        list$$2.add(restaurant$$2);
      }
    }
    reservationsResponse$$3.restaurants = list$$2;
    // Storing it under the id read from the parcel lets later back-references to that id return
    // this same object.
    identityMap$$1.put(identity$$1, reservationsResponse$$3);
    return reservationsResponse$$3;
  }

}
