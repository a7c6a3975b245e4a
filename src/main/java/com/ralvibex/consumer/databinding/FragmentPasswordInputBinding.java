/*
 * Wraps the password entry layout in one object with six typed fields. inflate produces the tree
 * and bind resolves the children by id in field order. bind throws a NullPointerException naming
 * the first id that is absent. When all six are found, it casts the root to LinearLayout and
 * stores the views in final fields for callers to read.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the password input fragment views; bind fails unless all six ids are found.
 */
public final class FragmentPasswordInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final Button btnFinish;

  /**
   * Looked up on its own by id; bind does not check how this EditText relates to passwordInput in
   * the tree.
   */
  @NonNull
  public final EditText passwordEditText;

  /**
   * Material Components' TextInputLayout; the assignment in bind casts to this class, so the
   * layout must declare that type under this id.
   */
  @NonNull
  public final TextInputLayout passwordInput;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView userThanksTextView;

  /**
   * Private and called only after every lookup passed, so all six fields are non-null.
   */
  private FragmentPasswordInputBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCancel,
      @NonNull Button btnFinish, @NonNull EditText passwordEditText,
      @NonNull TextInputLayout passwordInput, @NonNull TextView title,
      @NonNull TextView userThanksTextView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnFinish = btnFinish;
    this.passwordEditText = passwordEditText;
    this.passwordInput = passwordInput;
    this.title = title;
    this.userThanksTextView = userThanksTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPasswordInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind sees the layout root; parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_password_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failure can leave the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordInputBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Lookups stop at the first absent id, and only that id is named in the exception.
    missingId: {
      // If btnCancel is missing, the block exits at once with R.id.btnCancel, and none of the
      // other five ids is searched.
      id = R.id.btnCancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnFinish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordInput;
      // A view under this id that is not a TextInputLayout fails with ClassCastException on this
      // assignment, not with the missing-view exception.
      TextInputLayout passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.userThanksTextView;
      TextView userThanksTextView = ViewBindings.findChildViewById(rootView, id);
      if (userThanksTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after every lookup has succeeded.
      return new FragmentPasswordInputBinding((LinearLayout) rootView, btnCancel, btnFinish,
          passwordEditText, passwordInput, title, userThanksTextView);
    }
    // id holds the last id assigned before the break, and getResourceName turns it into a name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
