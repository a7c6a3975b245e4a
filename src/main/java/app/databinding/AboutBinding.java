package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;

/**
 * Binding for R.layout.fragment_about: six button rows, a version label and six separators, all
 * required.
 */
public final class AboutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout blogButton;

  @NonNull
  public final LinearLayout facebookButton;

  @NonNull
  public final LinearLayout instagramButton;

  @NonNull
  public final LinearLayout rateButton;

  @NonNull
  public final LinearLayout shareButton;

  @NonNull
  public final LinearLayout storyButton;

  @NonNull
  public final TextView versionName;

  /**
   * The separators are bound to ids view10 to view15; a missing one fails bind even though they
   * only divide rows.
   */
  @NonNull
  public final View separator10;

  @NonNull
  public final View separator11;

  @NonNull
  public final View separator12;

  @NonNull
  public final View separator13;

  @NonNull
  public final View separator14;

  @NonNull
  public final View separator15;

  private AboutBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout blogButton,
      @NonNull LinearLayout facebookButton, @NonNull LinearLayout instagramButton,
      @NonNull LinearLayout rateButton, @NonNull LinearLayout shareButton,
      @NonNull LinearLayout storyButton, @NonNull TextView versionName,
      @NonNull View separator10, @NonNull View separator11, @NonNull View separator12,
      @NonNull View separator13, @NonNull View separator14, @NonNull View separator15) {
    this.rootView = rootView;
    this.blogButton = blogButton;
    this.facebookButton = facebookButton;
    this.instagramButton = instagramButton;
    this.rateButton = rateButton;
    this.shareButton = shareButton;
    this.storyButton = storyButton;
    this.versionName = versionName;
    this.separator10 = separator10;
    this.separator11 = separator11;
    this.separator12 = separator12;
    this.separator13 = separator13;
    this.separator14 = separator14;
    this.separator15 = separator15;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated detached; attachToParent decides afterwards whether the root is added to
    // parent.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, so the error names the first missing id even if several are
    // gone.
    missingId: {
      // Field names differ from layout ids, for example blogButton comes from btnBlog; renaming
      // either side needs this file changed too.
      id = R.id.btnBlog;
      LinearLayout blogButton = ViewBindings.findChildViewById(rootView, id);
      if (blogButton == null) {
        break missingId;
      }

      id = R.id.btnFacebook;
      LinearLayout facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.btnInstagram;
      LinearLayout instagramButton = ViewBindings.findChildViewById(rootView, id);
      if (instagramButton == null) {
        break missingId;
      }

      id = R.id.btnRate;
      LinearLayout rateButton = ViewBindings.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      id = R.id.btnShare;
      LinearLayout shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.btnStory;
      LinearLayout storyButton = ViewBindings.findChildViewById(rootView, id);
      if (storyButton == null) {
        break missingId;
      }

      id = R.id.versionName;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      id = R.id.view10;
      View separator10 = ViewBindings.findChildViewById(rootView, id);
      if (separator10 == null) {
        break missingId;
      }

      id = R.id.view11;
      View separator11 = ViewBindings.findChildViewById(rootView, id);
      if (separator11 == null) {
        break missingId;
      }

      id = R.id.view12;
      View separator12 = ViewBindings.findChildViewById(rootView, id);
      if (separator12 == null) {
        break missingId;
      }

      id = R.id.view13;
      View separator13 = ViewBindings.findChildViewById(rootView, id);
      if (separator13 == null) {
        break missingId;
      }

      id = R.id.view14;
      View separator14 = ViewBindings.findChildViewById(rootView, id);
      if (separator14 == null) {
        break missingId;
      }

      id = R.id.view15;
      View separator15 = ViewBindings.findChildViewById(rootView, id);
      if (separator15 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a NestedScrollView.
      return new AboutBinding((NestedScrollView) rootView, blogButton, facebookButton,
          instagramButton, rateButton, shareButton, storyButton, versionName, separator10,
          separator11, separator12, separator13, separator14, separator15);
    }
    // The message carries the full resource name of the id that broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
