/*
 * Binds the toolbar_action layout, whose root is itself an ActionToolbar, and exposes its action
 * text, back image and title as typed fields. The inflate overloads build the layout and pass its
 * root to bind. bind finds the three children in order, throwing on the first missing one, and
 * stores the root twice: as rootView and as toolbar.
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
import com.ralvibex.consumer.ui.toolbars.ActionToolbar;

public final class ToolbarActionBinding implements ViewBinding {
  @NonNull
  private final ActionToolbar rootView;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView title;

  /**
   * The same object as rootView, exposed under a public name.
   */
  @NonNull
  public final ActionToolbar toolbar;

  private ToolbarActionBinding(@NonNull ActionToolbar rootView, @NonNull TextView btnAction,
      @NonNull ImageView btnBack, @NonNull TextView title, @NonNull ActionToolbar toolbar) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnBack = btnBack;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ActionToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent, but attaching happens only through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarActionBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error below.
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is taken by casting instead of
      // by lookup. A root that is not an ActionToolbar throws ClassCastException here, after the
      // three children were found.
      ActionToolbar toolbar = (ActionToolbar) rootView;

      return new ToolbarActionBinding((ActionToolbar) rootView, btnAction, btnBack, title, toolbar);
    }
    // id names the first of btnAction, btnBack or title that was missing; later ids are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
