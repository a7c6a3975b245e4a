/*
 * Wraps the widget_expandable layout, whose root is an ExpandableWidget, in a binding with no
 * child fields. Both inflate overloads inflate detached, optionally add the root to parent, and
 * then call bind, which null-checks and casts the root.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.ui.restaurant.info.widget.ExpandableWidget;

public final class WidgetExpandableBinding implements ViewBinding {
  @NonNull
  private final ExpandableWidget rootView;

  private WidgetExpandableBinding(@NonNull ExpandableWidget rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ExpandableWidget getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_expandable, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case or this
      // call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetExpandableBinding bind(@NonNull View rootView) {
    // Guards against null at runtime, because the cast below would otherwise let a null root
    // through unchanged.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be an ExpandableWidget; any other view type throws ClassCastException
    // here.
    return new WidgetExpandableBinding((ExpandableWidget) rootView);
  }
}
