/*
 * Maps the fragment_filter_by_params layout, rooted in a RelativeLayout, to eleven typed public
 * fields. inflate creates the view tree, and bind looks up each field's id beneath the root,
 * giving up at the first absent one. The resulting holder does not change: its fields are final
 * and set once by the private constructor, and getRoot hands back the root for display.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;

public final class FragmentFilterByParamsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final TextView btnFilter;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final CheckBox btnWithDeals;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final RecyclerView expandableListView;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView textView6;

  /**
   * Private and called from bind alone, after all eleven lookups have succeeded.
   */
  private FragmentFilterByParamsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnCancel, @NonNull TextView btnFilter, @NonNull TextView btnReset,
      @NonNull CheckBox btnWithDeals, @NonNull View divider2, @NonNull View divider3,
      @NonNull View divider4, @NonNull RecyclerView expandableListView,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull TextView textView6) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnFilter = btnFilter;
    this.btnReset = btnReset;
    this.btnWithDeals = btnWithDeals;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.expandableListView = expandableListView;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.textView6 = textView6;
  }

  /**
   * Returns the RelativeLayout cast in bind, the same view that was passed into it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the tree stays detached and the caller places
   * getRoot() into a container.
   */
  @NonNull
  public static FragmentFilterByParamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterByParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the parent only serves to build the root's
    // layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.fragment_filter_by_params, parent, false);
    // This path needs a non-null parent; passing null with true makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if it throws, the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentFilterByParamsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Eleven lookups in field order; if divider3 and textView6 are both absent, the thrown message
    // names divider3.
    missingId: {
      id = R.id.btnCancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnFilter;
      TextView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btnReset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnWithDeals;
      // The CheckBox type on the left acts as a cast, so a view of another class under this id
      // throws ClassCastException rather than a missing-id error.
      CheckBox btnWithDeals = ViewBindings.findChildViewById(rootView, id);
      if (btnWithDeals == null) {
        break missingId;
      }

      id = R.id.divider2;
      // The plain View type accepts any view class with this id, so only its absence can fail
      // here.
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.expandableListView;
      // Any RecyclerView subclass under this id is accepted.
      RecyclerView expandableListView = ViewBindings.findChildViewById(rootView, id);
      if (expandableListView == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a RelativeLayout, even after every
      // child was found.
      return new FragmentFilterByParamsBinding((RelativeLayout) rootView, btnCancel, btnFilter,
          btnReset, btnWithDeals, divider2, divider3, divider4, expandableListView, linearLayout2,
          linearLayout3, textView6);
    }
    // id keeps the last value assigned before the break, and getResourceName turns it into
    // package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
