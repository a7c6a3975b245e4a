/*
 * Binds the views of widget_bool_layout after they have been inflated directly into an existing
 * container, so the binding's root is that container rather than a view the layout creates.
 * inflate requires a parent, adds the layout's views to it and then binds the parent. bind looks
 * up a status image and a text view and throws NullPointerException naming the first one it does
 * not find.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;

public final class WidgetBoolLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView status;

  @NonNull
  public final TextView text;

  private WidgetBoolLayoutBinding(@NonNull View rootView, @NonNull ImageView status,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.status = status;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBoolLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required, because the layout's views are placed straight into it and it
    // becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Given a non-null root, this two-argument inflate attaches the layout's views to parent and
    // returns parent, so the result is not needed.
    inflater.inflate(R.layout.widget_bool_layout, parent);
    // The parent, not an inflated view, is bound, which is why getRoot returns the caller's
    // container. Calling this twice on one parent adds a second copy of the views, and each id
    // then resolves to only one of those copies.
    return bind(parent);
  }

  @NonNull
  public static WidgetBoolLayoutBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.status;
      ImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new WidgetBoolLayoutBinding(rootView, status, text);
    }
    // id holds status or text, whichever lookup failed first; status is always checked before
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
