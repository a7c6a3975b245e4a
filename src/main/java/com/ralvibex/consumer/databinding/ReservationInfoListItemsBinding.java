/*
 * Binds the reservation_info_list_items layout: a LinearLayout root holding eight btn* containers,
 * nine ic* images, a reservationId text, four status views, eight txt* texts and two plain views.
 * Inflation goes through bind, which looks up all 32 children by ID in alphabetical order of their
 * field names. It builds the binding only when every one is found. A single missing ID stops the
 * scan and raises a NullPointerException naming that ID, so callers can rely on every public field
 * being non-null. All fields are final and set once in the private constructor.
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

public final class ReservationInfoListItemsBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The btn* fields are typed as LinearLayout containers rather than Button widgets, so any
   * listener is attached to the container view.
   */
  @NonNull
  public final LinearLayout btnAddress;

  @NonNull
  public final LinearLayout btnBookAgain;

  @NonNull
  public final LinearLayout btnCall;

  @NonNull
  public final LinearLayout btnCancelReservation;

  @NonNull
  public final LinearLayout btnEditReservation;

  @NonNull
  public final LinearLayout btnRestMenu;

  @NonNull
  public final LinearLayout btnRestProfile;

  @NonNull
  public final LinearLayout btnUber;

  /**
   * The ic* fields are ImageViews, one per ID from ic_book through ic_uber; icRestIcon and
   * icRestIcon2 come from two separate IDs.
   */
  @NonNull
  public final ImageView icBook;

  @NonNull
  public final ImageView icCall;

  @NonNull
  public final ImageView icCencel;

  @NonNull
  public final ImageView icEdit;

  @NonNull
  public final ImageView icMapPin;

  @NonNull
  public final ImageView icMenu;

  @NonNull
  public final ImageView icRestIcon;

  @NonNull
  public final ImageView icRestIcon2;

  @NonNull
  public final ImageView icUber;

  @NonNull
  public final TextView reservationId;

  /**
   * statusBcg is a LinearLayout, statusIcon and statusInfo are ImageViews and statusTitle is a
   * TextView. Each of the four is looked up on its own, and none is derived from another.
   */
  @NonNull
  public final LinearLayout statusBcg;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ImageView statusInfo;

  @NonNull
  public final TextView statusTitle;

  /**
   * The txt* fields are TextViews; txtPhone has no btn* or ic* field with a matching name.
   */
  @NonNull
  public final TextView txtAddressPrimary;

  @NonNull
  public final TextView txtBook;

  @NonNull
  public final TextView txtCall;

  @NonNull
  public final TextView txtEdit;

  @NonNull
  public final TextView txtMenuPrimary;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtRestaurantProfile;

  @NonNull
  public final TextView txtUber;

  /**
   * view8 and view9 are typed only as View, so callers needing a subclass must cast.
   */
  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  /**
   * Private so that instances come only from bind, which passes all 33 arguments non-null; the
   * argument order matches the field declarations.
   */
  private ReservationInfoListItemsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAddress, @NonNull LinearLayout btnBookAgain,
      @NonNull LinearLayout btnCall, @NonNull LinearLayout btnCancelReservation,
      @NonNull LinearLayout btnEditReservation, @NonNull LinearLayout btnRestMenu,
      @NonNull LinearLayout btnRestProfile, @NonNull LinearLayout btnUber,
      @NonNull ImageView icBook, @NonNull ImageView icCall, @NonNull ImageView icCencel,
      @NonNull ImageView icEdit, @NonNull ImageView icMapPin, @NonNull ImageView icMenu,
      @NonNull ImageView icRestIcon, @NonNull ImageView icRestIcon2, @NonNull ImageView icUber,
      @NonNull TextView reservationId, @NonNull LinearLayout statusBcg,
      @NonNull ImageView statusIcon, @NonNull ImageView statusInfo, @NonNull TextView statusTitle,
      @NonNull TextView txtAddressPrimary, @NonNull TextView txtBook, @NonNull TextView txtCall,
      @NonNull TextView txtEdit, @NonNull TextView txtMenuPrimary, @NonNull TextView txtPhone,
      @NonNull TextView txtRestaurantProfile, @NonNull TextView txtUber, @NonNull View view8,
      @NonNull View view9) {
    this.rootView = rootView;
    this.btnAddress = btnAddress;
    this.btnBookAgain = btnBookAgain;
    this.btnCall = btnCall;
    this.btnCancelReservation = btnCancelReservation;
    this.btnEditReservation = btnEditReservation;
    this.btnRestMenu = btnRestMenu;
    this.btnRestProfile = btnRestProfile;
    this.btnUber = btnUber;
    this.icBook = icBook;
    this.icCall = icCall;
    this.icCencel = icCencel;
    this.icEdit = icEdit;
    this.icMapPin = icMapPin;
    this.icMenu = icMenu;
    this.icRestIcon = icRestIcon;
    this.icRestIcon2 = icRestIcon2;
    this.icUber = icUber;
    this.reservationId = reservationId;
    this.statusBcg = statusBcg;
    this.statusIcon = statusIcon;
    this.statusInfo = statusInfo;
    this.statusTitle = statusTitle;
    this.txtAddressPrimary = txtAddressPrimary;
    this.txtBook = txtBook;
    this.txtCall = txtCall;
    this.txtEdit = txtEdit;
    this.txtMenuPrimary = txtMenuPrimary;
    this.txtPhone = txtPhone;
    this.txtRestaurantProfile = txtRestaurantProfile;
    this.txtUber = txtUber;
    this.view8 = view8;
    this.view9 = view9;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationInfoListItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the root's layout
    // attributes are not applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationInfoListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than parent, which
    // is what bind must receive. Parent, if non-null, still supplies layout params, and passing
    // true for attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.reservation_info_list_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationInfoListItemsBinding bind(@NonNull View rootView) {
    // id is declared outside the block so the throw after it can report whichever lookup failed.
    int id;
    // Each lookup sets id before searching, then breaks out on null, so the order of these steps
    // decides which ID is reported when several are missing.
    missingId: {
      id = R.id.btnAddress;
      LinearLayout btnAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddress == null) {
        break missingId;
      }

      id = R.id.btnBookAgain;
      LinearLayout btnBookAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnBookAgain == null) {
        break missingId;
      }

      id = R.id.btnCall;
      LinearLayout btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnCancelReservation;
      LinearLayout btnCancelReservation = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelReservation == null) {
        break missingId;
      }

      id = R.id.btnEditReservation;
      LinearLayout btnEditReservation = ViewBindings.findChildViewById(rootView, id);
      if (btnEditReservation == null) {
        break missingId;
      }

      id = R.id.btnRestMenu;
      LinearLayout btnRestMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnRestMenu == null) {
        break missingId;
      }

      id = R.id.btnRestProfile;
      LinearLayout btnRestProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnRestProfile == null) {
        break missingId;
      }

      id = R.id.btnUber;
      LinearLayout btnUber = ViewBindings.findChildViewById(rootView, id);
      if (btnUber == null) {
        break missingId;
      }

      // Example: if ic_book were absent, the eight btn* lookups succeed, id becomes R.id.ic_book,
      // the search returns null and the scan stops here. ic_call and every later ID are then never
      // checked.
      id = R.id.ic_book;
      ImageView icBook = ViewBindings.findChildViewById(rootView, id);
      if (icBook == null) {
        break missingId;
      }

      id = R.id.ic_call;
      ImageView icCall = ViewBindings.findChildViewById(rootView, id);
      if (icCall == null) {
        break missingId;
      }

      id = R.id.ic_cencel;
      ImageView icCencel = ViewBindings.findChildViewById(rootView, id);
      if (icCencel == null) {
        break missingId;
      }

      id = R.id.ic_edit;
      ImageView icEdit = ViewBindings.findChildViewById(rootView, id);
      if (icEdit == null) {
        break missingId;
      }

      id = R.id.ic_map_pin;
      ImageView icMapPin = ViewBindings.findChildViewById(rootView, id);
      if (icMapPin == null) {
        break missingId;
      }

      id = R.id.ic_menu;
      ImageView icMenu = ViewBindings.findChildViewById(rootView, id);
      if (icMenu == null) {
        break missingId;
      }

      id = R.id.ic_rest_icon;
      ImageView icRestIcon = ViewBindings.findChildViewById(rootView, id);
      if (icRestIcon == null) {
        break missingId;
      }

      id = R.id.ic_rest_icon2;
      ImageView icRestIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (icRestIcon2 == null) {
        break missingId;
      }

      id = R.id.ic_uber;
      ImageView icUber = ViewBindings.findChildViewById(rootView, id);
      if (icUber == null) {
        break missingId;
      }

      // From here on, field names match the resource names exactly, while the ic_* IDs above use
      // underscores and map to camel-case fields.
      id = R.id.reservationId;
      TextView reservationId = ViewBindings.findChildViewById(rootView, id);
      if (reservationId == null) {
        break missingId;
      }

      id = R.id.statusBcg;
      LinearLayout statusBcg = ViewBindings.findChildViewById(rootView, id);
      if (statusBcg == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.statusInfo;
      ImageView statusInfo = ViewBindings.findChildViewById(rootView, id);
      if (statusInfo == null) {
        break missingId;
      }

      id = R.id.statusTitle;
      TextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      id = R.id.txtAddressPrimary;
      TextView txtAddressPrimary = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressPrimary == null) {
        break missingId;
      }

      id = R.id.txtBook;
      TextView txtBook = ViewBindings.findChildViewById(rootView, id);
      if (txtBook == null) {
        break missingId;
      }

      id = R.id.txtCall;
      TextView txtCall = ViewBindings.findChildViewById(rootView, id);
      if (txtCall == null) {
        break missingId;
      }

      id = R.id.txtEdit;
      TextView txtEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtEdit == null) {
        break missingId;
      }

      id = R.id.txtMenuPrimary;
      TextView txtMenuPrimary = ViewBindings.findChildViewById(rootView, id);
      if (txtMenuPrimary == null) {
        break missingId;
      }

      id = R.id.txtPhone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txtRestaurantProfile;
      TextView txtRestaurantProfile = ViewBindings.findChildViewById(rootView, id);
      if (txtRestaurantProfile == null) {
        break missingId;
      }

      id = R.id.txtUber;
      TextView txtUber = ViewBindings.findChildViewById(rootView, id);
      if (txtUber == null) {
        break missingId;
      }

      // The last two lookups keep the plain View type, so no widget cast is applied to them.
      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // Reached only after all 32 lookups return non-null; the root cast throws ClassCastException
      // if rootView is not a LinearLayout.
      return new ReservationInfoListItemsBinding((LinearLayout) rootView, btnAddress, btnBookAgain,
          btnCall, btnCancelReservation, btnEditReservation, btnRestMenu, btnRestProfile, btnUber,
          icBook, icCall, icCencel, icEdit, icMapPin, icMenu, icRestIcon, icRestIcon2, icUber,
          reservationId, statusBcg, statusIcon, statusInfo, statusTitle, txtAddressPrimary, txtBook,
          txtCall, txtEdit, txtMenuPrimary, txtPhone, txtRestaurantProfile, txtUber, view8, view9);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message reads
    // like Missing required view with ID: com.ralvibex.consumer:id/ic_book.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
