/*
 * Wraps the widget_bool layout, whose root is itself a BoolView, in a binding with no child
 * fields. Both inflate overloads inflate detached and then call bind, which only checks for null
 * and casts the root.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.ui.restaurant.info.widget.BoolView;

public final class WidgetBoolBinding implements ViewBinding {
  @NonNull
  private final BoolView rootView;

  private WidgetBoolBinding(@NonNull BoolView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BoolView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_bool, parent, false);
    // The inflater never attaches, so attaching happens here; parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBoolBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, and casting null succeeds in Java, so
    // without this check a null argument would produce a binding whose root is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are looked up. The only requirement is that the root is a BoolView; any other
    // type throws ClassCastException.
    return new WidgetBoolBinding((BoolView) rootView);
  }
}
