/*
 * Binds the fragment_experience_info layout, whose root is a CoordinatorLayout, to typed fields.
 * inflate builds the views and bind fills the fields, handing one included subtree to
 * ScrollViewExperienceListBinding.bind. mainContent is not looked up but is the root itself, so
 * getRoot and mainContent return the same object.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;
import com.google.android.material.appbar.AppBarLayout;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

public final class FragmentExperienceInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * A nested binding rather than a view; its own fields reach into the included subtree.
   */
  @NonNull
  public final ScrollViewExperienceListBinding experienceContainer;

  @NonNull
  public final ImageView experienceImage;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final Toolbar toolbar;

  private FragmentExperienceInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ScrollViewExperienceListBinding experienceContainer,
      @NonNull ImageView experienceImage, @NonNull CoordinatorLayout mainContent,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.experienceContainer = experienceContainer;
    this.experienceImage = experienceImage;
    this.mainContent = mainContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach, so the root's XML layout params have no container to be resolved
   * against.
   */
  @NonNull
  public static FragmentExperienceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExperienceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params, but the root is attached only through the explicit
    // addView below; a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_experience_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExperienceInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order matters: appbar, collapsing_toolbar and experience_container are checked before
    // experience_image and toolbar.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.experience_container;
      // Kept as a plain View, since only its subtree is bound.
      View experienceContainer = ViewBindings.findChildViewById(rootView, id);
      if (experienceContainer == null) {
        break missingId;
      }
      // Runs before experience_image is checked, so a gap inside the included layout throws from
      // the nested bind with its own id, even if experience_image or toolbar is also absent.
      ScrollViewExperienceListBinding binding_experienceContainer = ScrollViewExperienceListBinding.bind(experienceContainer);

      id = R.id.experience_image;
      ImageView experienceImage = ViewBindings.findChildViewById(rootView, id);
      if (experienceImage == null) {
        break missingId;
      }

      // findChildViewById looks only below the root, so the root's own id cannot be found that
      // way; the root is cast directly and never takes the missing-id path.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The same object is passed twice, as rootView and as mainContent.
      return new FragmentExperienceInfoBinding((CoordinatorLayout) rootView, appbar,
          collapsingToolbar, binding_experienceContainer, experienceImage, mainContent, toolbar);
    }
    // Only a break lands here, and id then names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
