/*
 * Binds the toolbar_main layout, whose root is a MainToolbar, to typed fields for its action text,
 * back image, restaurant name text and nested search control. Both inflate overloads end in bind,
 * which looks up each child id in a fixed order and wraps the search container in its own
 * ControlSearchBinding. If any child is absent, bind throws NullPointerException naming the first
 * missing id. The root is exposed twice, through getRoot() and through toolbar, and both refer to
 * the same MainToolbar instance.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.ui.toolbars.MainToolbar;

public final class ToolbarMainBinding implements ViewBinding {
  @NonNull
  private final MainToolbar rootView;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView restaurantName;

  @NonNull
  public final ControlSearchBinding searchContainer;

  /**
   * Holds the same object as rootView, because bind fills both from one cast of the root instead
   * of doing a separate lookup by id.
   */
  @NonNull
  public final MainToolbar toolbar;

  private ToolbarMainBinding(@NonNull MainToolbar rootView, @NonNull TextView btnAction,
      @NonNull ImageView btnBack, @NonNull TextView restaurantName,
      @NonNull ControlSearchBinding searchContainer, @NonNull MainToolbar toolbar) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnBack = btnBack;
    this.restaurantName = restaurantName;
    this.searchContainer = searchContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public MainToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root keeps
    // none from the XML until something adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false, so the call returns the layout's own root; parent is still
    // passed so that root gets layout params suited to it. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.toolbar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarMainBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnAction;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.restaurantName;
      TextView restaurantName = ViewBindings.findChildViewById(rootView, id);
      if (restaurantName == null) {
        break missingId;
      }

      id = R.id.search_container;
      View searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }
      // The nested layout gets its own binding object, and any exception thrown by its bind is not
      // caught here, so it reaches the caller.
      ControlSearchBinding binding_searchContainer = ControlSearchBinding.bind(searchContainer);

      // The layout root must be a MainToolbar; any other root type makes this cast throw
      // ClassCastException.
      MainToolbar toolbar = (MainToolbar) rootView;

      return new ToolbarMainBinding((MainToolbar) rootView, btnAction, btnBack, restaurantName,
          binding_searchContainer, toolbar);
    }
    // This is reached only by a break, so id still holds the first id that was not found. For
    // example, if btnAction is found but btnBack is not, the message carries the resource name of
    // R.id.btnBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
