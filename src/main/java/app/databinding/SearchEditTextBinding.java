package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralvibex.consumer.ui.main.search.ClearableEditText;

/**
 * Binding for a layout whose only view is its root, so rootView and editText are the same object.
 */
public final class SearchEditTextBinding implements ViewBinding {
  @NonNull
  private final ClearableEditText rootView;

  @NonNull
  public final ClearableEditText editText;

  private SearchEditTextBinding(@NonNull ClearableEditText rootView,
      @NonNull ClearableEditText editText) {
    this.rootView = rootView;
    this.editText = editText;
  }

  @Override
  @NonNull
  public ClearableEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchEditTextBinding bind(@NonNull View rootView) {
    // Throws on null at once; otherwise a null would surface only later as a less clear failure.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a ClearableEditText.
    ClearableEditText editText = (ClearableEditText) rootView;

    return new SearchEditTextBinding((ClearableEditText) rootView, editText);
  }
}
