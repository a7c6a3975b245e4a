/*
 * Wraps a single ClearableEditText as a view binding: bind() checks the given view for null, casts
 * it once and stores it as both the root and searchEditText, so getRoot() and searchEditText
 * return the same view.
 */
package com.ralvibex.consumer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ralvibex.consumer.ui.main.search.ClearableEditText;

/**
 * Binding for a layout whose only view is its root, so rootView and searchEditText are the same
 * object.
 */
public final class ControlSearchBinding implements ViewBinding {
  @NonNull
  private final ClearableEditText rootView;

  @NonNull
  public final ClearableEditText searchEditText;

  private ControlSearchBinding(@NonNull ClearableEditText rootView,
      @NonNull ClearableEditText searchEditText) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public ClearableEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlSearchBinding bind(@NonNull View rootView) {
    // Throws on null at once; otherwise a null would surface only later as a less clear failure.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a ClearableEditText.
    ClearableEditText searchEditText = (ClearableEditText) rootView;

    // No child lookup is made, so unlike the other bindings this one never throws for a missing
    // id.
    return new ControlSearchBinding((ClearableEditText) rootView, searchEditText);
  }
}
