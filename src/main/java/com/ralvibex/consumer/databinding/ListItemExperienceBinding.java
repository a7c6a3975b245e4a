/*
 * Binds one list_item_experience row, whose root is a LinearLayout, to two image views, a name
 * text and a start_date text. inflate builds the row and passes its root to bind. bind checks the
 * ids image, imageView5, name and start_date in that order and throws NullPointerException naming
 * the first one missing.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;

public final class ListItemExperienceBinding implements ViewBinding {
  /**
   * The row's root; bind's cast makes a root of any type other than LinearLayout fail with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView startDate;

  private ListItemExperienceBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull ImageView imageView5, @NonNull TextView name, @NonNull TextView startDate) {
    this.rootView = rootView;
    this.image = image;
    this.imageView5 = imageView5;
    this.name = name;
    this.startDate = startDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that, as in list adapters, the row can get layout params from
    // parent without being added to it. If attachToParent is true, parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.list_item_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All four lookups must succeed. The exception names the first failure in the order image,
   * imageView5, name, start_date.
   */
  @NonNull
  public static ListItemExperienceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Found under the id imageView5, which the field keeps unchanged.
      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.start_date;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast requires the root to be a
      // LinearLayout.
      return new ListItemExperienceBinding((LinearLayout) rootView, image, imageView5, name,
          startDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
