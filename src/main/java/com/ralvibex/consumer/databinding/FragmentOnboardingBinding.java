/*
 * Gives typed access to the onboarding screen's ten views. inflate creates the tree and bind
 * resolves every child by id in field order. bind throws a NullPointerException for the first id
 * it cannot find. Otherwise it casts the root to FrameLayout and passes all views to the private
 * constructor, which stores them in final fields. Two of the fields come from the daimajia slider
 * library rather than the platform, so the layout's classes must match those types.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.ralvibex.consumer.R;

/**
 * Holds the views of the onboarding fragment layout; bind fails unless all ten child ids are
 * present.
 */
public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnName;

  @NonNull
  public final TextView btnSubName;

  @NonNull
  public final TextView description;

  /**
   * Typed as the slider library's PagerIndicator; bind's generic lookup casts to this class on
   * assignment.
   */
  @NonNull
  public final PagerIndicator imageIndicator;

  /**
   * Typed as the slider library's SliderLayout, found by id like the other children.
   */
  @NonNull
  public final SliderLayout imageSlider;

  @NonNull
  public final LinearLayout login;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView signup;

  @NonNull
  public final ImageView skip;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind with all ten views non-null, and every field is final, so the
   * references never change afterwards.
   */
  private FragmentOnboardingBinding(@NonNull FrameLayout rootView, @NonNull TextView btnName,
      @NonNull TextView btnSubName, @NonNull TextView description,
      @NonNull PagerIndicator imageIndicator, @NonNull SliderLayout imageSlider,
      @NonNull LinearLayout login, @NonNull ImageView logo, @NonNull TextView signup,
      @NonNull ImageView skip, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnName = btnName;
    this.btnSubName = btnSubName;
    this.description = description;
    this.imageIndicator = imageIndicator;
    this.imageSlider = imageSlider;
    this.login = login;
    this.logo = logo;
    this.signup = signup;
    this.skip = skip;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with no parent and no attaching, giving a root that no container
    // holds.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind works on the layout root rather than on parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached. A lookup failure after addView leaves the
    // root in parent when the exception propagates.
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Lookups run in field order, so the error names the first missing id only, even when several
    // are absent.
    missingId: {
      id = R.id.btnName;
      TextView btnName = ViewBindings.findChildViewById(rootView, id);
      if (btnName == null) {
        break missingId;
      }

      id = R.id.btnSubName;
      TextView btnSubName = ViewBindings.findChildViewById(rootView, id);
      if (btnSubName == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.imageIndicator;
      // A view under this id of a class other than PagerIndicator throws ClassCastException at
      // this assignment instead of reaching the null check.
      PagerIndicator imageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicator == null) {
        break missingId;
      }

      id = R.id.imageSlider;
      SliderLayout imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.login;
      LinearLayout login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.signup;
      TextView signup = ViewBindings.findChildViewById(rootView, id);
      if (signup == null) {
        break missingId;
      }

      id = R.id.skip;
      ImageView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after all lookups
      // have passed.
      return new FragmentOnboardingBinding((FrameLayout) rootView, btnName, btnSubName, description,
          imageIndicator, imageSlider, login, logo, signup, skip, title);
    }
    // Reached only by a break, so id is the first of the ten that findChildViewById did not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
