/*
 * Binds R.layout.fragment_account_info: inflate() inflates it without attaching, adds it to parent
 * when asked and passes the root to bind(). bind() resolves a Button, a CheckBox, two InputView
 * fields, three TextViews and one plain View in a fixed order, breaking out at the first absent id
 * to throw NullPointerException with that id's resource name. Only a full set of lookups reaches
 * the cast of the root to LinearLayout and the private constructor.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.ui.account.view.InputView;

/**
 * Holds every view of fragment_account_info that has an id; bind() guarantees none of the public
 * fields is null.
 */
public final class FragmentAccountInfoBinding implements ViewBinding {
  /**
   * Typed LinearLayout, matching the cast in bind().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSignOut;

  @NonNull
  public final CheckBox cbMarketing;

  /**
   * mail and phone use the same custom InputView type as email and password in the other account
   * bindings, bound here under the ids mail and phone.
   */
  @NonNull
  public final InputView mail;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final InputView phone;

  @NonNull
  public final TextView reservationAmountTextView;

  @NonNull
  public final TextView tvDeleteAccount;

  /**
   * A bare View with no typed behaviour; it is still required, so removing it from the layout
   * makes bind() throw.
   */
  @NonNull
  public final View view17;

  /**
   * Private; the only caller is bind(), which has checked each argument.
   */
  private FragmentAccountInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnSignOut,
      @NonNull CheckBox cbMarketing, @NonNull InputView mail, @NonNull TextView nameTextView,
      @NonNull InputView phone, @NonNull TextView reservationAmountTextView,
      @NonNull TextView tvDeleteAccount, @NonNull View view17) {
    this.rootView = rootView;
    this.btnSignOut = btnSignOut;
    this.cbMarketing = cbMarketing;
    this.mail = mail;
    this.nameTextView = nameTextView;
    this.phone = phone;
    this.reservationAmountTextView = reservationAmountTextView;
    this.tvDeleteAccount = tvDeleteAccount;
    this.view17 = view17;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached and gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the root is returned rather than the parent, and
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_account_info, parent, false);
    if (attachToParent) {
      // Throws when attachToParent is true but parent is null; callers must pass a parent whenever
      // they ask to attach.
      parent.addView(root);
    }
    // bind() runs after addView, so a missing id throws while the root is already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAccountInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before checking, so a break leaves the id of the first missing
    // view for the error message.
    missingId: {
      id = R.id.btnSignOut;
      Button btnSignOut = ViewBindings.findChildViewById(rootView, id);
      if (btnSignOut == null) {
        break missingId;
      }

      // The checkbox id is cb_marketing, the same one FragmentAccountCreateEditBinding looks up,
      // while the field name is camelCase.
      id = R.id.cb_marketing;
      CheckBox cbMarketing = ViewBindings.findChildViewById(rootView, id);
      if (cbMarketing == null) {
        break missingId;
      }

      id = R.id.mail;
      InputView mail = ViewBindings.findChildViewById(rootView, id);
      if (mail == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.phone;
      InputView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.reservationAmountTextView;
      TextView reservationAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (reservationAmountTextView == null) {
        break missingId;
      }

      id = R.id.tv_delete_account;
      TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.view17;
      View view17 = ViewBindings.findChildViewById(rootView, id);
      if (view17 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new FragmentAccountInfoBinding((LinearLayout) rootView, btnSignOut, cbMarketing, mail,
          nameTextView, phone, reservationAmountTextView, tvDeleteAccount, view17);
    }
    // Example: with btnSignOut and cb_marketing present but mail absent, id is R.id.mail here and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing id in lookup order; later missing views are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
