/*
 * Binds one list_item_promo_group row, whose root is a FrameLayout, to a group name text, an
 * image, a layoutText container and a restaurant count text. inflate builds the row and passes its
 * root to bind. bind checks the ids groupName, imageView, layoutText and numberOfRestaurants in
 * turn, then either builds the binding or throws NullPointerException naming the first id missing.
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

public final class ListItemPromoGroupBinding implements ViewBinding {
  /**
   * The row's root, cast to FrameLayout by bind, so a root of any other type fails there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layoutText;

  /**
   * A TextView; any count shown in it is set as text by the code that uses this binding.
   */
  @NonNull
  public final TextView numberOfRestaurants;

  private ListItemPromoGroupBinding(@NonNull FrameLayout rootView, @NonNull TextView groupName,
      @NonNull ImageView imageView, @NonNull LinearLayout layoutText,
      @NonNull TextView numberOfRestaurants) {
    this.rootView = rootView;
    this.groupName = groupName;
    this.imageView = imageView;
    this.layoutText = layoutText;
    this.numberOfRestaurants = numberOfRestaurants;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPromoGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so parent only supplies layout params. addView then attaches only
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_promo_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example of the failure path: if groupName and imageView are found but layoutText is not, id is
   * R.id.layoutText at the break, and numberOfRestaurants is never checked.
   */
  @NonNull
  public static ListItemPromoGroupBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.groupName;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layoutText;
      LinearLayout layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      // This is the last lookup, so it is named in an error only when the three before it
      // succeeded.
      id = R.id.numberOfRestaurants;
      TextView numberOfRestaurants = ViewBindings.findChildViewById(rootView, id);
      if (numberOfRestaurants == null) {
        break missingId;
      }

      // Runs only after all four lookups succeeded; the cast requires a FrameLayout root.
      return new ListItemPromoGroupBinding((FrameLayout) rootView, groupName, imageView, layoutText,
          numberOfRestaurants);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
