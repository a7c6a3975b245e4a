/*
 * Binds a review summary screen held in a ScrollView root: a rating image, a count text, a general
 * info block, a LinearLayout named listView, and a button. inflate creates the root detached,
 * attaches it only when asked, and always ends by calling bind on that root. bind resolves all
 * five children in a fixed order before casting the root. A missing child therefore raises the
 * NullPointerException before any ClassCastException from a wrong root type.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;

/**
 * Binding for fragment_tripadvisor_review; the root must be a ScrollView and all five child views
 * must be present.
 */
public final class FragmentTripadvisorReviewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * An ImageView, so the rating is shown as an image the caller sets, not as text.
   */
  @NonNull
  public final ImageView averageRatingImg;

  /**
   * Typed as Button, so a plain TextView under this id fails at the lookup's assignment.
   */
  @NonNull
  public final Button btnViewOnTripAdvisor;

  @NonNull
  public final LinearLayout generalInfo;

  /**
   * Despite its name it is a LinearLayout, not a ListView; it has no adapter, and rows must be
   * added to it as child views.
   */
  @NonNull
  public final LinearLayout listView;

  @NonNull
  public final TextView numberOfRatings;

  private FragmentTripadvisorReviewBinding(@NonNull ScrollView rootView,
      @NonNull ImageView averageRatingImg, @NonNull Button btnViewOnTripAdvisor,
      @NonNull LinearLayout generalInfo, @NonNull LinearLayout listView,
      @NonNull TextView numberOfRatings) {
    this.rootView = rootView;
    this.averageRatingImg = averageRatingImg;
    this.btnViewOnTripAdvisor = btnViewOnTripAdvisor;
    this.generalInfo = generalInfo;
    this.listView = listView;
    this.numberOfRatings = numberOfRatings;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripadvisorReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripadvisorReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root is not attached during inflation, so the layout's own root is what bind checks and
    // casts.
    View root = inflater.inflate(R.layout.fragment_tripadvisor_review, parent, false);
    if (attachToParent) {
      // Attaching is done by hand afterwards; parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripadvisorReviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order fixes which id is reported when several are missing.
    missingId: {
      id = R.id.averageRatingImg;
      // The first lookup; if the rating image is missing, nothing after it is checked.
      ImageView averageRatingImg = ViewBindings.findChildViewById(rootView, id);
      if (averageRatingImg == null) {
        break missingId;
      }

      id = R.id.btnViewOnTripAdvisor;
      Button btnViewOnTripAdvisor = ViewBindings.findChildViewById(rootView, id);
      if (btnViewOnTripAdvisor == null) {
        break missingId;
      }

      id = R.id.generalInfo;
      LinearLayout generalInfo = ViewBindings.findChildViewById(rootView, id);
      if (generalInfo == null) {
        break missingId;
      }

      id = R.id.listView;
      LinearLayout listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.numberOfRatings;
      TextView numberOfRatings = ViewBindings.findChildViewById(rootView, id);
      if (numberOfRatings == null) {
        break missingId;
      }

      // The cast requires a ScrollView root; any other root type throws.
      return new FragmentTripadvisorReviewBinding((ScrollView) rootView, averageRatingImg,
          btnViewOnTripAdvisor, generalInfo, listView, numberOfRatings);
    }
    // id still holds the lookup that returned null, for example R.id.numberOfRatings when the
    // first four views were all found.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers see a missing view the same way as a null
    // reference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
