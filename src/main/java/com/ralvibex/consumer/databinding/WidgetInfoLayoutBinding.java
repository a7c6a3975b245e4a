/*
 * Binds the widget_info_layout views after they have been inflated into a caller's container: six
 * BoolView rows, a sections container and a plain view. inflate adds the layout's views to the
 * required parent and then binds that parent. bind looks up all eight ids in a fixed order, which
 * is alphabetical by id name. It throws NullPointerException with the resource name of the first
 * id it does not find, so no binding is built with a missing field.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.ui.restaurant.info.widget.BoolView;

public final class WidgetInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BoolView alcohol;

  @NonNull
  public final BoolView creditCard;

  @NonNull
  public final BoolView goodFor;

  @NonNull
  public final BoolView outdoor;

  @NonNull
  public final BoolView parking;

  /**
   * The only child typed as a LinearLayout, so views can be added to it through the binding
   * without a cast.
   */
  @NonNull
  public final LinearLayout sectionsContent;

  @NonNull
  public final BoolView smoking;

  @NonNull
  public final View view2;

  private WidgetInfoLayoutBinding(@NonNull View rootView, @NonNull BoolView alcohol,
      @NonNull BoolView creditCard, @NonNull BoolView goodFor, @NonNull BoolView outdoor,
      @NonNull BoolView parking, @NonNull LinearLayout sectionsContent, @NonNull BoolView smoking,
      @NonNull View view2) {
    this.rootView = rootView;
    this.alcohol = alcohol;
    this.creditCard = creditCard;
    this.goodFor = goodFor;
    this.outdoor = outdoor;
    this.parking = parking;
    this.sectionsContent = sectionsContent;
    this.smoking = smoking;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required, because the layout's views are placed inside it and it serves as the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Given a non-null root, this overload attaches the layout's views to parent and returns
    // parent, so the result is ignored.
    inflater.inflate(R.layout.widget_info_layout, parent);
    // Binding parent means getRoot returns the caller's container; repeating this on one parent
    // appends another full set of child views.
    return bind(parent);
  }

  @NonNull
  public static WidgetInfoLayoutBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.alcohol;
      // Each BoolView lookup casts on assignment, so a view with a BoolView id but a different
      // class throws ClassCastException here instead of being reported as missing.
      BoolView alcohol = ViewBindings.findChildViewById(rootView, id);
      if (alcohol == null) {
        break missingId;
      }

      id = R.id.creditCard;
      BoolView creditCard = ViewBindings.findChildViewById(rootView, id);
      if (creditCard == null) {
        break missingId;
      }

      id = R.id.goodFor;
      BoolView goodFor = ViewBindings.findChildViewById(rootView, id);
      if (goodFor == null) {
        break missingId;
      }

      id = R.id.outdoor;
      BoolView outdoor = ViewBindings.findChildViewById(rootView, id);
      if (outdoor == null) {
        break missingId;
      }

      id = R.id.parking;
      BoolView parking = ViewBindings.findChildViewById(rootView, id);
      if (parking == null) {
        break missingId;
      }

      id = R.id.sectionsContent;
      LinearLayout sectionsContent = ViewBindings.findChildViewById(rootView, id);
      if (sectionsContent == null) {
        break missingId;
      }

      id = R.id.smoking;
      BoolView smoking = ViewBindings.findChildViewById(rootView, id);
      if (smoking == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new WidgetInfoLayoutBinding(rootView, alcohol, creditCard, goodFor, outdoor, parking,
          sectionsContent, smoking, view2);
    }
    // For example, if alcohol through parking are all present but sectionsContent is absent, id
    // was last set to R.id.sectionsContent, and smoking and view2 were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
