/*
 * Wraps a ValidationError so it can pass through an Android Parcel, writing and reading its fields
 * in a fixed order. The order is an identity int, then the validation list (its count, or -1 for
 * null, then each element through ValidationError$Validation$$Parcelable), then type and error. An
 * IdentityCollection is shared across one write or one read, so an object met twice is stored once
 * and later only as its key, and is read back as the same instance. writeToParcel and CREATOR each
 * start a fresh registry, so this sharing covers only one top-level call.
 */
package com.ralvibex.consumer.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
public class ValidationError$$Parcelable
    implements Parcelable, ParcelWrapper
{

  /**
   * Instance given to the constructor or rebuilt by CREATOR, returned unchanged by getParcel.
   */
  private com.ralvibex.consumer.data.model.ValidationError validationError;

  public ValidationError$$Parcelable(com.ralvibex.consumer.data.model.ValidationError wrapped) {
    validationError = wrapped;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    write(validationError, out, flags, new IdentityCollection());
  }

  /**
   * The registry must be the same one for a whole write so that repeated references collapse to
   * keys, and the field order here must match read exactly.
   */
  public static void write(com.ralvibex.consumer.data.model.ValidationError source, Parcel parcel, int flags, IdentityCollection registry) {
    int key = registry.getKey(source);
    if (key != -1) {
      // already written: only the reference key is stored
      parcel.writeInt(key);
      return;
    }
    // First sighting: put assigns a new key, and read later registers the rebuilt object under
    // that key.
    parcel.writeInt(registry.put(source));
    if (source.validations == null) {
      // -1 marks a null list, which stays distinct from an empty list because that writes 0 and no
      // elements.
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(source.validations.size());
      for (com.ralvibex.consumer.data.model.ValidationError.Validation element : source.validations) {
        // Elements share the registry, so a Validation that appears twice in the list is written
        // in full once and as a bare key the second time.
        ValidationError$Validation$$Parcelable.write(element, parcel, flags, registry);
      }
    }
    parcel.writeString(source.type);
    parcel.writeString(source.error);
  }

  public static final Parcelable.Creator<ValidationError$$Parcelable> CREATOR = new Parcelable.Creator<ValidationError$$Parcelable>() {
    @Override
    public ValidationError$$Parcelable createFromParcel(Parcel in) {
      return new ValidationError$$Parcelable(read(in, new IdentityCollection()));
    }

    @Override
    public ValidationError$$Parcelable[] newArray(int size) {
      return new ValidationError$$Parcelable[size];
    }
  };

  public static com.ralvibex.consumer.data.model.ValidationError read(Parcel parcel, IdentityCollection registry) {
    int identity = parcel.readInt();
    // A known identity means an earlier read already built this object; a reserved identity means
    // the object is still being built further up the stack.
    if (registry.containsKey(identity)) {
      if (registry.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.ralvibex.consumer.data.model.ValidationError) registry.get(identity);
    } else {
      // reserve a slot first so that cyclic references can be detected while reading
      int reservation = registry.reserve();

      // The object is created and registered before its fields are read, so nested reads that
      // refer back to it can find it.
      com.ralvibex.consumer.data.model.ValidationError result = new com.ralvibex.consumer.data.model.ValidationError();
      registry.put(reservation, result);
      List<com.ralvibex.consumer.data.model.ValidationError.Validation> list;
      int size = parcel.readInt();
      // A negative count, written as -1 by write, restores null instead of the field's default
      // ArrayList.
      if (size < 0) {
        list = null;
      } else {
        list = new ArrayList<com.ralvibex.consumer.data.model.ValidationError.Validation>(size);
        for (int index = 0; index < size; index++) {
          list.add(ValidationError$Validation$$Parcelable.read(parcel, registry));
        }
      }
      result.validations = list;
      result.type = parcel.readString();
      result.error = parcel.readString();
      // Mapping the written identity to the finished object lets later keys in the same parcel
      // return this instance.
      registry.put(identity, result);
      return result;
    }
  }

  @Override
  public com.ralvibex.consumer.data.model.ValidationError getParcel() {
    return validationError;
  }
}
