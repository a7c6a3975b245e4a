/*
 * Binds the widget_notes_section layout, whose root is a NotesSection with no separately bound
 * children. The one-argument inflate delegates with no parent, and the three-argument one
 * inflates, optionally attaches, then calls bind.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.ui.restaurant.info.widget.NotesSection;

public final class WidgetNotesSectionBinding implements ViewBinding {
  @NonNull
  private final NotesSection rootView;

  private WidgetNotesSectionBinding(@NonNull NotesSection rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NotesSection getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetNotesSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetNotesSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView means attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.widget_notes_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetNotesSectionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the given root is not a NotesSection.
    return new WidgetNotesSectionBinding((NotesSection) rootView);
  }
}
