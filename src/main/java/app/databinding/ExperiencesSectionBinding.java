/*
 * Wraps a root view that is itself an ExperiencesSection and returns it typed as the binding's
 * root; no child views are looked up.
 */
package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.ralvibex.consumer.ui.restaurant.info.widget.experiences.ExperiencesSection;

public final class ExperiencesSectionBinding implements ViewBinding {
  private final ExperiencesSection rootView;

  private ExperiencesSectionBinding(ExperiencesSection rootView) {
    this.rootView = rootView;
  }

  @Override
  public ExperiencesSection getRoot() {
    return rootView;
  }

  public static ExperiencesSectionBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A null root fails above with a named NullPointerException, while a root of another type
    // throws ClassCastException on this cast.
    return new ExperiencesSectionBinding((ExperiencesSection) rootView);
  }
}
