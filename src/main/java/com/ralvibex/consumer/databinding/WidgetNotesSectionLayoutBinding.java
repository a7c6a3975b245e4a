/*
 * Binds the widget_notes_section_layout views once they sit directly inside a caller-supplied
 * parent, which becomes the binding's root. inflate adds the layout's views to parent and then
 * binds parent; bind looks up four required children by id and fails on the first one absent, so
 * it can also bind a parent filled by other means.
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

public final class WidgetNotesSectionLayoutBinding implements ViewBinding {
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

  private WidgetNotesSectionLayoutBinding(@NonNull View rootView, @NonNull TextView contentText,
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
  public static WidgetNotesSectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // This inflate overload attaches to parent, so the layout's views land inside it and parent,
    // not a separately inflated view, is handed to bind.
    inflater.inflate(R.layout.widget_notes_section_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetNotesSectionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out leaves id naming the view that
    // was not found; e.g. if readMore is missing the search stops there and title is never
    // checked.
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

      return new WidgetNotesSectionLayoutBinding((View) rootView, contentText, paddingView,
          readMore, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
