/*
 * Binds the trip_advisor_card layout, whose root is a FrameLayout, to typed fields for a read-more
 * button, a rating image and four text views. Both inflate overloads end in bind, which finds each
 * child by id in a fixed order and builds the binding only when all six are present. Otherwise
 * bind throws NullPointerException with the resource name of the first id it could not find.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;

public final class TripAdvisorCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnReadMore;

  @NonNull
  public final ImageView ratingImg;

  @NonNull
  public final TextView reviewDate;

  @NonNull
  public final TextView reviewText;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userName;

  private TripAdvisorCardBinding(@NonNull FrameLayout rootView, @NonNull Button btnReadMore,
      @NonNull ImageView ratingImg, @NonNull TextView reviewDate, @NonNull TextView reviewText,
      @NonNull TextView title, @NonNull TextView userName) {
    this.rootView = rootView;
    this.btnReadMore = btnReadMore;
    this.ratingImg = ratingImg;
    this.reviewDate = reviewDate;
    this.reviewText = reviewText;
    this.title = title;
    this.userName = userName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripAdvisorCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripAdvisorCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the returned view is the card's own root, sized with layout
    // params from parent when one is given. Passing attachToParent as true with a null parent
    // fails in addView.
    View root = inflater.inflate(R.layout.trip_advisor_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripAdvisorCardBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. If both ratingImg and title are
      // absent, the error reports only ratingImg, and title is never looked up.
      id = R.id.btnReadMore;
      // The lookup returns a generic view type cast to Button on assignment, so a view with this
      // id of another type throws ClassCastException here rather than being reported as missing.
      Button btnReadMore = ViewBindings.findChildViewById(rootView, id);
      if (btnReadMore == null) {
        break missingId;
      }

      id = R.id.ratingImg;
      ImageView ratingImg = ViewBindings.findChildViewById(rootView, id);
      if (ratingImg == null) {
        break missingId;
      }

      id = R.id.reviewDate;
      TextView reviewDate = ViewBindings.findChildViewById(rootView, id);
      if (reviewDate == null) {
        break missingId;
      }

      id = R.id.reviewText;
      TextView reviewText = ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; the six children were already
      // checked to be non-null above.
      return new TripAdvisorCardBinding((FrameLayout) rootView, btnReadMore, ratingImg, reviewDate,
          reviewText, title, userName);
    }
    // At this point id holds the last id assigned before the break, which is the first missing one
    // in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
