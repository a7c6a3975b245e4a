package app.cache.key;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * An empty {@link Key} that does nothing to the incoming data.
 */
public final class EmptySignature implements Key {
  /**
   * Single shared instance; the constructor is private, so getInstance is the only way to obtain
   * it.
   */
  private static final EmptySignature INSTANCE = new EmptySignature();

  public static EmptySignature getInstance() {
    return INSTANCE;
  }

  /**
   * Writes nothing, so this key adds no bytes to the disk cache key.
   */
  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) { }

  @Override
  public String toString() {
    return "EmptySignature";
  }

  private EmptySignature() { }
}
