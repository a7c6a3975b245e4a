/*
 * Binds the phone_input layout by inflating it straight into a caller-supplied parent, then
 * looking up four children beneath that parent: a flag image, a PrefixEditText, a title and a
 * plain view. Unlike the other bindings here, the root it stores is the parent itself, so getRoot
 * returns the container passed to inflate and not a view from the layout.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.ui.account.view.PrefixEditText;

public final class PhoneInputBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final PrefixEditText phoneWithPrefix;

  @NonNull
  public final TextView title2;

  @NonNull
  public final View view18;

  private PhoneInputBinding(@NonNull View rootView, @NonNull ImageView flagImage,
      @NonNull PrefixEditText phoneWithPrefix, @NonNull TextView title2, @NonNull View view18) {
    this.rootView = rootView;
    this.flagImage = flagImage;
    this.phoneWithPrefix = phoneWithPrefix;
    this.title2 = title2;
    this.view18 = view18;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check enforces the NonNull contract at run time, because the two-argument inflate below
    // needs a parent to attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this LayoutInflater overload attaches the inflated views to parent
    // and returns parent. The result is therefore ignored, and bind searches under parent.
    inflater.inflate(R.layout.phone_input, parent);
    return bind(parent);
  }

  @NonNull
  public static PhoneInputBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order; the first null breaks out with id set to that view's ID,
    // and later views are not checked.
    missingId: {
      id = R.id.flag_image;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      id = R.id.phone_with_prefix;
      PrefixEditText phoneWithPrefix = ViewBindings.findChildViewById(rootView, id);
      if (phoneWithPrefix == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.view18;
      View view18 = ViewBindings.findChildViewById(rootView, id);
      if (view18 == null) {
        break missingId;
      }

      // rootView stays a plain View, since bind accepts any View here and never casts it.
      return new PhoneInputBinding(rootView, flagImage, phoneWithPrefix, title2, view18);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
