/*
 * Binds the widget_recurring_experiences_layout layout, whose views are added straight into a
 * caller-supplied parent. That parent then acts as the binding's root. inflate attaches the
 * layout's children to parent and then calls bind on parent. bind looks up the experiences list,
 * the show_more container, the textView1 text and the view6 view, and throws NullPointerException
 * naming the first id it cannot find.
 */
package app.databinding;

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

public final class WidgetRecurringExperiencesBinding implements ViewBinding {
  /**
   * The parent passed to inflate, or whatever view bind received. It is typed as plain View
   * because this layout has no root of its own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ExperiencesListView experiencesList;

  @NonNull
  public final LinearLayout showMoreLayout;

  @NonNull
  public final TextView showMoreText;

  @NonNull
  public final View divider;

  private WidgetRecurringExperiencesBinding(@NonNull View rootView,
      @NonNull ExperiencesListView experiencesList, @NonNull LinearLayout showMoreLayout,
      @NonNull TextView showMoreText, @NonNull View divider) {
    this.rootView = rootView;
    this.experiencesList = experiencesList;
    this.showMoreLayout = showMoreLayout;
    this.showMoreText = showMoreText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required: the two-argument inflate with a non-null root adds the layout's views to
   * it. Each call therefore adds another set of these views to the same parent.
   */
  @NonNull
  public static WidgetRecurringExperiencesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_recurring_experiences_layout, parent);
    // The children now live directly under parent, so parent is what bind must search.
    return bind(parent);
  }

  /**
   * Lookups run in the order experiences_list, show_more, textView1, view6. The first one missing
   * decides the id in the exception message.
   */
  @NonNull
  public static WidgetRecurringExperiencesBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.experiences_list;
      ExperiencesListView experiencesList = ViewBindings.findChildViewById(rootView, id);
      if (experiencesList == null) {
        break missingId;
      }

      id = R.id.show_more;
      LinearLayout showMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (showMoreLayout == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView showMoreText = ViewBindings.findChildViewById(rootView, id);
      if (showMoreText == null) {
        break missingId;
      }

      id = R.id.view6;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // No cast is made, so any view type is accepted as the root.
      return new WidgetRecurringExperiencesBinding(rootView, experiencesList, showMoreLayout,
          showMoreText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
