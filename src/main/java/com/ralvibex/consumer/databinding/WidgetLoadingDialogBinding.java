/*
 * Binds the widget_loading_dialog layout, whose root LinearLayout is itself exposed as
 * progressView. Both inflate overloads end in bind, which also accepts an already inflated root.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvibex.consumer.R;

public final class WidgetLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout progressView;

  private WidgetLoadingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout progressView) {
    this.rootView = rootView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so parent only lends layout parameters; addView then attaches it, and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.widget_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLoadingDialogBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as progressView, so both fields hold one object; a root that is not a
    // LinearLayout throws ClassCastException here.
    LinearLayout progressView = (LinearLayout) rootView;

    return new WidgetLoadingDialogBinding((LinearLayout) rootView, progressView);
  }
}
