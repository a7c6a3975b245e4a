/*
 * Binds a layout of seven child views, including two LinearLayouts, two ImageViews and a TextView,
 * to typed fields looked up by resource id under a root view. inflate attaches the layout's views
 * into the given parent and binds that parent, making it the root. bind checks the ids one at a
 * time and stops at the first absent one, naming it in a NullPointerException; a binding is built
 * only when all seven were found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;

public final class ExpandableLayoutWidgetBinding implements ViewBinding {
  private final View rootView;

  public final View divider;

  public final LinearLayout expandButton;

  public final ImageView expandImageView;

  public final LinearLayout expandableContentContainer;

  public final TextView headerTextView;

  public final ImageView startImageView;

  public final View view2;

  private ExpandableLayoutWidgetBinding(View rootView, View divider, LinearLayout expandButton,
      ImageView expandImageView, LinearLayout expandableContentContainer, TextView headerTextView,
      ImageView startImageView, View view2) {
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
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent must be non-null: the inflated children are added to it, and bind then searches the
   * parent rather than a newly created view.
   */
  public static ExpandableLayoutWidgetBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_expandable_layout, parent);
    return bind(parent);
  }

  public static ExpandableLayoutWidgetBinding bind(View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The order of lookups decides which id is reported: with divider and view2 both missing,
      // the message names divider, the first one checked.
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

      // The root is kept as a plain View, so no cast is made and any container type holding these
      // ids is accepted.
      return new ExpandableLayoutWidgetBinding(rootView, divider, expandButton, expandImageView,
          expandableContentContainer, headerTextView, startImageView, view2);
    }
    // id holds the last id assigned before the break, which is always the one whose lookup came
    // back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
