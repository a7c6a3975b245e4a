/*
 * Loads a drawable resource by id, trying the AppCompat loader first and falling back to
 * ResourcesCompat. A static flag turns AppCompat off for the rest of the process once its classes
 * turn out to be missing.
 */
package drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import compat.AppCompatDrawables;

public abstract class ResourceDrawables {

  /**
   * The field is volatile so that a switch-off in one thread is seen by others, and nothing here
   * sets it back to true.
   */
  private static volatile boolean useAppCompat = true;

  public static Drawable loadDrawable(
      Context context, int id, Resources.Theme theme) {
    return loadDrawableInternal(context, context, id, theme);
  }

  public static Drawable loadDrawableWithContext(
      Context context, Context resourceContext, int id) {
    return loadDrawableInternal(context, resourceContext, id, null);
  }

  private static Drawable loadDrawableInternal(
      Context context,
      Context resourceContext,
      int id,
      Resources.Theme theme) {
    try {
      if (useAppCompat) {
        return loadAppCompatDrawable(resourceContext, id, theme);
      }
    } catch (NoClassDefFoundError e) {
      useAppCompat = false;
    } catch (IllegalStateException e) {
      // An IllegalStateException is rethrown when both contexts share a package; for another
      // package's resources, ContextCompat loads the drawable instead.
      if (context.getPackageName().equals(resourceContext.getPackageName())) {
        throw e;
      }
      // The resources belong to another package: load them through ContextCompat.
      return ContextCompat.getDrawable(resourceContext, id);
    } catch (Resources.NotFoundException e) {
      // Fall back to ResourcesCompat below.
    }
    // This is reached when AppCompat is off or did not find the resource; without a theme, the
    // resource context's own theme is used.
    if (theme == null) {
      theme = resourceContext.getTheme();
    }
    return loadFrameworkDrawable(resourceContext, id, theme);
  }

  private static Drawable loadFrameworkDrawable(Context context, int id,
      Resources.Theme theme) {
    return ResourcesCompat.getDrawable(context.getResources(), id, theme);
  }

  private static Drawable loadAppCompatDrawable(Context context, int id,
      Resources.Theme theme) {
    if (theme != null) {
      // The theme wrapper makes AppCompat resolve the drawable with the given theme.
      context = new ContextThemeWrapper(context, theme);
    }
    return AppCompatDrawables.getDrawable(context, id);
  }

}
