/*
 * Holds the views of the fragment_dialog_password_restore layout. inflate creates the view tree
 * and passes its root to bind, which finds eight child views by id and keeps them in public final
 * fields. bind either returns a full holder or throws naming the first id it could not find, so
 * the fields are never null.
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

public final class FragmentDialogPasswordRestoreBinding implements ViewBinding {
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

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private FragmentDialogPasswordRestoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnOk, @NonNull TextView btnRestore, @NonNull InputView email,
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

  /**
   * The returned LinearLayout is the rootView handed to bind, and it is also the view inflate
   * attached when asked to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with a null parent and false, so the root is left detached and
   * the caller adds it where needed.
   */
  @NonNull
  public static FragmentDialogPasswordRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogPasswordRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent to build the root's layout params
    // without attaching it; attaching is left to the check below.
    View root = inflater.inflate(R.layout.fragment_dialog_password_restore, parent, false);
    // Requires a non-null parent when attachToParent is true; a null parent here ends in a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogPasswordRestoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run btnOk, btnRestore, email and onward; if btnRestore and infoView are both absent,
    // the message names btnRestore.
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
      // The declared type acts as a cast on the lookup result, so a view of the wrong class under
      // this id throws ClassCastException instead of reaching the missing-id path.
      InputView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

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

      // rootView must be a LinearLayout for this cast; the root itself is not among the looked-up
      // views.
      return new FragmentDialogPasswordRestoreBinding((LinearLayout) rootView, btnOk, btnRestore,
          email, emailInputView, infoMessage, infoTitle, infoView, progressView);
    }
    // id holds the value set just before the failed lookup, and getResourceName renders it as
    // package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
