/*
 * Binds the import screen layout. inflate builds the view tree without attaching it, adds it to
 * the parent only when asked and passes it to bind. bind looks up each required child by id and
 * either builds the binding or throws, naming the first missing child. The fields are final, so a
 * binding always refers to the views found at bind time.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;

/**
 * Holds the two required children of R.layout.activity_import under a LinearLayout root.
 */
public final class ActivityImportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar toolbar;

  private ActivityImportBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from one and stays unattached, so the caller
    // places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the parent's layout params apply without adding
    // the view yet.
    View root = inflater.inflate(R.layout.activity_import, parent, false);
    // A null parent together with attachToParent set to true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // container is checked before toolbar, so if both are missing, the error names container.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is anything other than a
      // LinearLayout.
      return new ActivityImportBinding((LinearLayout) rootView, container, toolbar);
    }
    // Only reached through a break from a failed lookup, so id is always assigned here.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, such as a name ending in
    // id/toolbar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
