/*
 * Binds one recurring experience item: a LinearLayout root with a book-now Button, an ImageView
 * and a title TextView. There is only the three-argument inflate, so every caller states a parent
 * and whether to attach. inflate always inflates detached, optionally adds the root, and then
 * binds it. bind checks book_now, image and title in that order and throws naming the first one
 * missing; otherwise it casts the root and returns.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;

/**
 * Holds the views of list_item_recurring_experience. Every field is required, so a layout variant
 * without one of them makes bind throw.
 */
public final class ListItemRecurringExperienceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Button found under id book_now; a plain TextView there fails at the lookup's cast.
   */
  @NonNull
  public final Button bookNow;

  /**
   * The ImageView under id image; nothing loads into it here.
   */
  @NonNull
  public final ImageView image;

  /**
   * The TextView under id title.
   */
  @NonNull
  public final TextView title;

  private ListItemRecurringExperienceBinding(@NonNull LinearLayout rootView,
      @NonNull Button bookNow, @NonNull ImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.bookNow = bookNow;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRecurringExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand below, so bind always receives the inflated
    // root itself rather than the parent.
    View root = inflater.inflate(R.layout.list_item_recurring_experience, parent, false);
    // With attachToParent true, parent must not be null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child is reported only once the root is already in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ListItemRecurringExperienceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out with id still set to the ID just tried, so the error names
    // exactly that view.
    missingId: {
      // Checked first, so an item missing all three views reports book_now.
      id = R.id.book_now;
      Button bookNow = ViewBindings.findChildViewById(rootView, id);
      if (bookNow == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ListItemRecurringExperienceBinding((LinearLayout) rootView, bookNow, image, title);
    }
    // Example: with book_now and image present but title absent, id is R.id.title and its name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
