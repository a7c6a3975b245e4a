/*
 * Binds a layout whose root view is itself a CovidWidget, so covidWidget and getRoot return the
 * same object. inflate always inflates without attaching, then adds the view to parent only when
 * asked. bind casts the given root, throwing on null and failing on a view of any other type.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.ui.restaurant.info.widget.CovidWidget;

public final class WidgetCovidBinding implements ViewBinding {
  private final CovidWidget rootView;

  public final CovidWidget covidWidget;

  private WidgetCovidBinding(CovidWidget rootView, CovidWidget covidWidget) {
    this.rootView = rootView;
    this.covidWidget = covidWidget;
  }

  @Override
  public CovidWidget getRoot() {
    return rootView;
  }

  public static WidgetCovidBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated widget is not added to any view.
    return inflate(inflater, null, false);
  }

  public static WidgetCovidBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attachment is done separately below, so the inflated view is returned here and can be bound
    // either way.
    View root = inflater.inflate(R.layout.widget_covid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WidgetCovidBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CovidWidget covidWidget = (CovidWidget) rootView;

    return new WidgetCovidBinding((CovidWidget) rootView, covidWidget);
  }
}
