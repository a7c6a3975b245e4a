/*
 * Converts a Review to and from an Android Parcel as flat values: an identity id, the int rating,
 * then six strings in a fixed order. The static write and read must keep that order; the identity
 * map only spots a review reached twice in one pass, which is then written as its id alone.
 */
package com.ralvibex.consumer.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;
public class Review$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralvibex.consumer.data.model.Review>
{

  private com.ralvibex.consumer.data.model.Review review$$0;

  /**
   * Android's unparcel hook; each call starts a new identity scope.
   */
  public static final Creator<Review$$Parcelable> CREATOR = new Creator<Review$$Parcelable>() {
    @Override public Review$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new Review$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override public Review$$Parcelable[] newArray(int size$$0) {
      return new Review$$Parcelable[size$$0];
    }
  };

  public Review$$Parcelable(com.ralvibex.consumer.data.model.Review review$$2) {
    review$$0 = review$$2;
  }

  @Override public void writeToParcel(Parcel parcel$$2, int flags) {
    write(review$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(com.ralvibex.consumer.data.model.Review review$$1, Parcel parcel$$3, int flags$$0, IdentityCollection identityMap$$0) {
    // -1 means the review is new in this pass; a known key writes only the id.
    int identity$$0 = identityMap$$0.getKey(review$$1);
    if (identity$$0 != -1) {
      parcel$$3.writeInt(identity$$0);
    } else {
      parcel$$3.writeInt(identityMap$$0.put(review$$1));
      // Field order here must match read exactly: rating, publishedDate, ratingImageUrl, text,
      // title, url, username; writeString also records null, so null fields survive the round
      // trip.
      parcel$$3.writeInt(review$$1.rating);
      parcel$$3.writeString(review$$1.publishedDate);
      parcel$$3.writeString(review$$1.ratingImageUrl);
      parcel$$3.writeString(review$$1.text);
      parcel$$3.writeString(review$$1.title);
      parcel$$3.writeString(review$$1.url);
      parcel$$3.writeString(review$$1.username);
    }
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public com.ralvibex.consumer.data.model.Review getParcel() {
    return review$$0;
  }

  /**
   * Reads the fields back in write's order; with no nested objects, the map serves only the
   * back-reference check.
   */
  public static com.ralvibex.consumer.data.model.Review read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$4.readInt();
    // Either a back-reference or, for a still-reserved slot, an object under construction, which
    // ends the read.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.ralvibex.consumer.data.model.Review) identityMap$$1.get(identity$$1);
    }
    int realId$$0 = identityMap$$1.reserve();
    com.ralvibex.consumer.data.model.Review review$$3 = new com.ralvibex.consumer.data.model.Review();
    identityMap$$1.put(realId$$0, review$$3);
    review$$3.rating = parcel$$4.readInt();
    review$$3.publishedDate = parcel$$4.readString();
    review$$3.ratingImageUrl = parcel$$4.readString();
    review$$3.text = parcel$$4.readString();
    review$$3.title = parcel$$4.readString();
    review$$3.url = parcel$$4.readString();
    review$$3.username = parcel$$4.readString();
    // Stored under the parcel's id for later references.
    identityMap$$1.put(identity$$1, review$$3);
    return review$$3;
  }

}
