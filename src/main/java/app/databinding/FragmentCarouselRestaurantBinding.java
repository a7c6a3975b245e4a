/*
 * Binds the fragment_carousel_restaurant layout, whose root is a FrameLayout, to typed fields for
 * a description text, an image and a name text. inflate builds the tree and hands the root to
 * bind. bind checks each child in turn and either constructs the binding or throws
 * NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;

public final class FragmentCarouselRestaurantBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameText;

  private FragmentCarouselRestaurantBinding(@NonNull FrameLayout rootView,
      @NonNull TextView descriptionText, @NonNull ImageView imageView, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.imageView = imageView;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists here. Inflation always passes false for attachment, and
   * attachment is done afterwards by addView, which needs a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static FragmentCarouselRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_carousel_restaurant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order description, image, name. If description exists but image does not,
   * the break leaves id at R.id.image, and the exception names image even if name is also missing.
   */
  @NonNull
  public static FragmentCarouselRestaurantBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; a different root type fails here
      // with ClassCastException.
      return new FragmentCarouselRestaurantBinding((FrameLayout) rootView, descriptionText,
          imageView, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
