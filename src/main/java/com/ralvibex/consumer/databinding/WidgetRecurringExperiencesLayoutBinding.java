/*
 * Binds the widget_recurring_experiences_layout views after they are placed directly inside a
 * caller-supplied parent, which the binding keeps as its root. inflate attaches the layout's views
 * to parent and binds parent; bind resolves four required children, including an
 * ExperiencesListView, and throws naming the first that cannot be found.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.ui.restaurant.info.widget.experiences.ExperiencesListView;

public final class WidgetRecurringExperiencesLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ExperiencesListView experiencesList;

  @NonNull
  public final LinearLayout showMore;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final View view6;

  private WidgetRecurringExperiencesLayoutBinding(@NonNull View rootView,
      @NonNull ExperiencesListView experiencesList, @NonNull LinearLayout showMore,
      @NonNull TextView textView1, @NonNull View view6) {
    this.rootView = rootView;
    this.experiencesList = experiencesList;
    this.showMore = showMore;
    this.textView1 = textView1;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRecurringExperiencesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // Attaching makes the layout's views children of parent, which is why parent rather than a new
    // view is bound next; this needs a non-null parent, hence the check above.
    inflater.inflate(R.layout.widget_recurring_experiences_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetRecurringExperiencesLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order experiences_list, show_more, textView1, view6, each setting id
    // first, so after a break id holds the first missing one; with both show_more and view6 absent
    // the message names show_more.
    missingId: {
      id = R.id.experiences_list;
      ExperiencesListView experiencesList = ViewBindings.findChildViewById(rootView, id);
      if (experiencesList == null) {
        break missingId;
      }

      id = R.id.show_more;
      LinearLayout showMore = ViewBindings.findChildViewById(rootView, id);
      if (showMore == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      return new WidgetRecurringExperiencesLayoutBinding((View) rootView, experiencesList, showMore, textView1, view6);
    }
    // getResourceName turns the numeric id into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
