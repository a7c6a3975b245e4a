/*
 * Holds typed references to the views of the experiences widget layout so callers avoid repeated
 * id lookups. Callers either inflate the layout into a parent, which then becomes the root, or
 * bind an already inflated root. Both paths end in bind, which looks up each required child and
 * builds the holder through the private constructor. If any child is absent, binding stops with an
 * exception naming that view's id.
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

public final class ExperiencesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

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

  /**
   * Private, so instances come from bind, which passes only views it has already found.
   */
  private ExperiencesBinding(@NonNull View rootView,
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
  public static ExperiencesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at runtime, so this check fails early with the
    // argument's name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is attached straight into parent, so parent itself is what bind receives as root
    // and what getRoot later returns.
    inflater.inflate(R.layout.widget_experiences_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ExperiencesBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block and skips the return, with id still holding the
    // failing id; for example, a missing show_more leaves id at R.id.show_more.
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

      return new ExperiencesBinding(rootView, experiencesList, showMore, textView1, textView4,
          view7);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
