/*
 * Binds a layout containing one ImageView and one TextView to typed fields, found by resource id
 * beneath a root view. inflate attaches the layout's views directly to the given parent and then
 * binds that parent, so the parent itself becomes the binding's root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;

public final class BoolWidgetBinding implements ViewBinding {
  private final View rootView;

  public final ImageView status;

  public final TextView text;

  private BoolWidgetBinding(View rootView, ImageView status, TextView text) {
    this.rootView = rootView;
    this.status = status;
    this.text = text;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent throws before anything is inflated, because the views need a container to attach
   * to and that container is what bind then searches.
   */
  public static BoolWidgetBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_bool_layout, parent);
    return bind(parent);
  }

  public static BoolWidgetBinding bind(View rootView) {
    // On a missing view, break out with its id for the error message.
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

      return new BoolWidgetBinding(rootView, status, text);
    }
    // If both children are absent, status is checked first and breaks, so the message names status
    // and text is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
