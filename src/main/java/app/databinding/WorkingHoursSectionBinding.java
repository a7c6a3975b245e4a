/*
 * Wraps a view that must be a WorkingHoursSection, so that getRoot returns it with that type.
 * There are no child lookups and no inflate method; bind only checks for null and casts.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralvibex.consumer.ui.restaurant.info.widget.WorkingHoursSection;

public final class WorkingHoursSectionBinding implements ViewBinding {
  @NonNull
  private final WorkingHoursSection rootView;

  private WorkingHoursSectionBinding(@NonNull WorkingHoursSection rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WorkingHoursSection getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException with message "rootView" on null, and ClassCastException for any
   * other view type.
   */
  @NonNull
  public static WorkingHoursSectionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WorkingHoursSectionBinding((WorkingHoursSection) rootView);
  }
}
