/*
 * Base resource that wraps a non-null Drawable. prepare readies the backing bitmap of bitmap-based
 * drawables, and get returns a new copy whenever the drawable can produce one.
 */
package drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import util.Preconditions;

import engine.Initializable;
import engine.Resource;

import animation.DrawableWithBitmap;

public abstract class DrawableResource implements Resource,
    Initializable {

  protected final Drawable drawable;


  public DrawableResource(Drawable drawable) {
    this.drawable = Preconditions.checkNotNull(drawable);
  }

  @Override
  public void prepare() {
    Bitmap bitmap;
    Drawable drawable = this.drawable;
    if (drawable instanceof BitmapDrawable) {
      bitmap = ((BitmapDrawable) drawable).getBitmap();
    } else if (drawable instanceof DrawableWithBitmap) {
      bitmap = ((DrawableWithBitmap) drawable).getBitmap();
    } else {
      // Drawables with no reachable bitmap need no preparation.
      return;
    }

    bitmap.prepareToDraw();
  }


  @Override
  public final Drawable get() {
    Drawable.ConstantState constantState = drawable.getConstantState();
    // Without a ConstantState the same instance is returned, so every caller shares it.
    return constantState == null ? drawable : constantState.newDrawable();
  }
}
