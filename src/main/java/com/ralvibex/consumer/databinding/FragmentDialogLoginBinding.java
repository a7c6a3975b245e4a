/*
 * Builds a typed holder for the fragment_dialog_login layout. inflate turns the layout into views
 * and hands the root to bind. bind looks up eleven child views by id and stores them in public
 * final fields, so callers reach widgets through these fields and the root through getRoot. A
 * layout without any one of the required ids makes bind throw, so a holder only exists when every
 * field has a view.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.ui.account.view.InputView;

public final class FragmentDialogLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnForgot;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView btnSignIn;

  @NonNull
  public final InputView email;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final LinearLayout loginView;

  @NonNull
  public final InputView password;

  @NonNull
  public final LinearLayout progressView;

  @NonNull
  public final View view21;

  private FragmentDialogLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView btnForgot,
      @NonNull TextView btnOk, @NonNull TextView btnSignIn, @NonNull InputView email,
      @NonNull TextView errorMessage, @NonNull TextView errorTitle,
      @NonNull LinearLayout errorView, @NonNull LinearLayout loginView,
      @NonNull InputView password, @NonNull LinearLayout progressView, @NonNull View view21) {
    this.rootView = rootView;
    this.btnForgot = btnForgot;
    this.btnOk = btnOk;
    this.btnSignIn = btnSignIn;
    this.email = email;
    this.errorMessage = errorMessage;
    this.errorTitle = errorTitle;
    this.errorView = errorView;
    this.loginView = loginView;
    this.password = password;
    this.progressView = progressView;
    this.view21 = view21;
  }

  /**
   * Returns the same LinearLayout that bind was given, the view a caller attaches or shows.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach; with a null parent the root's XML layout
   * attributes are not turned into layout params.
   */
  @NonNull
  public static FragmentDialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; false keeps
    // the inflater from attaching it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_dialog_login, parent, false);
    // A null parent combined with attachToParent true fails here with a NullPointerException, so
    // callers must supply a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // Even when attached, the binding is built from the inflated root, not from the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDialogLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order; if btnForgot and btnOk are both absent, only btnForgot is
    // reported.
    missingId: {
      id = R.id.btnForgot;
      // findChildViewById searches the views beneath rootView, so an id carried by the root itself
      // is not found this way.
      TextView btnForgot = ViewBindings.findChildViewById(rootView, id);
      if (btnForgot == null) {
        break missingId;
      }

      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnSignIn;
      TextView btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.email;
      // The declared InputView type works as a cast on the lookup result; a view of another class
      // under this id throws ClassCastException instead of taking the break.
      InputView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.errorTitle;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.errorView;
      LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loginView;
      LinearLayout loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }

      id = R.id.password;
      InputView password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.progressView;
      LinearLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.view21;
      View view21 = ViewBindings.findChildViewById(rootView, id);
      if (view21 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException even after all lookups have passed.
      return new FragmentDialogLoginBinding((LinearLayout) rootView, btnForgot, btnOk, btnSignIn,
          email, errorMessage, errorTitle, errorView, loginView, password, progressView, view21);
    }
    // Only reached through a break, so id still holds the failed lookup; getResourceName renders
    // it as package:id/name, so a missing btnOk gives a message ending in ":id/btnOk".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception escapes to whoever called bind or inflate, and no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
