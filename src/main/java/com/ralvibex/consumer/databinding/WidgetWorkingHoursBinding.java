/*
 * Binds the widget_working_hours layout, whose root is a WorkingHoursSection exposed only through
 * getRoot. The inflate overloads inflate detached, optionally add the view to parent, and then
 * bind it.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.ui.restaurant.info.widget.WorkingHoursSection;

public final class WidgetWorkingHoursBinding implements ViewBinding {
  @NonNull
  private final WorkingHoursSection rootView;

  private WidgetWorkingHoursBinding(@NonNull WorkingHoursSection rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WorkingHoursSection getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWorkingHoursBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetWorkingHoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_working_hours, parent, false);
    // addView needs parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetWorkingHoursBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is another view type.
    return new WidgetWorkingHoursBinding((WorkingHoursSection) rootView);
  }
}
