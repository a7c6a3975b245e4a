/*
 * Moves a RequestAccount through an Android Parcel as one int key followed by eight strings,
 * including the password, its confirmation and the captcha token. The CREATOR and writeToParcel
 * each begin with a new IdentityCollection, while the public static read and write take a shared
 * one. Within one parcel, an account met again is stored as its key alone and read back as the
 * same instance. getParcel returns the same reference the constructor received.
 */
package com.ralvibex.consumer.data.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class RequestAccount$$Parcelable
    implements Parcelable, ParcelWrapper<com.ralvibex.consumer.data.model.request.RequestAccount>
{

  private com.ralvibex.consumer.data.model.request.RequestAccount requestAccount$$0;

  public static final Creator<RequestAccount$$Parcelable> CREATOR = new Creator<RequestAccount$$Parcelable>() {
    @Override public RequestAccount$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new RequestAccount$$Parcelable(read(parcel$$1, new IdentityCollection()));
    }

    @Override public RequestAccount$$Parcelable[] newArray(int size$$0) {
      return new RequestAccount$$Parcelable[size$$0];
    }
  };

  public RequestAccount$$Parcelable(com.ralvibex.consumer.data.model.request.RequestAccount requestAccount$$2) {
    requestAccount$$0 = requestAccount$$2;
  }

  @Override public void writeToParcel(Parcel parcel$$2, int flags) {
    write(requestAccount$$0, parcel$$2, flags, new IdentityCollection());
  }

  public static void write(com.ralvibex.consumer.data.model.request.RequestAccount requestAccount$$1, Parcel parcel$$3, int flags$$0, IdentityCollection identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(requestAccount$$1);
    // getKey gives -1 for an account not yet written; any other key marks a repeat, so the fields
    // are skipped.
    if (identity$$0 != -1) {
      parcel$$3.writeInt(identity$$0);
    } else {
      // put registers the account and returns its new key, which is written before the fields so
      // read can register the instance under it.
      parcel$$3.writeInt(identityMap$$0.put(requestAccount$$1));
      // Strings are written in this order and read in the same order; all eight are plain strings,
      // so swapping two on one side would silently exchange values rather than fail.
      parcel$$3.writeString(requestAccount$$1.firstName);
      parcel$$3.writeString(requestAccount$$1.lastName);
      parcel$$3.writeString(requestAccount$$1.email);
      parcel$$3.writeString(requestAccount$$1.phone);
      parcel$$3.writeString(requestAccount$$1.password);
      parcel$$3.writeString(requestAccount$$1.passwordConfirmation);
      parcel$$3.writeString(requestAccount$$1.regionId);
      parcel$$3.writeString(requestAccount$$1.captchaToken);
    }
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public com.ralvibex.consumer.data.model.request.RequestAccount getParcel() {
    return requestAccount$$0;
  }

  public static com.ralvibex.consumer.data.model.request.RequestAccount read(Parcel parcel$$4, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$4.readInt();
    // A known key returns the instance already built for it; a key that is only reserved throws
    // instead.
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.ralvibex.consumer.data.model.request.RequestAccount) identityMap$$1.get(identity$$1);
    }
    int realId$$0 = identityMap$$1.reserve();
    com.ralvibex.consumer.data.model.request.RequestAccount requestAccount$$3 = new com.ralvibex.consumer.data.model.request.RequestAccount();
    identityMap$$1.put(realId$$0, requestAccount$$3);
    requestAccount$$3.firstName = parcel$$4.readString();
    requestAccount$$3.lastName = parcel$$4.readString();
    requestAccount$$3.email = parcel$$4.readString();
    requestAccount$$3.phone = parcel$$4.readString();
    requestAccount$$3.password = parcel$$4.readString();
    requestAccount$$3.passwordConfirmation = parcel$$4.readString();
    requestAccount$$3.regionId = parcel$$4.readString();
    requestAccount$$3.captchaToken = parcel$$4.readString();
    identityMap$$1.put(identity$$1, requestAccount$$3);
    return requestAccount$$3;
  }

}
