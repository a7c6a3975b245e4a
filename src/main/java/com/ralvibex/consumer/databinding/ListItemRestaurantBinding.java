/*
 * Binds the restaurant list row to typed view references. inflate inflates the row layout
 * detached, attaches it to the parent on request and passes the root to bind. bind fetches
 * thirteen children by ID in a fixed order and reuses the root itself as rootFrame. It then either
 * returns a holder whose fields are all non-null or throws naming the first missing ID. Callers
 * fill the row through the public final fields and use getRoot as the item view.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;

/**
 * Holds the views of list_item_restaurant. btnBookNow is bound from R.id.btnBookNow, and
 * rootFrame is the root view itself.
 */
public final class ListItemRestaurantBinding implements ViewBinding {
  /**
   * Same object as rootFrame; kept private and exposed through getRoot as ViewBinding requires.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed TextView, so the layout widget with this ID must be a TextView or a subclass; a Button
   * qualifies because Button extends TextView.
   */
  @NonNull
  public final TextView btnBookNow;

  @NonNull
  public final LinearLayout covidTag;

  @NonNull
  public final TextView dealIcon;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final LinearLayout layoutText;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final TextView reviewText;

  @NonNull
  public final TextView textNearMe;

  @NonNull
  public final TextView textViewCuisine;

  @NonNull
  public final TextView textViewLocation;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewRestaurantName;

  @NonNull
  public final View view5;

  private ListItemRestaurantBinding(@NonNull FrameLayout rootView, @NonNull TextView btnBookNow,
      @NonNull LinearLayout covidTag, @NonNull TextView dealIcon, @NonNull ImageView imageView,
      @NonNull ImageView imageView13, @NonNull LinearLayout layoutText,
      @NonNull FrameLayout rootFrame, @NonNull TextView reviewText, @NonNull TextView textNearMe,
      @NonNull TextView textViewCuisine, @NonNull TextView textViewLocation,
      @NonNull TextView textViewPrice, @NonNull TextView textViewRestaurantName,
      @NonNull View view5) {
    this.rootView = rootView;
    this.btnBookNow = btnBookNow;
    this.covidTag = covidTag;
    this.dealIcon = dealIcon;
    this.imageView = imageView;
    this.imageView13 = imageView13;
    this.layoutText = layoutText;
    this.rootFrame = rootFrame;
    this.reviewText = reviewText;
    this.textNearMe = textNearMe;
    this.textViewCuisine = textViewCuisine;
    this.textViewLocation = textViewLocation;
    this.textViewPrice = textViewPrice;
    this.textViewRestaurantName = textViewRestaurantName;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so bind sees the item root. It is attached afterwards only on
    // request.
    View root = inflater.inflate(R.layout.list_item_restaurant, parent, false);
    // Passing attachToParent true with a null parent throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works on root whether or not it was added to parent, because it only searches below
    // root.
    return bind(root);
  }

  @NonNull
  public static ListItemRestaurantBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id tracks the lookup in progress, so the error names the first missing view in this order.
    missingId: {
      id = R.id.btnBookNow;
      // The field is named after the ID looked up; renaming the ID in the layout needs this file
      // changed too.
      TextView btnBookNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBookNow == null) {
        break missingId;
      }

      id = R.id.covidTag;
      // covidTag is required like every other child, so layouts that drop it make bind throw.
      LinearLayout covidTag = ViewBindings.findChildViewById(rootView, id);
      if (covidTag == null) {
        break missingId;
      }

      id = R.id.dealIcon;
      TextView dealIcon = ViewBindings.findChildViewById(rootView, id);
      if (dealIcon == null) {
        break missingId;
      }

      // imageView and imageView13 share a type, so swapping their IDs in the layout would still
      // bind without error but put each image in the other's place.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.layoutText;
      LinearLayout layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      // rootFrame needs no lookup: it is the same object as rootView and as getRoot.
      FrameLayout rootFrame = (FrameLayout) rootView;

      // The lookups resume after rootFrame, so a missing reviewText is reported only when every
      // earlier ID, btnBookNow through layoutText, was found.
      id = R.id.reviewText;
      TextView reviewText = ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      id = R.id.textNearMe;
      TextView textNearMe = ViewBindings.findChildViewById(rootView, id);
      if (textNearMe == null) {
        break missingId;
      }

      id = R.id.textViewCuisine;
      TextView textViewCuisine = ViewBindings.findChildViewById(rootView, id);
      if (textViewCuisine == null) {
        break missingId;
      }

      id = R.id.textViewLocation;
      TextView textViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (textViewLocation == null) {
        break missingId;
      }

      id = R.id.textViewPrice;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.textViewRestaurantName;
      TextView textViewRestaurantName = ViewBindings.findChildViewById(rootView, id);
      if (textViewRestaurantName == null) {
        break missingId;
      }

      id = R.id.view5;
      // view5 is typed as plain View, so any widget with this ID satisfies it.
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout for both the cast here and the rootFrame cast.
      return new ListItemRestaurantBinding((FrameLayout) rootView, btnBookNow, covidTag, dealIcon,
          imageView, imageView13, layoutText, rootFrame, reviewText, textNearMe, textViewCuisine,
          textViewLocation, textViewPrice, textViewRestaurantName, view5);
    }
    // id still holds the last ID tried; if dealIcon is absent, for example, the lookups stop there
    // and the message names dealIcon even when later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial holder escapes, so inflate throws as well; when attachToParent was true, the row
    // has already been added to parent by then.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
