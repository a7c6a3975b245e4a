/*
 * Binds the widget_expandable_layout views once they have been inflated into a caller's container:
 * a divider, an expand button with its image, a content container, a header text, a start image
 * and a plain view. inflate adds the layout's views to the required parent and binds that parent,
 * so the binding's root is the caller's container. bind checks the seven ids in a fixed order and
 * throws NullPointerException naming the first one it does not find, so a partly built binding is
 * never returned.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;

public final class WidgetExpandableLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed only as View, so callers can reach generic View operations on it, such as visibility,
   * without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout expandButton;

  @NonNull
  public final ImageView expandImageView;

  /**
   * Typed as LinearLayout, so callers can add views to this container through the binding without
   * casting.
   */
  @NonNull
  public final LinearLayout expandableContentContainer;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final ImageView startImageView;

  @NonNull
  public final View view2;

  private WidgetExpandableLayoutBinding(@NonNull View rootView, @NonNull View divider,
      @NonNull LinearLayout expandButton, @NonNull ImageView expandImageView,
      @NonNull LinearLayout expandableContentContainer, @NonNull TextView headerTextView,
      @NonNull ImageView startImageView, @NonNull View view2) {
    this.rootView = rootView;
    this.divider = divider;
    this.expandButton = expandButton;
    this.expandImageView = expandImageView;
    this.expandableContentContainer = expandableContentContainer;
    this.headerTextView = headerTextView;
    this.startImageView = startImageView;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetExpandableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required, because the layout's views are placed straight into it and it
    // becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root makes this inflate overload attach the views to parent and return parent
    // itself, so the return value is ignored.
    inflater.inflate(R.layout.widget_expandable_layout, parent);
    // The container is bound instead of a new root; each call adds another set of child views to
    // parent.
    return bind(parent);
  }

  @NonNull
  public static WidgetExpandableLayoutBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The seven lookups run in declaration order, and each one casts the found view to the
      // declared type. A view with the right id but the wrong class throws ClassCastException
      // instead of reaching the missing-view message.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expandButton;
      LinearLayout expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.expandImageView;
      ImageView expandImageView = ViewBindings.findChildViewById(rootView, id);
      if (expandImageView == null) {
        break missingId;
      }

      id = R.id.expandableContentContainer;
      LinearLayout expandableContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandableContentContainer == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.startImageView;
      ImageView startImageView = ViewBindings.findChildViewById(rootView, id);
      if (startImageView == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // rootView is passed through uncast, since this binding's root is typed as plain View and
      // accepts any container.
      return new WidgetExpandableLayoutBinding(rootView, divider, expandButton, expandImageView,
          expandableContentContainer, headerTextView, startImageView, view2);
    }
    // For example, if divider and expandButton exist but expandImageView does not, id was last set
    // to R.id.expandImageView and its resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
