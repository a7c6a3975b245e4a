package app.cache.key;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

/**
 * A {@link Key} based on an object's equals, hashCode and toString.
 *
 * @see #ObjectKey(Object)
 */
public final class ObjectKey implements Key {
  private final Object object;

  /**
   * Constructor for the key.
   *
   * @param object the non-null object that identifies this key.
   */
  public ObjectKey(Object object) {
    // Null is rejected here, so equals, hashCode and toString can use object without checks.
    this.object = Preconditions.checkNotNull(object);
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // The disk cache key depends only on toString, so two objects that are unequal but print the
    // same text share a disk entry.
    messageDigest.update(object.toString().getBytes(CHARSET));
  }

  @Override
  public boolean equals(Object o) {
    // Equality and hash delegate to the wrapped object, keeping the two consistent when the
    // object's own are.
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      return object.equals(other.object);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return object.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{"
        + "object=" + object
        + '}';
  }
}
