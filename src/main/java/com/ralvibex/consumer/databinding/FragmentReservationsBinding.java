/*
 * Holds typed references to the reservations screen's views: a CoordinatorLayout root, a tab
 * strip, a pager, and a nested LayoutImportBinding for an included block. Callers either use
 * inflate, which always ends in bind, or pass an already inflated root straight to bind. bind
 * resolves each required child by id in a fixed order. It either returns an instance whose fields
 * are all non-null or throws a NullPointerException naming the first id it could not find.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ralvibex.consumer.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for R.layout.fragment_reservations with a CoordinatorLayout root holding tabs and a
 * pager.
 */
public final class FragmentReservationsBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which returns it typed as CoordinatorLayout so callers need no
   * cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A nested binding rather than a view, so the included block's own views are reached as
   * importCont.importBtn and importCont.textView10.
   */
  @NonNull
  public final LayoutImportBinding importCont;

  @NonNull
  public final TabLayout tabLayoutRes;

  @NonNull
  public final ViewPager viewPagerRes;

  private FragmentReservationsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutImportBinding importCont, @NonNull TabLayout tabLayoutRes,
      @NonNull ViewPager viewPagerRes) {
    this.rootView = rootView;
    this.importCont = importCont;
    this.tabLayoutRes = tabLayoutRes;
    this.viewPagerRes = viewPagerRes;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent from which to build LayoutParams for the
    // root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches below only on request; a null parent with attachToParent true
    // throws.
    View root = inflater.inflate(R.layout.fragment_reservations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReservationsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // The field name follows the id; a rename in the layout must be matched here.
      id = R.id.importCont;
      // The result is only checked for null here; its type is left to LayoutImportBinding.bind,
      // which casts it to LinearLayout.
      View importCont = ViewBindings.findChildViewById(rootView, id);
      if (importCont == null) {
        break missingId;
      }
      // Nested binding for the included import layout; failures inside it are reported by that
      // bind, not this block.
      LayoutImportBinding binding_importContainer = LayoutImportBinding.bind(importCont);

      id = R.id.tabLayoutRes;
      TabLayout tabLayoutRes = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutRes == null) {
        break missingId;
      }

      id = R.id.viewPagerRes;
      ViewPager viewPagerRes = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerRes == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout.
      return new FragmentReservationsBinding((CoordinatorLayout) rootView, binding_importContainer,
          tabLayoutRes, viewPagerRes);
    }
    // getResourceName turns the int id into a name of the form package:id/entry for the message;
    // an id unknown to the resources makes it throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
