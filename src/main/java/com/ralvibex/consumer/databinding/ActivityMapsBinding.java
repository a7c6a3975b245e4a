/*
 * Binds the maps screen header. inflate creates the tree detached, optionally attaches it, then
 * hands it to bind. bind checks btnBack and then title by id, returning a binding or throwing for
 * the first one absent. The binding keeps final references to these two views and the root
 * LinearLayout.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;

/**
 * Holds the views of R.layout.activity_maps: a title bar over the single-restaurant map. The map
 * itself is a fragment tag (R.id.map), which a view binding does not hold.
 */
public final class ActivityMapsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView title;

  private ActivityMapsBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind sees the layout root; attaching, when asked, needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      // btnBack is checked before title, so when both are absent the error names btnBack.
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityMapsBinding((LinearLayout) rootView, btnBack, title);
    }
    // Reached only after a break, so id holds the view that was missing; the error is a
    // NullPointerException whose message ends in that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
