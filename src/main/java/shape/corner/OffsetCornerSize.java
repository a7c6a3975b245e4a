/*
 * Wraps another CornerSize and adds a constant offset, never returning less than zero.
 */
package shape.corner;

import android.graphics.RectF;

import java.util.Arrays;

/** Offsets the wrapped CornerSize by a given offset. */
public final class OffsetCornerSize implements CornerSize {

  private final CornerSize inner;
  private final float offset;

  public OffsetCornerSize(float offset, CornerSize inner) {
    // Nested offsets are flattened by summing, so inner is never itself an OffsetCornerSize:
    // offset 2 over Offset(3, Fixed(10)) becomes Offset(5, Fixed(10)), and both forms compare
    // equal.
    while (inner instanceof OffsetCornerSize) {
      offset += ((OffsetCornerSize) inner).offset;
      inner = ((OffsetCornerSize) inner).inner;
    }
    this.inner = inner;
    this.offset = offset;
  }

  @Override
  public float getCornerSize(RectF bounds) {
    // Clamped at zero: a fixed size of 4 with offset -6 gives 0, not -2.
    return Math.max(0, inner.getCornerSize(bounds) + offset);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof OffsetCornerSize)) {
      return false;
    }
    OffsetCornerSize that = (OffsetCornerSize) o;
    return inner.equals(that.inner) && offset == that.offset;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {inner, offset});
  }
}
