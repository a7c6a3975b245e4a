/*
 * Binds the reservation row layout to typed view references. inflate inflates the layout detached,
 * adds it to the parent only on request and hands the root to bind. bind looks up the six required
 * children below the root one by one, and either builds the holder or throws naming the first
 * absent ID. getRoot returns the FrameLayout root the holder was built from, which is the view a
 * list shows for the row.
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
 * Holds the views of list_item_reservation. Field names are camelCase, while the resource IDs use
 * underscores, for example reservation_info.
 */
public final class ListItemReservationBinding implements ViewBinding {
  /**
   * The row root, reached only through getRoot; because it is declared as FrameLayout, bind has to
   * cast the root it is given.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutText;

  @NonNull
  public final TextView reservationInfo;

  @NonNull
  public final ImageView restaurantImage;

  @NonNull
  public final TextView restaurantName;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusInfo;

  /**
   * Private so that instances come only from bind, after every child has been found non-null.
   */
  private ListItemReservationBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutText, @NonNull TextView reservationInfo,
      @NonNull ImageView restaurantImage, @NonNull TextView restaurantName,
      @NonNull ImageView statusIcon, @NonNull TextView statusInfo) {
    this.rootView = rootView;
    this.layoutText = layoutText;
    this.reservationInfo = reservationInfo;
    this.restaurantImage = restaurantImage;
    this.restaurantName = restaurantName;
    this.statusIcon = statusIcon;
    this.statusInfo = statusInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that bind works on the row root. It is attached below only
    // when asked.
    View root = inflater.inflate(R.layout.list_item_reservation, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the view was added, since its lookups search below root and never
    // below parent.
    return bind(root);
  }

  @NonNull
  public static ListItemReservationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups go in declaration order, and the first absent ID is the one reported.
    missingId: {
      id = R.id.layoutText;
      // findChildViewById searches the root's descendants but skips the root itself, so a child
      // nested inside layoutText is still found while the root's own ID never matches.
      LinearLayout layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.reservation_info;
      TextView reservationInfo = ViewBindings.findChildViewById(rootView, id);
      if (reservationInfo == null) {
        break missingId;
      }

      id = R.id.restaurant_image;
      ImageView restaurantImage = ViewBindings.findChildViewById(rootView, id);
      if (restaurantImage == null) {
        break missingId;
      }

      id = R.id.restaurant_name;
      TextView restaurantName = ViewBindings.findChildViewById(rootView, id);
      if (restaurantName == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.status_info;
      TextView statusInfo = ViewBindings.findChildViewById(rootView, id);
      if (statusInfo == null) {
        break missingId;
      }

      // The row root must stay a FrameLayout, or this cast throws.
      return new ListItemReservationBinding((FrameLayout) rootView, layoutText, reservationInfo,
          restaurantImage, restaurantName, statusIcon, statusInfo);
    }
    // Reached only through a break, so id holds the ID that failed; getResourceName turns it into
    // a package:type/entry name and throws Resources.NotFoundException if the ID is not in the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without status_info, for example, yields a message ending in id/status_info,
    // because every earlier lookup succeeded and id was last set to R.id.status_info.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
