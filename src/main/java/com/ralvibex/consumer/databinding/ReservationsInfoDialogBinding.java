/*
 * Binds the reservations_info_dialog layout, a LinearLayout root with a status block (background
 * container, icon, title and description) plus an image and a text view. bind looks up the six
 * children by ID and returns a binding only when all are present; otherwise it throws a
 * NullPointerException naming the first missing ID. The status IDs share names with those in
 * ReservationInfoListItemsBinding, but each class searches only under its own root.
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

public final class ReservationsInfoDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; it is the same object bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final LinearLayout statusBcg;

  @NonNull
  public final TextView statusDesc;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusTitle;

  @NonNull
  public final TextView textView7;

  private ReservationsInfoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView7, @NonNull LinearLayout statusBcg, @NonNull TextView statusDesc,
      @NonNull ImageView statusIcon, @NonNull TextView statusTitle, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.imageView7 = imageView7;
    this.statusBcg = statusBcg;
    this.statusDesc = statusDesc;
    this.statusIcon = statusIcon;
    this.statusTitle = statusTitle;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationsInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationsInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView, so inflate returns the layout root, not parent, and bind
    // always gets the dialog's own LinearLayout. Passing true for attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.reservations_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationsInfoDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of the IDs; the first null leaves id at that ID and jumps
    // to the throw, skipping the rest.
    missingId: {
      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.statusBcg;
      LinearLayout statusBcg = ViewBindings.findChildViewById(rootView, id);
      if (statusBcg == null) {
        break missingId;
      }

      id = R.id.statusDesc;
      TextView statusDesc = ViewBindings.findChildViewById(rootView, id);
      if (statusDesc == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.statusTitle;
      TextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is handed a view other than a
      // LinearLayout.
      return new ReservationsInfoDialogBinding((LinearLayout) rootView, imageView7, statusBcg,
          statusDesc, statusIcon, statusTitle, textView7);
    }
    // The numeric ID becomes a readable name, for example com.ralvibex.consumer:id/statusDesc when
    // that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
