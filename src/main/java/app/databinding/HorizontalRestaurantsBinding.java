/*
 * Wraps a HorizontalRestaurantsSection root view with no child references, so binding only checks
 * and casts the root it is given.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralvibex.consumer.ui.restaurant.info.widget.HorizontalRestaurantsSection;

public final class HorizontalRestaurantsBinding implements ViewBinding {
  @NonNull
  private final HorizontalRestaurantsSection rootView;

  private HorizontalRestaurantsBinding(@NonNull HorizontalRestaurantsSection rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HorizontalRestaurantsSection getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalRestaurantsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException for any other view type; the null check above reports a
    // null argument by name first.
    return new HorizontalRestaurantsBinding((HorizontalRestaurantsSection) rootView);
  }
}
