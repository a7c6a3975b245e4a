/*
 * Binds the promo screen layout. inflate creates the tree detached and hands it to bind. bind
 * finds container and then toolbar by id and builds the binding or throws for the first one
 * absent. The binding holds final references to the root LinearLayout, a FrameLayout container and
 * an AndroidX Toolbar.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;

/**
 * Holds the views of the promo activity layout; every field is non-null once bind returns.
 */
public final class ActivityPromoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPromoBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root starts without a parent's layout params and
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind always sees the layout's own root; attaching happens afterwards
    // only when asked. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromoBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      // container is tried before toolbar, so a layout missing both reports container.
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The result is cast to the AndroidX Toolbar, so a platform Toolbar under this id would fail
      // with ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root throws
      // ClassCastException here.
      return new ActivityPromoBinding((LinearLayout) rootView, container, toolbar);
    }
    // id still holds the failed lookup, and getResourceName turns it into the package-qualified
    // name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
