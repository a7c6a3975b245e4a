/*
 * Wraps the payment layout, whose only required child is a WebView. inflate builds the tree and
 * bind finds that child by id. If the child is absent, bind throws a NullPointerException naming
 * it. Otherwise it casts the root to ConstraintLayout and stores both views.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;

/**
 * Holds the payment fragment layout, whose only required child is the payment WebView.
 */
public final class FragmentPaymentBinding implements ViewBinding {
  /**
   * Kept as ConstraintLayout and returned with that type by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView webPayment;

  /**
   * Reached only from bind, after the WebView lookup returned non-null.
   */
  private FragmentPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull WebView webPayment) {
    this.rootView = rootView;
    this.webPayment = webPayment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind sees the layout root; parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // With attachToParent true, addView has already run when bind is called, so a missing WebView
    // throws with the root inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.web_payment;
      WebView webPayment = ViewBindings.findChildViewById(rootView, id);
      if (webPayment == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentPaymentBinding((ConstraintLayout) rootView, webPayment);
    }
    // With one lookup, id can only be R.id.web_payment when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
