package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;

/**
 * Binding for a view that is already inflated elsewhere; there is no inflate method, and it is
 * used as an included binding from FragmentCountrySelectorBinding.
 */
public final class SelectedCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countryNameText;

  @NonNull
  public final ImageView flagImage;

  private SelectedCountryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countryNameText, @NonNull ImageView flagImage) {
    this.rootView = rootView;
    this.countryNameText = countryNameText;
    this.flagImage = flagImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedCountryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.country_name;
      TextView countryNameText = ViewBindings.findChildViewById(rootView, id);
      if (countryNameText == null) {
        break missingId;
      }

      id = R.id.flag_img;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout.
      return new SelectedCountryBinding((LinearLayout) rootView, countryNameText, flagImage);
    }
    // id still holds the lookup that failed when control arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
