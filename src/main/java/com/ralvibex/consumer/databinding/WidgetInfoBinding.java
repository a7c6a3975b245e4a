/*
 * Wraps the widget_info layout, whose root is an InfoSection, in a binding without child fields.
 * Both inflate overloads inflate detached, attach the root to parent when asked, and call bind,
 * which null-checks and casts the root.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.ui.restaurant.info.widget.InfoSection;

public final class WidgetInfoBinding implements ViewBinding {
  @NonNull
  private final InfoSection rootView;

  private WidgetInfoBinding(@NonNull InfoSection rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public InfoSection getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_info, parent, false);
    if (attachToParent) {
      // Attaching is done only here, since the inflater never attaches; parent must be non-null
      // whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetInfoBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, and casting null would succeed, so null
    // is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be an InfoSection; any other type fails this cast with ClassCastException.
    return new WidgetInfoBinding((InfoSection) rootView);
  }
}
