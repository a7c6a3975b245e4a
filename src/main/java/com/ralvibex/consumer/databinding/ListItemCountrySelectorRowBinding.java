/*
 * Binds one country row: a name TextView and a flag ImageView under a LinearLayout root. There is
 * no inflate method, so the caller inflates the row and passes its root to bind. bind looks up
 * country_name, then flag_img, and throws a NullPointerException naming the first one that is
 * absent. Only when both are found is the root cast and an instance returned.
 */
package com.ralvibex.consumer.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;

/**
 * Binding for a view that is already inflated elsewhere; there is no inflate method, and it is
 * used as an included binding from FragmentCountrySelectorBinding.
 */
public final class ListItemCountrySelectorRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The TextView found under id country_name.
   */
  @NonNull
  public final TextView countryName;

  /**
   * The ImageView found under id flag_img; the binding sets no image itself.
   */
  @NonNull
  public final ImageView flagImg;

  private ListItemCountrySelectorRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countryName, @NonNull ImageView flagImg) {
    this.rootView = rootView;
    this.countryName = countryName;
    this.flagImg = flagImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCountrySelectorRowBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.country_name;
      // The assignment casts the generic result, so a non-TextView under country_name throws
      // ClassCastException rather than the missing-view error.
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.flag_img;
      ImageView flagImg = ViewBindings.findChildViewById(rootView, id);
      if (flagImg == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout.
      return new ListItemCountrySelectorRowBinding((LinearLayout) rootView, countryName, flagImg);
    }
    // id still holds the lookup that failed when control arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a row lacking flag_img produces a message ending in package:id/flag_img.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
