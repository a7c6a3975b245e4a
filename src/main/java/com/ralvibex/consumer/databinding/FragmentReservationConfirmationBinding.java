/*
 * Wraps the reservation confirmation layout in one object with fifteen typed fields. inflate
 * builds the tree and hands the root to bind. bind resolves every child by id in field order and
 * throws a NullPointerException on the first id not found. Otherwise it casts the root to
 * LinearLayout and passes all fifteen views to the private constructor. The fields are final and
 * public, so callers change the views through these references and never look them up again.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;

/**
 * Holds the reservation confirmation views; all fifteen children are required, including the
 * payment and share sections.
 */
public final class FragmentReservationConfirmationBinding implements ViewBinding {
  /**
   * Holds the cast root, which getRoot returns as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCalendar;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final TextView btnInstagram;

  @NonNull
  public final TextView btnWhatsApp;

  /**
   * Found under R.id.button_pay, so the underscore id and the camel-case field differ in spelling.
   */
  @NonNull
  public final TextView buttonPay;

  @NonNull
  public final TextView confirmationText;

  @NonNull
  public final TextView confirmationTitle;

  /**
   * Found under container_confirmation_text; bind finds each id anywhere under the root and does
   * not check which views contain the others.
   */
  @NonNull
  public final LinearLayout containerConfirmationText;

  @NonNull
  public final LinearLayout containerPaymentText;

  @NonNull
  public final ImageView reservationIcon;

  @NonNull
  public final TextView reservationReceivedInfo;

  @NonNull
  public final TextView restaurantName;

  @NonNull
  public final LinearLayout shareButtons;

  @NonNull
  public final TextView textPaymentInfo;

  @NonNull
  public final TextView textReservationDetails;

  /**
   * Private and called only from bind with fifteen non-null views, assigned in the same order as
   * the parameters.
   */
  private FragmentReservationConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCalendar, @NonNull TextView btnDone, @NonNull TextView btnInstagram,
      @NonNull TextView btnWhatsApp, @NonNull TextView buttonPay,
      @NonNull TextView confirmationText, @NonNull TextView confirmationTitle,
      @NonNull LinearLayout containerConfirmationText, @NonNull LinearLayout containerPaymentText,
      @NonNull ImageView reservationIcon, @NonNull TextView reservationReceivedInfo,
      @NonNull TextView restaurantName, @NonNull LinearLayout shareButtons,
      @NonNull TextView textPaymentInfo, @NonNull TextView textReservationDetails) {
    this.rootView = rootView;
    this.btnCalendar = btnCalendar;
    this.btnDone = btnDone;
    this.btnInstagram = btnInstagram;
    this.btnWhatsApp = btnWhatsApp;
    this.buttonPay = buttonPay;
    this.confirmationText = confirmationText;
    this.confirmationTitle = confirmationTitle;
    this.containerConfirmationText = containerConfirmationText;
    this.containerPaymentText = containerPaymentText;
    this.reservationIcon = reservationIcon;
    this.reservationReceivedInfo = reservationReceivedInfo;
    this.restaurantName = restaurantName;
    this.shareButtons = shareButtons;
    this.textPaymentInfo = textPaymentInfo;
    this.textReservationDetails = textReservationDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root has no container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind sees the layout root; parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_reservation_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id can throw while the root is already attached.
    return bind(root);
  }

  @NonNull
  public static FragmentReservationConfirmationBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Lookups run in field order, so with several ids missing only the first, btnCalendar onward,
    // is reported.
    missingId: {
      // findChildViewById returns null when nothing under the root has this id, which ends the
      // block with id unchanged.
      id = R.id.btnCalendar;
      TextView btnCalendar = ViewBindings.findChildViewById(rootView, id);
      if (btnCalendar == null) {
        break missingId;
      }

      id = R.id.btnDone;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnInstagram;
      TextView btnInstagram = ViewBindings.findChildViewById(rootView, id);
      if (btnInstagram == null) {
        break missingId;
      }

      id = R.id.btnWhatsApp;
      TextView btnWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsApp == null) {
        break missingId;
      }

      // Id names mix styles, such as button_pay against btnDone; field names are the camel-case
      // form of each id.
      id = R.id.button_pay;
      TextView buttonPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPay == null) {
        break missingId;
      }

      id = R.id.confirmationText;
      TextView confirmationText = ViewBindings.findChildViewById(rootView, id);
      if (confirmationText == null) {
        break missingId;
      }

      id = R.id.confirmationTitle;
      TextView confirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmationTitle == null) {
        break missingId;
      }

      id = R.id.container_confirmation_text;
      LinearLayout containerConfirmationText = ViewBindings.findChildViewById(rootView, id);
      if (containerConfirmationText == null) {
        break missingId;
      }

      // If this id is absent, the block exits here and reservationIcon through
      // textReservationDetails are never searched, even if present.
      id = R.id.container_payment_text;
      LinearLayout containerPaymentText = ViewBindings.findChildViewById(rootView, id);
      if (containerPaymentText == null) {
        break missingId;
      }

      id = R.id.reservationIcon;
      ImageView reservationIcon = ViewBindings.findChildViewById(rootView, id);
      if (reservationIcon == null) {
        break missingId;
      }

      id = R.id.reservationReceivedInfo;
      TextView reservationReceivedInfo = ViewBindings.findChildViewById(rootView, id);
      if (reservationReceivedInfo == null) {
        break missingId;
      }

      id = R.id.restaurantName;
      TextView restaurantName = ViewBindings.findChildViewById(rootView, id);
      if (restaurantName == null) {
        break missingId;
      }

      // A LinearLayout is expected here. Any other view class under this id throws
      // ClassCastException on assignment rather than breaking out.
      id = R.id.shareButtons;
      LinearLayout shareButtons = ViewBindings.findChildViewById(rootView, id);
      if (shareButtons == null) {
        break missingId;
      }

      id = R.id.text_payment_info;
      TextView textPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentInfo == null) {
        break missingId;
      }

      // Last lookup; reaching the return means all fifteen ids were found with the expected types.
      id = R.id.text_reservation_details;
      TextView textReservationDetails = ViewBindings.findChildViewById(rootView, id);
      if (textReservationDetails == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after all fifteen lookups have
      // passed.
      return new FragmentReservationConfirmationBinding((LinearLayout) rootView, btnCalendar,
          btnDone, btnInstagram, btnWhatsApp, buttonPay, confirmationText, confirmationTitle,
          containerConfirmationText, containerPaymentText, reservationIcon, reservationReceivedInfo,
          restaurantName, shareButtons, textPaymentInfo, textReservationDetails);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown for every missing view, with the resource name appended to a
    // fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
