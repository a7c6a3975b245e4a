package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;

/**
 * Holds the region activity views; the toolbar is exposed as a nested ActionToolbarBinding rather
 * than a raw view.
 */
public final class RegionActivityBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout container;

  public final ActionToolbarBinding toolbarContainer;

  private RegionActivityBinding(LinearLayout rootView, FrameLayout container,
      ActionToolbarBinding toolbarContainer) {
    this.rootView = rootView;
    this.container = container;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RegionActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RegionActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so bind sees the layout root; parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RegionActivityBinding bind(View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      View toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      // Any failure inside the nested bind propagates unchanged and is not reported under
      // toolbar_container.
      ActionToolbarBinding binding_toolbarContainer = ActionToolbarBinding.bind(toolbarContainer);

      return new RegionActivityBinding((LinearLayout) rootView, container, binding_toolbarContainer
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
