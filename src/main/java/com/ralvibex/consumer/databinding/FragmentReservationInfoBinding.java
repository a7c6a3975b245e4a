/*
 * Wraps the reservation info screen layout: inflate creates the tree and bind finds each child by
 * id in field order. One child is an included layout. For it, bind finds the included root as a
 * plain View and passes that view to ReservationInfoListItemsBinding.bind, keeping the nested
 * binding instead of a view. The first plain id not found makes bind throw a NullPointerException
 * naming it. When every lookup succeeds, the root is cast to RelativeLayout and all results go to
 * the private constructor.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;

/**
 * Binding for R.layout.fragment_reservation_info; every field is resolved once in bind and never
 * reassigned, so it stays valid only as long as the inflated view tree is kept.
 */
public final class FragmentReservationInfoBinding implements ViewBinding {
  /**
   * Holds the root after the RelativeLayout cast, and getRoot returns it with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ImageView imageViewPhoto;

  @NonNull
  public final NestedScrollView mainScroll;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView reservationDetails;

  /**
   * Nested binding for an included layout, built from the view found under R.id.reservation_info
   * rather than a plain view.
   */
  @NonNull
  public final ReservationInfoListItemsBinding reservationInfo;

  @NonNull
  public final TextView restaurantName;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private and called only from bind, once every plain lookup and the nested bind have succeeded,
   * so every field is non-null.
   */
  private FragmentReservationInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout imageContainer, @NonNull ImageView imageViewPhoto,
      @NonNull NestedScrollView mainScroll, @NonNull ProgressBar progressBar,
      @NonNull TextView reservationDetails,
      @NonNull ReservationInfoListItemsBinding reservationInfo, @NonNull TextView restaurantName,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imageContainer = imageContainer;
    this.imageViewPhoto = imageViewPhoto;
    this.mainScroll = mainScroll;
    this.progressBar = progressBar;
    this.reservationDetails = reservationDetails;
    this.reservationInfo = reservationInfo;
    this.restaurantName = restaurantName;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params from the root tag are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; attaching happens separately below so the parent is used only for
    // layout params.
    View root = inflater.inflate(R.layout.fragment_reservation_info, parent, false);
    if (attachToParent) {
      // parent is @Nullable, so passing attachToParent true with a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    // bind runs on the detached or freshly attached root alike; a failure after addView leaves the
    // root in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentReservationInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding the missing view's id; only
    // a full success returns.
    missingId: {
      // If imageContainer is missing, the block exits with R.id.imageContainer and none of the
      // seven later lookups runs.
      id = R.id.imageContainer;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.imageViewPhoto;
      ImageView imageViewPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPhoto == null) {
        break missingId;
      }

      id = R.id.mainScroll;
      NestedScrollView mainScroll = ViewBindings.findChildViewById(rootView, id);
      if (mainScroll == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reservationDetails;
      TextView reservationDetails = ViewBindings.findChildViewById(rootView, id);
      if (reservationDetails == null) {
        break missingId;
      }

      id = R.id.reservation_info;
      // Typed as View rather than a widget, because the result is not stored; it only feeds the
      // nested bind.
      View reservationInfo = ViewBindings.findChildViewById(rootView, id);
      if (reservationInfo == null) {
        break missingId;
      }
      // The included layout is bound only after its root is found; a missing child inside it fails
      // in that nested bind.
      ReservationInfoListItemsBinding binding_reservationInfo = ReservationInfoListItemsBinding.bind(reservationInfo);

      // Runs only after the nested bind has returned, so an exception from that bind stops bind
      // before restaurantName and toolbar are searched.
      id = R.id.restaurantName;
      TextView restaurantName = ViewBindings.findChildViewById(rootView, id);
      if (restaurantName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentReservationInfoBinding((RelativeLayout) rootView, imageContainer,
          imageViewPhoto, mainScroll, progressBar, reservationDetails, binding_reservationInfo,
          restaurantName, toolbar);
    }
    // getResourceName reports the id as package:type/name, for example a missing toolbar as its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // This path is reached only by a break from a plain lookup; exceptions from the nested bind
    // propagate without passing here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
