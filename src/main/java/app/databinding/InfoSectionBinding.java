/*
 * Wraps an InfoSection root view and returns it typed through getRoot. bind rejects null with a
 * named exception and then casts, so a view of another type fails with ClassCastException.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralvibex.consumer.ui.restaurant.info.widget.InfoSection;

public final class InfoSectionBinding implements ViewBinding {
  @NonNull
  private final InfoSection rootView;

  private InfoSectionBinding(@NonNull InfoSection rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public InfoSection getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoSectionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new InfoSectionBinding((InfoSection) rootView);
  }
}
