/*
 * Resource for any Drawable, sized from its intrinsic dimensions; create returns null for a null
 * drawable.
 */
package drawable;

import android.graphics.drawable.Drawable;

import engine.Resource;

final class GenericDrawableResource extends DrawableResource {

  private GenericDrawableResource(Drawable drawable) {
    super(drawable);
  }


  static Resource create(Drawable drawable) {
    return drawable != null
        ? (new GenericDrawableResource(drawable)) : null;
  }

  @Override
  public int getSize() {
    // Intrinsic sizes can be -1 or 0, so the floor of 1 keeps the size positive. For example, -1 ×
    // 10 × 4 = -40 becomes 1.
    int size = Math
        .max(
            1,
            drawable.getIntrinsicWidth() *
                drawable.getIntrinsicHeight() * 4 /* 4 bytes per pixel for ARGB_8888 */);
    return size;
  }

  @Override
  public Class getResourceClass() {
    return drawable.getClass();
  }

  @Override
  public void recycle() {

  }

}
