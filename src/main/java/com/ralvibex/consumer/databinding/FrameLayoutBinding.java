/*
 * Wraps a FrameLayout root in a binding that exposes only that root, with no child views.
 */
package com.ralvibex.consumer.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FrameLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameLayoutBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this check turns a null argument into a
    // NullPointerException naming rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FrameLayoutBinding((FrameLayout) rootView);
  }
}
