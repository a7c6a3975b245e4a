/*
 * Wraps the fragment_experience_info layout so callers reach its views through typed final fields
 * instead of repeated lookups. Both inflate overloads build the view tree and pass it to bind.
 * bind finds each child by id, wraps the experience_container subtree in its own
 * ExperienceDetailBinding, and constructs the instance only when every lookup succeeds. The
 * private constructor sets every field once, so a binding stays tied to the one tree it was built
 * from.
 */
package app.databinding;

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
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ExperienceInfoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ExperienceDetailBinding experienceContainer;

  @NonNull
  public final ImageView experienceImage;

  @NonNull
  public final CoordinatorLayout coordinatorView;

  @NonNull
  public final Toolbar toolbar;

  private ExperienceInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ExperienceDetailBinding experienceContainer, @NonNull ImageView experienceImage,
      @NonNull CoordinatorLayout coordinatorView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.experienceContainer = experienceContainer;
    this.experienceImage = experienceImage;
    this.coordinatorView = coordinatorView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExperienceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExperienceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching the view. Attachment
    // happens only in the branch below, so a null parent with attachToParent true fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_experience_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExperienceInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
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
      View experienceContainer = ViewBindings.findChildViewById(rootView, id);
      if (experienceContainer == null) {
        break missingId;
      }
      ExperienceDetailBinding binding_experienceContainer = ExperienceDetailBinding.bind(experienceContainer);

      id = R.id.experience_image;
      ImageView experienceImage = ViewBindings.findChildViewById(rootView, id);
      if (experienceImage == null) {
        break missingId;
      }

      // This step is not a lookup: the root itself is cast. A layout whose top element is not a
      // CoordinatorLayout therefore throws ClassCastException instead of taking the missing-view
      // path.
      CoordinatorLayout coordinatorView = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ExperienceInfoBinding((CoordinatorLayout) rootView, appbar, collapsingToolbar,
          binding_experienceContainer, experienceImage, coordinatorView, toolbar);
    }
    // id still holds the last id tried, so the message names the failing view; for example, a
    // missing toolbar yields a resource name ending in :id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
