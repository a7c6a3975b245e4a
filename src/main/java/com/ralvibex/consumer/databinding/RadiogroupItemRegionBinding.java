/*
 * Binds the radiogroup_item_region layout, a single RadioButton exposed both as the root and as
 * btnAbout. Inflation produces the button, and bind only checks and casts it, without looking up
 * any children.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvibex.consumer.R;

public final class RadiogroupItemRegionBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton btnAbout;

  private RadiogroupItemRegionBinding(@NonNull RadioButton rootView,
      @NonNull RadioButton btnAbout) {
    this.rootView = rootView;
    this.btnAbout = btnAbout;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static RadiogroupItemRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadiogroupItemRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.radiogroup_item_region, parent, false);
    // Passing true for attachToParent requires a non-null parent, as addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadiogroupItemRegionBinding bind(@NonNull View rootView) {
    // The null check gives a named NullPointerException, since casting null would succeed
    // silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RadioButton btnAbout = (RadioButton) rootView;

    // Both constructor arguments are the same RadioButton, so anything set through btnAbout also
    // acts on getRoot.
    return new RadiogroupItemRegionBinding((RadioButton) rootView, btnAbout);
  }
}
