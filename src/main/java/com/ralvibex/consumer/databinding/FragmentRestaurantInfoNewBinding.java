/*
 * Binds the restaurant info screen: a collapsing app bar with toolbar and image, a row of buttons
 * including a booking button, a progress bar, a plain View, and a nested
 * ScrollViewRestaurantListBinding for an included detail block. inflate produces a detached root,
 * optionally adds it to the parent, then hands it to bind. bind checks nine child ids in order and
 * builds the nested binding. It then either returns a fully populated instance or throws a
 * NullPointerException naming the first missing id. The root serves both as rootView and as the
 * public coordinatorLayout field, so both always refer to the same object.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Binding for R.layout.fragment_restaurant_info_new; coordinatorLayout and the private root are
 * the same view.
 */
public final class FragmentRestaurantInfoNewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is always the same object as coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout btnBook;

  @NonNull
  public final LinearLayout buttons;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Exposed publicly so callers can use the coordinator without calling getRoot; bind fills it
   * from the root view, not from a child lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A binding rather than a view; its root is the child found under id restaurant_list_container,
   * and its fields hold the included block's views.
   */
  @NonNull
  public final ScrollViewRestaurantListBinding restaurantListContainer;

  @NonNull
  public final ImageView singleImages;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed only as View, so any widget carrying this id satisfies bind.
   */
  @NonNull
  public final View view;

  private FragmentRestaurantInfoNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayout btnBook, @NonNull LinearLayout buttons,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ProgressBar progressBar,
      @NonNull ScrollViewRestaurantListBinding restaurantListContainer,
      @NonNull ImageView singleImages, @NonNull Toolbar toolbar, @NonNull View view) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnBook = btnBook;
    this.buttons = buttons;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinatorLayout = coordinatorLayout;
    this.progressBar = progressBar;
    this.restaurantListContainer = restaurantListContainer;
    this.singleImages = singleImages;
    this.toolbar = toolbar;
    this.view = view;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestaurantInfoNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes get no parent to build LayoutParams
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestaurantInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attachment, if asked for, follows separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_restaurant_info_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestaurantInfoNewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // The id spelling must match the layout.
      id = R.id.appbar;
      // findChildViewById is generic, so the cast to AppBarLayout happens at this assignment; a
      // view of another type under this id throws ClassCastException rather than the missing-view
      // error.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnBook;
      LinearLayout btnBook = ViewBindings.findChildViewById(rootView, id);
      if (btnBook == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The root itself is the coordinator layout.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.restaurant_list_container;
      View restaurantListContainer = ViewBindings.findChildViewById(rootView, id);
      if (restaurantListContainer == null) {
        break missingId;
      }
      // Binds the included detail layout from the container view; a child missing there fails in
      // that nested bind.
      ScrollViewRestaurantListBinding binding_restaurantListContainer = ScrollViewRestaurantListBinding.bind(restaurantListContainer);

      id = R.id.singleImages;
      ImageView singleImages = ViewBindings.findChildViewById(rootView, id);
      if (singleImages == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Required even though its name says nothing of its role; removing it from the layout breaks
      // every bind.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast again here and passed both as root and as coordinatorLayout.
      return new FragmentRestaurantInfoNewBinding((CoordinatorLayout) rootView, appbar, btnBook,
          buttons, collapsingToolbar, coordinatorLayout, progressBar,
          binding_restaurantListContainer, singleImages, toolbar, view);
    }
    // Reached only through a break, so id names the lookup that returned null, for example
    // R.id.toolbar when every earlier view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
