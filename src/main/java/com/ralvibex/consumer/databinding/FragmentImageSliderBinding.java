/*
 * Holds typed references into the fragment_image_slider layout. inflate builds the views, and bind
 * finds the indicator, slider and toolbar beneath the FrameLayout root. multiplyImages is the root
 * itself, so it and getRoot return one object.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.ralvibex.consumer.R;

public final class FragmentImageSliderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PagerIndicator customIndicator;

  @NonNull
  public final SliderLayout imageSlider;

  @NonNull
  public final FrameLayout multiplyImages;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reachable only from bind, once all three lookups have succeeded.
   */
  private FragmentImageSliderBinding(@NonNull FrameLayout rootView,
      @NonNull PagerIndicator customIndicator, @NonNull SliderLayout imageSlider,
      @NonNull FrameLayout multiplyImages, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.customIndicator = customIndicator;
    this.imageSlider = imageSlider;
    this.multiplyImages = multiplyImages;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root unattached, with no parent to resolve its layout params against.
   */
  @NonNull
  public static FragmentImageSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees the parent but does not attach; attaching needs a non-null parent and
    // happens only on request.
    View root = inflater.inflate(R.layout.fragment_image_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageSliderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // customIndicator is checked first, then imageSlider, then toolbar.
    missingId: {
      id = R.id.customIndicator;
      PagerIndicator customIndicator = ViewBindings.findChildViewById(rootView, id);
      if (customIndicator == null) {
        break missingId;
      }

      id = R.id.imageSlider;
      SliderLayout imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      // Not looked up, because findChildViewById skips the root; it is cast instead, which throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout multiplyImages = (FrameLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The same root object is passed as rootView and as multiplyImages.
      return new FragmentImageSliderBinding((FrameLayout) rootView, customIndicator, imageSlider,
          multiplyImages, toolbar);
    }
    // id names whichever of the three lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
