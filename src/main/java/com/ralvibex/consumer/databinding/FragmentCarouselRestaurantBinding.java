/*
 * Binds a carousel card layout that has a FrameLayout root and three children: a description, an
 * image and a name. inflate builds the tree from fragment_carousel_restaurant and passes it to
 * bind. bind succeeds only if all three ids are found, and otherwise throws a NullPointerException
 * naming the first missing one.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;

public final class FragmentCarouselRestaurantBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  private FragmentCarouselRestaurantBinding(@NonNull FrameLayout rootView,
      @NonNull TextView description, @NonNull ImageView image, @NonNull TextView name) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarouselRestaurantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The card is added to the parent only
   * after inflating it unattached.
   */
  @NonNull
  public static FragmentCarouselRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_carousel_restaurant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the description, the image and then the name. If, for example, only the image is
   * missing, the description lookup passes and the error names the image id.
   */
  @NonNull
  public static FragmentCarouselRestaurantBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, as getRoot's return type promises; any other root class
      // throws ClassCastException here.
      return new FragmentCarouselRestaurantBinding((FrameLayout) rootView, description, image,
          name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
