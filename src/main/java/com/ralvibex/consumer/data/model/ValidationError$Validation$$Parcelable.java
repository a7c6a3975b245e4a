/*
 * Parcels a ValidationError.Validation as an identity int followed by the attribute and message
 * strings, and rebuilds it in the same order. A shared IdentityCollection maps each object to a
 * key on write and each key back to an object on read. A repeated reference is therefore written
 * as its key alone and read back as the same instance. ValidationError$$Parcelable also calls the
 * static write and read for each list element and passes in its own registry.
 */
package com.ralvibex.consumer.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
public class ValidationError$Validation$$Parcelable
    implements Parcelable, ParcelWrapper
{

  private com.ralvibex.consumer.data.model.ValidationError.Validation validation;

  public ValidationError$Validation$$Parcelable(com.ralvibex.consumer.data.model.ValidationError.Validation wrapped) {
    validation = wrapped;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    write(validation, out, flags, new IdentityCollection());
  }

  public static void write(com.ralvibex.consumer.data.model.ValidationError.Validation source, Parcel parcel, int flags, IdentityCollection registry) {
    // A key of -1 means this object has not yet been written under the current registry.
    int key = registry.getKey(source);
    if (key != -1) {
      // already written: only the reference key is stored
      parcel.writeInt(key);
      return;
    }
    // The new key is written first so that read can register the object under it.
    parcel.writeInt(registry.put(source));
    parcel.writeString(source.attribute);
    parcel.writeString(source.message);
  }

  public static final Parcelable.Creator<ValidationError$Validation$$Parcelable> CREATOR = new Parcelable.Creator<ValidationError$Validation$$Parcelable>() {
    @Override
    public ValidationError$Validation$$Parcelable createFromParcel(Parcel in) {
      return new ValidationError$Validation$$Parcelable(read(in, new IdentityCollection()));
    }

    @Override
    public ValidationError$Validation$$Parcelable[] newArray(int size) {
      return new ValidationError$Validation$$Parcelable[size];
    }
  };

  public static com.ralvibex.consumer.data.model.ValidationError.Validation read(Parcel parcel, IdentityCollection registry) {
    int identity = parcel.readInt();
    if (registry.containsKey(identity)) {
      // A reserved key means the object is still being built, so returning it would hand back a
      // half-filled object inside a loop.
      if (registry.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.ralvibex.consumer.data.model.ValidationError.Validation) registry.get(identity);
    } else {
      // reserve a slot first so that cyclic references can be detected while reading
      int reservation = registry.reserve();

      com.ralvibex.consumer.data.model.ValidationError.Validation result = new com.ralvibex.consumer.data.model.ValidationError.Validation();
      // Registering before reading the strings keeps the reserved slot in step with the order used
      // by read.
      registry.put(reservation, result);
      result.attribute = parcel.readString();
      result.message = parcel.readString();
      // Registering under the written identity lets later keys in the same parcel resolve to this
      // instance.
      registry.put(identity, result);
      return result;
    }
  }

  @Override
  public com.ralvibex.consumer.data.model.ValidationError.Validation getParcel() {
    return validation;
  }
}
