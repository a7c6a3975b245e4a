/*
 * Gives typed access to four children of widget_notes_section_layout placed inside a container the
 * caller supplies. inflate adds the layout's views directly to the parent and then binds against
 * the parent itself, so the parent becomes the binding's root. bind can also be called on any view
 * that already holds the children. Every field is non-null on a constructed binding, because bind
 * builds it only after all four lookups succeed.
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

public final class NotesSectionLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final View paddingView;

  @NonNull
  public final LinearLayout readMore;

  @NonNull
  public final TextView title;

  private NotesSectionLayoutBinding(@NonNull View rootView, @NonNull TextView contentText,
      @NonNull View paddingView, @NonNull LinearLayout readMore, @NonNull TextView title) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.paddingView = paddingView;
    this.readMore = readMore;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotesSectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null, which is why bind
    // receives parent rather than the view inflate returns.
    inflater.inflate(R.layout.widget_notes_section_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static NotesSectionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order contentText, paddingView, readMore, title; the first missing id is
    // reported and the later ones are never looked up.
    missingId: {
      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.paddingView;
      View paddingView = ViewBindings.findChildViewById(rootView, id);
      if (paddingView == null) {
        break missingId;
      }

      id = R.id.readMore;
      LinearLayout readMore = ViewBindings.findChildViewById(rootView, id);
      if (readMore == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new NotesSectionLayoutBinding(rootView, contentText, paddingView, readMore, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
