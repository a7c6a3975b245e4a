/*
 * Binds R.layout.fragment_account_create_edit: inflate() inflates it detached, optionally adds it
 * to a parent, then bind() resolves a CheckBox, four InputView fields and a PhoneNumber view by
 * id. The first absent id ends the lookups and is reported by resource name in a
 * NullPointerException. Otherwise the root is cast to RelativeLayout and all references are stored
 * in final fields.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.ui.account.view.InputView;
import com.ralvibex.consumer.ui.account.view.PhoneNumber;

/**
 * Binding for R.layout.fragment_account_create_edit; all inputs, the phone field and the marketing
 * checkbox are required.
 */
public final class FragmentAccountCreateEditBinding implements ViewBinding {
  /**
   * Private and returned only through getRoot(), typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbMarketing;

  @NonNull
  public final InputView email;

  @NonNull
  public final InputView firstName;

  @NonNull
  public final InputView lastName;

  @NonNull
  public final InputView password;

  /**
   * bind() only checks that the InputView and PhoneNumber views exist and have these types; it
   * does not configure them.
   */
  @NonNull
  public final PhoneNumber phoneNumber;

  private FragmentAccountCreateEditBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbMarketing, @NonNull InputView email, @NonNull InputView firstName,
      @NonNull InputView lastName, @NonNull InputView password, @NonNull PhoneNumber phoneNumber) {
    this.rootView = rootView;
    this.cbMarketing = cbMarketing;
    this.email = email;
    this.firstName = firstName;
    this.lastName = lastName;
    this.password = password;
    this.phoneNumber = phoneNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountCreateEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is a standalone root that the caller must add
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountCreateEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching needs attachToParent true and a non-null parent.
    View root = inflater.inflate(R.layout.fragment_account_create_edit, parent, false);
    // bind() runs only after addView, so a missing id throws with the root already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountCreateEditBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // Field names differ from ids, for example cbMarketing is found under cb_marketing.
      id = R.id.cb_marketing;
      CheckBox cbMarketing = ViewBindings.findChildViewById(rootView, id);
      if (cbMarketing == null) {
        break missingId;
      }

      id = R.id.email;
      // The custom InputView type is taken from the assignment; a view of another type under this
      // id fails with ClassCastException.
      InputView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      // firstName and lastName use camelCase ids, unlike cb_marketing and phone_number, so each
      // field's id must be checked in the layout rather than inferred from the field name.
      id = R.id.firstName;
      InputView firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.lastName;
      InputView lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.password;
      InputView password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // Example: if the layout defines every id but phone_number, the five earlier lookups
      // succeed, id holds R.id.phone_number at the break, and the error names that id.
      id = R.id.phone_number;
      PhoneNumber phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentAccountCreateEditBinding((RelativeLayout) rootView, cbMarketing, email,
          firstName, lastName, password, phoneNumber);
    }
    // Reports the first missing id in field order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
