/*
 * Turns the reservation-list layout into one object with typed view fields. inflate builds the
 * tree with LayoutInflater and passes its root to bind. bind looks up the four children by id. If
 * any is missing, it throws a NullPointerException naming that id. Otherwise it casts the root and
 * stores every view in a final field, so callers read the public fields and getRoot returns the
 * same root that bind received.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;

/**
 * Holds the views of R.layout.fragment_list_reservations: the reservation list and the empty view
 * it shows when the adapter has no rows.
 */
public final class FragmentListReservationsBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to that class, and getRoot returns it with
   * the narrowed type so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ListView list;

  /**
   * Private, so an instance can only come from bind, after every lookup has returned a non-null
   * view.
   */
  private FragmentListReservationsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView emptyIcon, @NonNull TextView emptyText, @NonNull LinearLayout emptyView,
      @NonNull ListView list) {
    this.rootView = rootView;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.list = list;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListReservationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build the root's layout params from,
    // and nothing is attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListReservationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind sees the layout root; attaching, when asked, needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_list_reservations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListReservationsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // id is assigned before each lookup, so it is definitely assigned on every break and names the
    // lookup that failed. For example, with emptyText absent the block exits holding
    // R.id.emptyText, and emptyView and list are never searched.
    missingId: {
      id = R.id.emptyIcon;
      // findChildViewById is generic, so its result is cast to ImageView on assignment. A view
      // with this id but of another class throws ClassCastException here instead of breaking out.
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentListReservationsBinding((FrameLayout) rootView, emptyIcon, emptyText,
          emptyView, list);
    }
    // The String shares the label's name without clashing, because Java keeps labels and variables
    // in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
