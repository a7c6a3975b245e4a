/*
 * Holds the container and title views of the horizontal restaurants layout. inflate attaches that
 * layout straight into the given parent and binds the parent itself as root, while bind can also
 * be called on an already inflated root. Both children must be found, or binding throws with the
 * missing view's resource name.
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

public final class RestaurantsSectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout restaurantsContainer;

  @NonNull
  public final TextView title;

  private RestaurantsSectionBinding(@NonNull View rootView,
      @NonNull LinearLayout restaurantsContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.restaurantsContainer = restaurantsContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RestaurantsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views join parent directly, so getRoot returns parent itself.
    inflater.inflate(R.layout.widget_horizontal_restaurants_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RestaurantsSectionBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // A null lookup breaks here with id left at the failed view; for example, a missing title
    // leaves id equal to R.id.title, so title is reported even though restaurantsContainer was
    // found.
    missingId: {
      id = R.id.restaurantsContainer;
      LinearLayout restaurantsContainer = ViewBindings.findChildViewById(rootView, id);
      if (restaurantsContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RestaurantsSectionBinding(rootView, restaurantsContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
