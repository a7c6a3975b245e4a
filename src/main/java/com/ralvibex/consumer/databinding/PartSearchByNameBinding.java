/*
 * Wraps the part_search_by_name layout, whose LinearLayout root is exposed as searchByName, with a
 * cancel ImageView and a search_container child wrapped in ControlSearchBinding. Either inflate
 * method hands the inflated root to bind. bind looks up each required child by ID and throws if
 * one is absent, so an instance exists only with every reference non-null.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;

public final class PartSearchByNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final LinearLayout searchByName;

  @NonNull
  public final ControlSearchBinding searchContainer;

  private PartSearchByNameBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCancel,
      @NonNull LinearLayout searchByName, @NonNull ControlSearchBinding searchContainer) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.searchByName = searchByName;
    this.searchContainer = searchContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartSearchByNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartSearchByNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards keeps root, not parent, as the
    // returned view. Parent, when given, still supplies layout params, and passing true for
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.part_search_by_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartSearchByNameBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return and lands on the throw, with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.btnCancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The root itself becomes searchByName; this cast throws ClassCastException if the view
      // passed in is not a LinearLayout.
      LinearLayout searchByName = (LinearLayout) rootView;

      id = R.id.search_container;
      View searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }
      // The found child is wrapped by ControlSearchBinding.bind before the outer binding is
      // constructed.
      ControlSearchBinding binding_searchContainer = ControlSearchBinding.bind(searchContainer);

      return new PartSearchByNameBinding((LinearLayout) rootView, btnCancel, searchByName,
          binding_searchContainer);
    }
    // For example, a missing btnCancel gives a message ending in a name of the form
    // com.ralvibex.consumer:id/btnCancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
