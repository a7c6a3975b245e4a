/*
 * Binds the widget_horizontal_restaurants_layout views after they have been inflated into a
 * caller's container, exposing a restaurants container and a title text. inflate adds the layout's
 * views to the required parent and binds that parent, so getRoot returns the caller's container.
 * bind throws NullPointerException naming restaurantsContainer or title, whichever is the first
 * missing.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;

public final class WidgetHorizontalRestaurantsLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as LinearLayout, so callers can add or remove child views through this field without
   * casting.
   */
  @NonNull
  public final LinearLayout restaurantsContainer;

  @NonNull
  public final TextView title;

  private WidgetHorizontalRestaurantsLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayout restaurantsContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.restaurantsContainer = restaurantsContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHorizontalRestaurantsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required, since it receives the layout's views and becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because root is non-null, this overload attaches the inflated views to parent and returns
    // parent, so the return value is not needed.
    inflater.inflate(R.layout.widget_horizontal_restaurants_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetHorizontalRestaurantsLayoutBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.restaurantsContainer;
      // restaurantsContainer is always checked before title. If both are missing, only
      // restaurantsContainer is named in the error.
      LinearLayout restaurantsContainer = ViewBindings.findChildViewById(rootView, id);
      if (restaurantsContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new WidgetHorizontalRestaurantsLayoutBinding(rootView, restaurantsContainer, title);
    }
    // id still holds the id of the lookup that returned null, which the resource name turns into a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
