/*
 * Corner size that ignores the bounds and returns its stored value. Equality compares the floats
 * with ==, and the hash comes from the boxed size.
 */
package shape.corner;

import android.graphics.RectF;

import java.util.Arrays;

/** A CornerSize that always return the provided size. */
public final class FixedCornerSize implements CornerSize {

  private final float size;

  public FixedCornerSize(float size) {
    this.size = size;
  }

  @Override
  public float getCornerSize(RectF bounds) {
    return size;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FixedCornerSize)) {
      return false;
    }
    FixedCornerSize that = (FixedCornerSize) o;
    return size == that.size;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {size});
  }
}
