/*
 * Binds the widget_experiences_layout views after they have been inflated into a caller's
 * container: an experiences list, a show-more row, two text views and a plain view. inflate adds
 * the layout's views to the required parent and binds that parent. bind looks up the five ids in
 * order and throws NullPointerException with the name of the first missing one.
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

public final class WidgetExperiencesLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Found under the id experiences_list, and show_more maps to showMore the same way, so search
   * the layout for the underscored ids.
   */
  @NonNull
  public final ExperiencesListView experiencesList;

  @NonNull
  public final LinearLayout showMore;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final View view7;

  private WidgetExperiencesLayoutBinding(@NonNull View rootView,
      @NonNull ExperiencesListView experiencesList, @NonNull LinearLayout showMore,
      @NonNull TextView textView1, @NonNull TextView textView4, @NonNull View view7) {
    this.rootView = rootView;
    this.experiencesList = experiencesList;
    this.showMore = showMore;
    this.textView1 = textView1;
    this.textView4 = textView4;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetExperiencesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required, since the layout's views go straight into it and it becomes the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this overload attaches the layout's views to parent and returns
    // parent, so the result is not kept.
    inflater.inflate(R.layout.widget_experiences_layout, parent);
    // getRoot will therefore return the caller's container; calling this again on the same parent
    // adds the views a second time.
    return bind(parent);
  }

  @NonNull
  public static WidgetExperiencesLayoutBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.experiences_list;
      // The found view is cast to ExperiencesListView on assignment, so a view with this id of a
      // different class fails with ClassCastException rather than the missing-view error.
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

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      return new WidgetExperiencesLayoutBinding(rootView, experiencesList, showMore, textView1,
          textView4, view7);
    }
    // id is the first of experiences_list, show_more, textView1, textView4 and view7 that was not
    // found, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
