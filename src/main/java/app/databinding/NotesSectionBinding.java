/*
 * Wraps an already inflated NotesSection view as a binding with no child references; bind checks
 * only for null and then casts, so any other view type fails with ClassCastException.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralvibex.consumer.ui.restaurant.info.widget.NotesSection;

public final class NotesSectionBinding implements ViewBinding {
  @NonNull
  private final NotesSection rootView;

  private NotesSectionBinding(@NonNull NotesSection rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NotesSection getRoot() {
    return rootView;
  }

  @NonNull
  public static NotesSectionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NotesSectionBinding((NotesSection) rootView);
  }
}
