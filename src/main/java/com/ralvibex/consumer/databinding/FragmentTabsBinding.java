/*
 * Binds a tabbed screen: a CoordinatorLayout root with a TabLayout and a ViewPager that the caller
 * links together. inflate creates the root without attaching it, adds it to the parent only on
 * request, and then binds it. bind looks up the tab strip first and the pager second, so when both
 * are absent the error names tabLayout.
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
 * Binding for fragment_tabs with a CoordinatorLayout root holding the tab strip and pager.
 */
public final class FragmentTabsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Must be a TabLayout or a subclass; any other view under this id fails with ClassCastException
   * at the lookup's assignment.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * The pager the tabs belong to; the binding does not connect the two.
   */
  @NonNull
  public final ViewPager viewPager;

  private FragmentTabsBinding(@NonNull CoordinatorLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the inflated root itself is bound, not the parent.
    View root = inflater.inflate(R.layout.fragment_tabs, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabsBinding bind(@NonNull View rootView) {
    int id;
    // The id is kept current so the thrown message names the first view that was not found.
    missingId: {
      id = R.id.tabLayout;
      // ViewBindings.findChildViewById searches the root's descendants, so an id carried by the
      // root itself would not be found.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast fails unless the root is a CoordinatorLayout.
      return new FragmentTabsBinding((CoordinatorLayout) rootView, tabLayout, viewPager);
    }
    // For a missing viewPager, the message names the resource as package:id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
