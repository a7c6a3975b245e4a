/*
 * Binds R.layout.fragment_account_sign_in: inflate() creates it detached, optionally adds it to
 * parent and calls bind(). bind() resolves an EditText and a TextInputLayout, a TextView under
 * btnForgotPassword and two InputView fields, throwing NullPointerException with the resource name
 * of the first absent id. Once all five are found the root is cast to LinearLayout and stored with
 * them.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.ui.account.view.InputView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for fragment_account_sign_in; every field is guaranteed non-null after bind().
 */
public final class FragmentAccountSignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * baselinkEditText and baselinkInput are bound separately; the binding does not check that the
   * EditText sits inside that TextInputLayout.
   */
  @NonNull
  public final EditText baselinkEditText;

  @NonNull
  public final TextInputLayout baselinkInput;

  /**
   * A Button under this id would also pass the lookup, since Button extends TextView.
   */
  @NonNull
  public final TextView btnForgotPassword;

  /**
   * email and password use the same ids and type as in FragmentAccountCreateEditBinding.
   */
  @NonNull
  public final InputView email;

  @NonNull
  public final InputView password;

  private FragmentAccountSignInBinding(@NonNull LinearLayout rootView,
      @NonNull EditText baselinkEditText, @NonNull TextInputLayout baselinkInput,
      @NonNull TextView btnForgotPassword, @NonNull InputView email, @NonNull InputView password) {
    this.rootView = rootView;
    this.baselinkEditText = baselinkEditText;
    this.baselinkInput = baselinkInput;
    this.btnForgotPassword = btnForgotPassword;
    this.email = email;
    this.password = password;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false, so the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the new layout root is returned and bound.
    View root = inflater.inflate(R.layout.fragment_account_sign_in, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSignInBinding bind(@NonNull View rootView) {
    int id;
    // The id variable tracks the current lookup so the error names the first view not found.
    missingId: {
      // The EditText is looked up before its TextInputLayout, so if both are missing the error
      // names baselinkEditText.
      id = R.id.baselinkEditText;
      EditText baselinkEditText = ViewBindings.findChildViewById(rootView, id);
      if (baselinkEditText == null) {
        break missingId;
      }

      id = R.id.baselinkInput;
      TextInputLayout baselinkInput = ViewBindings.findChildViewById(rootView, id);
      if (baselinkInput == null) {
        break missingId;
      }

      id = R.id.btnForgotPassword;
      TextView btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.email;
      InputView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.password;
      InputView password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new FragmentAccountSignInBinding((LinearLayout) rootView, baselinkEditText,
          baselinkInput, btnForgotPassword, email, password);
    }
    // Example: with the two baselink views and btnForgotPassword present but email missing, id is
    // R.id.email here.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in this order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
