/*
 * Binds the fragment_dialog_password_restore layout: a LinearLayout root holding an email
 * InputView, the emailInputView, infoView and progressView containers, and TextViews for the OK
 * and restore actions and the info text. inflate creates the tree and bind resolves eight ids in
 * order. A missing id causes a NullPointerException that names the first absent one. Ids such as
 * btnOk, email and progressView also occur in the login dialog binding, but each bind searches
 * only under its own root, so they do not collide.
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

public final class PasswordRestoreDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView btnRestore;

  @NonNull
  public final InputView email;

  @NonNull
  public final LinearLayout emailInputView;

  @NonNull
  public final TextView infoMessage;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final LinearLayout infoView;

  @NonNull
  public final LinearLayout progressView;

  private PasswordRestoreDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOk,
      @NonNull TextView btnRestore, @NonNull InputView email,
      @NonNull LinearLayout emailInputView, @NonNull TextView infoMessage,
      @NonNull TextView infoTitle, @NonNull LinearLayout infoView,
      @NonNull LinearLayout progressView) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnRestore = btnRestore;
    this.email = email;
    this.emailInputView = emailInputView;
    this.infoMessage = infoMessage;
    this.infoTitle = infoTitle;
    this.infoView = infoView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordRestoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordRestoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached to parent only when attachToParent is true, and a null parent in that
    // case throws at addView.
    View root = inflater.inflate(R.layout.fragment_dialog_password_restore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordRestoreDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnRestore;
      TextView btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.email;
      InputView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      // This lookup runs after email, so if both email and emailInputView are missing, only email
      // is reported.
      id = R.id.emailInputView;
      LinearLayout emailInputView = ViewBindings.findChildViewById(rootView, id);
      if (emailInputView == null) {
        break missingId;
      }

      id = R.id.infoMessage;
      TextView infoMessage = ViewBindings.findChildViewById(rootView, id);
      if (infoMessage == null) {
        break missingId;
      }

      id = R.id.infoTitle;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.infoView;
      LinearLayout infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.progressView;
      LinearLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight lookups pass, so a wrong root type
      // throws ClassCastException here.
      return new PasswordRestoreDialogBinding((LinearLayout) rootView, btnOk, btnRestore, email,
          emailInputView, infoMessage, infoTitle, infoView, progressView);
    }
    // id holds the last id tried, so a missing infoView gives a message ending in :id/infoView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
