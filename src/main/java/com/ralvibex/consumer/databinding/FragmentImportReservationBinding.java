/*
 * Connects the fragment_import_reservation layout to seven typed fields under a RelativeLayout
 * root. inflate builds the tree and passes it to bind. bind finds each view by id beneath the root
 * and either returns a complete holder or throws naming the first absent id.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.ui.account.view.InputView;
import com.ralvibex.consumer.ui.account.view.PhoneNumber;

public final class FragmentImportReservationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnImport;

  @NonNull
  public final TextView buttonTitle;

  @NonNull
  public final InputView eatReservationId;

  @NonNull
  public final PhoneNumber phoneNumber;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View view19;

  /**
   * Private; every instance comes from bind with all seven views present.
   */
  private FragmentImportReservationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnImport, @NonNull TextView buttonTitle,
      @NonNull InputView eatReservationId, @NonNull PhoneNumber phoneNumber,
      @NonNull ProgressBar progressBar, @NonNull TextView textView, @NonNull View view19) {
    this.rootView = rootView;
    this.btnImport = btnImport;
    this.buttonTitle = buttonTitle;
    this.eatReservationId = eatReservationId;
    this.phoneNumber = phoneNumber;
    this.progressBar = progressBar;
    this.textView = textView;
    this.view19 = view19;
  }

  /**
   * The RelativeLayout given to bind, which a caller attaches or displays.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attach, so placing the root is left to the caller.
   */
  @NonNull
  public static FragmentImportReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImportReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent reaches the addView below, not the inflater; a null parent combined with true
    // throws there.
    View root = inflater.inflate(R.layout.fragment_import_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImportReservationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order is btnImport, buttonTitle, eat_reservation_id, phone_number, progressBar,
    // textView, view19, and the first absent one is reported.
    missingId: {
      id = R.id.btnImport;
      LinearLayout btnImport = ViewBindings.findChildViewById(rootView, id);
      if (btnImport == null) {
        break missingId;
      }

      id = R.id.buttonTitle;
      TextView buttonTitle = ViewBindings.findChildViewById(rootView, id);
      if (buttonTitle == null) {
        break missingId;
      }

      id = R.id.eat_reservation_id;
      // Fields use camelCase while the ids keep underscores, so eat_reservation_id fills
      // eatReservationId.
      InputView eatReservationId = ViewBindings.findChildViewById(rootView, id);
      if (eatReservationId == null) {
        break missingId;
      }

      id = R.id.phone_number;
      // The PhoneNumber type casts the result, so a different view class under phone_number throws
      // ClassCastException.
      PhoneNumber phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.view19;
      // Typed as View, so any view class under this id passes.
      View view19 = ViewBindings.findChildViewById(rootView, id);
      if (view19 == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout, or the cast throws ClassCastException.
      return new FragmentImportReservationBinding((RelativeLayout) rootView, btnImport, buttonTitle,
          eatReservationId, phoneNumber, progressBar, textView, view19);
    }
    // Reached only by a break, with id holding the failed lookup; a missing progressBar, for
    // instance, gives a message ending in ":id/progressBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
