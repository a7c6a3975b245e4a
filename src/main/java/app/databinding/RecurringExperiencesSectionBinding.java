/*
 * Wraps a view that must be a RecurringExperiencesSection, so that getRoot returns it with that
 * exact type. The class has no children to look up and no inflate method; bind rejects null with a
 * NullPointerException whose message is "rootView", then casts.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralvibex.consumer.ui.restaurant.info.widget.recurring_exp.RecurringExperiencesSection;

public final class RecurringExperiencesSectionBinding implements ViewBinding {
  @NonNull
  private final RecurringExperiencesSection rootView;

  private RecurringExperiencesSectionBinding(@NonNull RecurringExperiencesSection rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecurringExperiencesSection getRoot() {
    return rootView;
  }

  @NonNull
  public static RecurringExperiencesSectionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RecurringExperiencesSectionBinding((RecurringExperiencesSection) rootView);
  }
}
