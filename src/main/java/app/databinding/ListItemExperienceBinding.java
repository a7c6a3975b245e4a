package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;

/**
 * Binding for one experience list row; all four views are required.
 */
public final class ListItemExperienceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView startDateText;

  private ListItemExperienceBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView iconImage, @NonNull TextView nameText, @NonNull TextView startDateText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.startDateText = startDateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the row root and not parent.
    View root = inflater.inflate(R.layout.list_item_experience, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemExperienceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // A missing view fails here before name and start_date are checked, so only the first absent
      // id gets reported.
      id = R.id.imageView5;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.start_date;
      TextView startDateText = ViewBindings.findChildViewById(rootView, id);
      if (startDateText == null) {
        break missingId;
      }

      // The cast requires the row root to be a LinearLayout.
      return new ListItemExperienceBinding((LinearLayout) rootView, imageView, iconImage, nameText,
          startDateText);
    }
    // Reached only by break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
