/*
 * Binds a RelativeLayout layout holding a RecyclerView and one TextView. inflate() inflates
 * R.layout.fragment_account_select_location, optionally attaches it and calls bind(), which looks
 * up locationListView then textView2 and throws NullPointerException naming the first absent one.
 * With both present it casts the root and builds the holder.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;

/**
 * Binding for fragment_account_select_location with a RelativeLayout root.
 */
public final class FragmentAccountSelectLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the view is bound; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView locationListView;

  /**
   * The field keeps the generic id name textView2, so it must match that id in the layout.
   */
  @NonNull
  public final TextView textView2;

  /**
   * Private; instances come only from bind().
   */
  private FragmentAccountSelectLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView locationListView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.locationListView = locationListView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the new root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_account_select_location, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSelectLocationBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in field order and the first missing one ends the search.
    missingId: {
      // Example: if only textView2 is missing, the RecyclerView lookup passes, id becomes
      // R.id.textView2 and the break leads to the error naming it.
      id = R.id.locationListView;
      RecyclerView locationListView = ViewBindings.findChildViewById(rootView, id);
      if (locationListView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a RelativeLayout.
      return new FragmentAccountSelectLocationBinding((RelativeLayout) rootView, locationListView,
          textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Turns the numeric id into its resource name so the message reads as the layout id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
