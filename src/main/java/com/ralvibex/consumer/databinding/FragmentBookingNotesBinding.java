/*
 * Wraps the booking-notes screen. It binds a confirm button, the date, time and party-size text
 * views, the custom name, email, notes and phone input views, and a section for notes from the
 * restaurant. inflate builds the tree from fragment_booking_notes and hands it to bind. bind
 * checks all twelve ids in order before calling the private constructor, and it throws a
 * NullPointerException naming the first missing id.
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
import com.ralvibex.consumer.ui.account.view.InputView;
import com.ralvibex.consumer.ui.account.view.PhoneNumber;
import com.ralvibex.consumer.ui.restaurant.info.widget.NotesSection;

public final class FragmentBookingNotesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView coversTextView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final InputView email;

  @NonNull
  public final InputView name;

  @NonNull
  public final InputView notes;

  /**
   * NotesSection is a custom widget, so the layout element under this id must be that class or a
   * subclass.
   */
  @NonNull
  public final NotesSection notesFromRestaurant;

  /**
   * PhoneNumber is a custom view that is looked up and stored like a plain widget; it is not a
   * nested binding.
   */
  @NonNull
  public final PhoneNumber phoneNumber;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView title;

  /**
   * Typed as plain View, so any widget class in the layout can use this id; only its presence is
   * checked.
   */
  @NonNull
  public final View view20;

  private FragmentBookingNotesBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull Button btnConfirm, @NonNull TextView coversTextView, @NonNull TextView dateTextView,
      @NonNull InputView email, @NonNull InputView name, @NonNull InputView notes,
      @NonNull NotesSection notesFromRestaurant, @NonNull PhoneNumber phoneNumber,
      @NonNull TextView timeTextView, @NonNull TextView title, @NonNull View view20) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.coversTextView = coversTextView;
    this.dateTextView = dateTextView;
    this.email = email;
    this.name = name;
    this.notes = notes;
    this.notesFromRestaurant = notesFromRestaurant;
    this.phoneNumber = phoneNumber;
    this.timeTextView = timeTextView;
    this.title = title;
    this.view20 = view20;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  /**
   * Passing true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentBookingNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so that bind always receives this layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_booking_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Follows the same labeled-block pattern as the other bindings: look up each id, break on the
   * first null, and otherwise return a fully populated instance.
   */
  @NonNull
  public static FragmentBookingNotesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id always holds the id being looked up, so the failure path after the block can report
      // which view was missing.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.coversTextView;
      TextView coversTextView = ViewBindings.findChildViewById(rootView, id);
      if (coversTextView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.email;
      InputView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.name;
      InputView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.notes;
      InputView notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.notesFromRestaurant;
      NotesSection notesFromRestaurant = ViewBindings.findChildViewById(rootView, id);
      if (notesFromRestaurant == null) {
        break missingId;
      }

      id = R.id.phone_number;
      PhoneNumber phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view20;
      View view20 = ViewBindings.findChildViewById(rootView, id);
      if (view20 == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws even when every child view was
      // found.
      return new FragmentBookingNotesBinding((LinearLayout) rootView, btnBack, btnConfirm,
          coversTextView, dateTextView, email, name, notes, notesFromRestaurant, phoneNumber,
          timeTextView, title, view20);
    }
    // Converts the numeric id into its resource name, for example "...:id/phone_number", so the
    // exception shows the layout id as written.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
