/*
 * Binds the children of widget_info_layout, six BoolView instances plus a LinearLayout and a plain
 * View, into final fields. inflate attaches the layout's views to the given parent and then binds
 * against that parent, so the parent is the root that getRoot returns. bind looks each id up under
 * the root in declaration order and constructs the binding only when all eight are found, so no
 * field is null on an existing instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.ui.restaurant.info.widget.BoolView;

public final class WidgetInfoBinding implements ViewBinding {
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

  @NonNull
  public final LinearLayout sectionsContent;

  @NonNull
  public final BoolView smoking;

  @NonNull
  public final View view2;

  private WidgetInfoBinding(@NonNull View rootView, @NonNull BoolView alcohol,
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
  public static WidgetInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail here with the message "parent", before the
    // inflater runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the inflated views to parent, so no
    // addView is needed.
    inflater.inflate(R.layout.widget_info_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetInfoBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out with id still set to that view's id; a found view of the wrong
    // type instead fails with ClassCastException at its assignment.
    missingId: {
      id = R.id.alcohol;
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

      return new WidgetInfoBinding(rootView, alcohol, creditCard, goodFor, outdoor, parking, sectionsContent, smoking, view2);
    }
    // Example: if smoking is missing, the six lookups before it succeed, id is left at
    // R.id.smoking, view2 is never searched, and the message names the smoking id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
