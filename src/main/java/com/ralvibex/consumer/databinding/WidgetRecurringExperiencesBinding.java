/*
 * Binds the widget_recurring_experiences layout, whose root is a RecurringExperiencesSection with
 * no separately bound children. Both inflate overloads route through bind, which only null-checks
 * and casts the root.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.ui.restaurant.info.widget.recurring_exp.RecurringExperiencesSection;

public final class WidgetRecurringExperiencesBinding implements ViewBinding {
  @NonNull
  private final RecurringExperiencesSection rootView;

  private WidgetRecurringExperiencesBinding(@NonNull RecurringExperiencesSection rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecurringExperiencesSection getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRecurringExperiencesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflated root gets no parent-derived layout parameters and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRecurringExperiencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent just supplies layout parameters; attachToParent true
    // then adds it via addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_recurring_experiences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRecurringExperiencesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException instead of producing a binding.
    return new WidgetRecurringExperiencesBinding((RecurringExperiencesSection) rootView);
  }
}
