/*
 * Binds the input_view_layout layout into a caller-supplied parent, exposing an EditText under id
 * text, a TextView under id title and a view under id view16. inflate adds the layout's views to
 * parent and then binds against parent. bind returns a binding or throws NullPointerException
 * naming the first missing id, checking in the order text, title, view16.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;

public final class InputViewLayoutBinding implements ViewBinding {
  /**
   * The parent that received the layout's views, typed as plain View since this layout adds its
   * children to an existing container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText text;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View view16;

  private InputViewLayoutBinding(@NonNull View rootView, @NonNull EditText text,
      @NonNull TextView titleView, @NonNull View view16) {
    this.rootView = rootView;
    this.text = text;
    this.titleView = titleView;
    this.view16 = view16;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Rejects a null parent before inflating, because the views must be added to an existing
   * container. Repeated calls on one parent add repeated copies.
   */
  @NonNull
  public static InputViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.input_view_layout, parent);
    return bind(parent);
  }

  /**
   * If text is present but title is missing, id is R.id.title at the break, and view16 is never
   * looked up.
   */
  @NonNull
  public static InputViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.text;
      EditText text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.view16;
      View view16 = ViewBindings.findChildViewById(rootView, id);
      if (view16 == null) {
        break missingId;
      }

      // No cast is made, so the root can be any view type.
      return new InputViewLayoutBinding(rootView, text, titleView, view16);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
