/*
 * Binds a FrameLayout-rooted layout holding an EditText, a TextInputLayout and a Button to typed
 * fields, found by resource id under the given root. Only bind is offered, with no inflate method,
 * so the caller must supply an already built view tree.
 */
package com.ralvibex.consumer.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;
import com.google.android.material.textfield.TextInputLayout;

public final class BaselinkInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText baselinkEditText;

  @NonNull
  public final TextInputLayout baselinkInput;

  @NonNull
  public final Button btnRetry;

  private BaselinkInputBinding(@NonNull FrameLayout rootView, @NonNull EditText baselinkEditText,
      @NonNull TextInputLayout baselinkInput, @NonNull Button btnRetry) {
    this.rootView = rootView;
    this.baselinkEditText = baselinkEditText;
    this.baselinkInput = baselinkInput;
    this.btnRetry = btnRetry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in field order, so a tree missing both the edit text and the button reports the
   * edit text's id.
   */
  @NonNull
  public static BaselinkInputBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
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

      id = R.id.btnRetry;
      Button btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all three children are found, so a root of
      // another type that has them fails here with ClassCastException rather than with the
      // missing-id message.
      return new BaselinkInputBinding((FrameLayout) rootView, baselinkEditText, baselinkInput,
          btnRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
