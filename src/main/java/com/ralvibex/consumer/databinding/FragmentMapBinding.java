/*
 * Turns the map screen layout into one object with typed fields for its eight views. inflate
 * creates the tree and hands the root to bind. bind finds each view by id in field order, throws a
 * NullPointerException naming the first id that is absent, and otherwise casts the root to
 * RelativeLayout and keeps every view in a final field. The object holds references only, so it is
 * valid as long as that view tree is in use.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ralvibex.consumer.R;

/**
 * Holds the views of R.layout.fragment_map: the map container, the card pager and the buttons
 * laid over the map. zoomButton is a direct child of the RelativeLayout root, so its layout
 * params are RelativeLayout.LayoutParams.
 */
public final class FragmentMapBinding implements ViewBinding {
  /**
   * Narrowed to RelativeLayout by the cast in bind; getRoot returns it with this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout filterButton;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final TextView numberOfFiltersTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final FrameLayout zoomButton;

  @NonNull
  public final ImageView zoomIcon;

  /**
   * Only bind calls this, once all eight lookups have succeeded, so no field is ever null.
   */
  private FragmentMapBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull FrameLayout filterButton, @NonNull FrameLayout mapContainer,
      @NonNull TextView numberOfFiltersTextView, @NonNull ProgressBar progressBar,
      @NonNull ViewPager viewPager, @NonNull FrameLayout zoomButton, @NonNull ImageView zoomIcon) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.filterButton = filterButton;
    this.mapContainer = mapContainer;
    this.numberOfFiltersTextView = numberOfFiltersTextView;
    this.progressBar = progressBar;
    this.viewPager = viewPager;
    this.zoomButton = zoomButton;
    this.zoomIcon = zoomIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params come from inflation without a container, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind sees the layout root; attaching, when asked, needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attaching, addView runs before bind, so a missing id throws after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // The lookups run in field order and stop at the first null. If both backButton and zoomIcon
    // are missing, the exception names only backButton.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.filterButton;
      FrameLayout filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      // The id is map_container while the field is mapContainer, so searching the ids for the
      // field name would not find this one.
      id = R.id.map_container;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.numberOfFiltersTextView;
      TextView numberOfFiltersTextView = ViewBindings.findChildViewById(rootView, id);
      if (numberOfFiltersTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The androidx ViewPager class must match the view declared under this id. Otherwise the
      // generic cast on assignment throws ClassCastException rather than reaching the null check.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.zoomButton;
      FrameLayout zoomButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomButton == null) {
        break missingId;
      }

      id = R.id.zoomIcon;
      ImageView zoomIcon = ViewBindings.findChildViewById(rootView, id);
      if (zoomIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentMapBinding((RelativeLayout) rootView, backButton, filterButton,
          mapContainer, numberOfFiltersTextView, progressBar, viewPager, zoomButton, zoomIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name from getResourceName, and the
    // exception type is NullPointerException whichever view was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
