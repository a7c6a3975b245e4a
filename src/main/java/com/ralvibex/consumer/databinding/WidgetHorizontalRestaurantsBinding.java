/*
 * Wraps the widget_horizontal_restaurants layout, whose root is a HorizontalRestaurantsSection, in
 * a binding without child fields. Both inflate overloads inflate detached, add the root to parent
 * when attachToParent is true, and then call bind, which null-checks and casts the root.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.ui.restaurant.info.widget.HorizontalRestaurantsSection;

public final class WidgetHorizontalRestaurantsBinding implements ViewBinding {
  @NonNull
  private final HorizontalRestaurantsSection rootView;

  private WidgetHorizontalRestaurantsBinding(@NonNull HorizontalRestaurantsSection rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HorizontalRestaurantsSection getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHorizontalRestaurantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHorizontalRestaurantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so parent only supplies layout params; the explicit addView
    // below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_horizontal_restaurants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHorizontalRestaurantsBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, because @NonNull is not enforced at runtime and the cast below
    // would accept null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is the only check on the layout: its root must be a HorizontalRestaurantsSection, or
    // ClassCastException is thrown.
    return new WidgetHorizontalRestaurantsBinding((HorizontalRestaurantsSection) rootView);
  }
}
