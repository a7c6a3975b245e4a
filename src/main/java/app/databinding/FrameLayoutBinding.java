package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Root-only binding with no children; it is used for the online pane of the start screen.
 */
public final class FrameLayoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  private FrameLayoutBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FrameLayoutBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Null is rejected first; a view that is not a FrameLayout throws ClassCastException.
    return new FrameLayoutBinding((FrameLayout) rootView);
  }
}
