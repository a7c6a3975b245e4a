/*
 * Binds the region screen layout. inflate builds the tree detached and hands it to bind. bind
 * finds container, then finds toolbar_container and binds it as its own ToolbarActionBinding. It
 * returns the combined binding or throws, naming the first view not found. The toolbar is reached
 * through that nested binding's fields, not through a view field here.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;

/**
 * Holds the region activity views; the toolbar is exposed as a nested ToolbarActionBinding rather
 * than a raw view.
 */
public final class ActivityRegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ToolbarActionBinding toolbarContainer;

  private ActivityRegionBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull ToolbarActionBinding toolbarContainer) {
    this.rootView = rootView;
    this.container = container;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind sees the layout root; parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegionBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      // Found as a plain View and handed whole to ToolbarActionBinding.bind; this class does not
      // check its type.
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // Any failure inside the nested bind propagates unchanged and is not reported under
      // toolbar_container.
      ToolbarActionBinding binding_toolbarContainer = ToolbarActionBinding.bind(toolbarContainer);

      // A root other than a LinearLayout throws ClassCastException at this cast.
      return new ActivityRegionBinding((LinearLayout) rootView, container,
          binding_toolbarContainer);
    }
    // Reached only from the two breaks above, so the message names container or toolbar_container,
    // never a view inside the toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
