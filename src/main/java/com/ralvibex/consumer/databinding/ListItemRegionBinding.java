/*
 * Binds one region item: a FrameLayout root holding a LinearLayout container, a region image and a
 * region name. inflate always inflates detached, attaches the root by hand only when asked, and
 * then binds it. bind resolves container, regionImage and regionName in that order. It returns an
 * instance only when all three exist and the root is a FrameLayout; otherwise it throws a
 * NullPointerException for a missing child or a ClassCastException for a wrong root.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;

/**
 * Holds the views of list_item_region. The root is a FrameLayout, and container is a separate
 * LinearLayout inside it.
 */
public final class ListItemRegionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A child LinearLayout, not the root; getRoot returns the enclosing FrameLayout.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * The ImageView under id regionImage; the binding sets no image.
   */
  @NonNull
  public final ImageView regionImage;

  /**
   * The TextView under id regionName.
   */
  @NonNull
  public final TextView regionName;

  private ListItemRegionBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView regionImage, @NonNull TextView regionName) {
    this.rootView = rootView;
    this.container = container;
    this.regionImage = regionImage;
    this.regionName = regionName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added below only on request, so bind always sees the item
    // root.
    View root = inflater.inflate(R.layout.list_item_region, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the inflated root rather than the parent keeps the lookups inside this item, even
    // when the parent already holds other items with the same ids.
    return bind(root);
  }

  @NonNull
  public static ListItemRegionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id always holds the last ID looked up, so the exception message names the view that was not
    // found.
    missingId: {
      // Must be a LinearLayout or a subclass; the generic lookup casts at this assignment.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.regionImage;
      ImageView regionImage = ViewBindings.findChildViewById(rootView, id);
      if (regionImage == null) {
        break missingId;
      }

      id = R.id.regionName;
      TextView regionName = ViewBindings.findChildViewById(rootView, id);
      if (regionName == null) {
        break missingId;
      }

      // The cast fails if the layout root is changed from FrameLayout.
      return new ListItemRegionBinding((FrameLayout) rootView, container, regionImage, regionName);
    }
    // id is the last one assigned before the break, for example R.id.regionImage when container
    // was found but the image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
