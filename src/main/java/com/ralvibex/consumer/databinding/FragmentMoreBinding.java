/*
 * Wraps the More tab layout: inflate builds the tree and bind finds the three TextView rows by id.
 * The first id not found makes bind throw a NullPointerException with its resource name. When all
 * are present, the root is cast to LinearLayout and stored with the rows in final fields that
 * callers read directly.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;

/**
 * Holds the views of R.layout.fragment_more: the rows of the More tab.
 */
public final class FragmentMoreBinding implements ViewBinding {
  /**
   * Set only through the constructor from the cast root, and exposed as LinearLayout by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAbout;

  @NonNull
  public final TextView btnProfile;

  @NonNull
  public final TextView btnRegion;

  private FragmentMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAbout,
      @NonNull TextView btnProfile, @NonNull TextView btnRegion) {
    this.rootView = rootView;
    this.btnAbout = btnAbout;
    this.btnProfile = btnProfile;
    this.btnRegion = btnRegion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind sees the layout root; attaching, when asked, needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // id holds the current lookup's id at every break. If btnProfile is absent, the block exits
    // with R.id.btnProfile and btnRegion is never searched.
    missingId: {
      id = R.id.btnAbout;
      TextView btnAbout = ViewBindings.findChildViewById(rootView, id);
      if (btnAbout == null) {
        break missingId;
      }

      id = R.id.btnProfile;
      TextView btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.btnRegion;
      TextView btnRegion = ViewBindings.findChildViewById(rootView, id);
      if (btnRegion == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentMoreBinding((LinearLayout) rootView, btnAbout, btnProfile, btnRegion);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
