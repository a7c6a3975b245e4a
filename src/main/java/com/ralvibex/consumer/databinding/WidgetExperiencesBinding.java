/*
 * Wraps the widget_experiences layout, whose root is an ExperiencesSection, in a binding with no
 * child fields. Both inflate overloads inflate without attaching, add the root to parent only when
 * asked, and then call bind, which null-checks and casts the root.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.ui.restaurant.info.widget.experiences.ExperiencesSection;

public final class WidgetExperiencesBinding implements ViewBinding {
  @NonNull
  private final ExperiencesSection rootView;

  private WidgetExperiencesBinding(@NonNull ExperiencesSection rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ExperiencesSection getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetExperiencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetExperiencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_experiences, parent, false);
    if (attachToParent) {
      // Attaching happens only here, since the inflater was told not to attach; a null parent with
      // attachToParent set to true throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetExperiencesBinding bind(@NonNull View rootView) {
    // Needed because @NonNull is not checked at runtime and a cast of null would succeed silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Only the root's type is checked; it must be an ExperiencesSection, or a ClassCastException
    // is thrown.
    return new WidgetExperiencesBinding((ExperiencesSection) rootView);
  }
}
