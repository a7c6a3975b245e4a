/*
 * Binds the fragment_dialog_login layout: a LinearLayout root whose children include the
 * loginView, errorView and progressView containers, two InputView fields, several TextViews and a
 * plain view21. inflate creates the tree and bind resolves eleven ids in order. bind returns a
 * binding only when no id is missing; otherwise it throws NullPointerException naming the first
 * absent one. The three containers are separate views under one root, and nothing here changes
 * their visibility.
 */
package app.databinding;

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

public final class LoginDialogBinding implements ViewBinding {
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

  private LoginDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnForgot,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so layout params from parent still apply; the addView below runs
    // only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnForgot;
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
      // Both email and password must resolve to InputView instances; each is checked separately,
      // and email is reached only after the three TextViews before it are found.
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

      // bind can also take a view inflated elsewhere, but its top element must be a LinearLayout
      // or this cast throws ClassCastException.
      return new LoginDialogBinding((LinearLayout) rootView, btnForgot, btnOk, btnSignIn, email,
          errorMessage, errorTitle, errorView, loginView, password, progressView, view21);
    }
    // getResourceName returns package:type/entry, so a missing password view yields a message
    // ending in :id/password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
