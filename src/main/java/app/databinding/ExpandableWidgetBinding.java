/*
 * Wraps a root view that is itself an ExpandableWidget in a binding that exposes it as the root,
 * with no child views looked up.
 */
package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.ralvibex.consumer.ui.restaurant.info.widget.ExpandableWidget;

public final class ExpandableWidgetBinding implements ViewBinding {
  private final ExpandableWidget rootView;

  private ExpandableWidgetBinding(ExpandableWidget rootView) {
    this.rootView = rootView;
  }

  @Override
  public ExpandableWidget getRoot() {
    return rootView;
  }

  public static ExpandableWidgetBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of any other type fails here with ClassCastException.
    return new ExpandableWidgetBinding((ExpandableWidget) rootView);
  }
}
