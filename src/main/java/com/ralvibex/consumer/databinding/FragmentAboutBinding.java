/*
 * Binds R.layout.fragment_about: inflate() builds the view tree, optionally adds it to a parent
 * and hands the root to bind(). bind() looks up six LinearLayout rows, the version TextView and
 * six plain separator views by id, stopping at the first absent one and throwing
 * NullPointerException that names it. Only when all thirteen are found does it cast the root to
 * NestedScrollView and build the holder, so a constructed instance never has a null field.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;

/**
 * Binding for R.layout.fragment_about: six button rows, a version label and six separators, all
 * required.
 */
public final class FragmentAboutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which returns it typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The six row fields are typed LinearLayout, so a row declared as another view type in the
   * layout makes the generic lookup fail with ClassCastException during bind().
   */
  @NonNull
  public final LinearLayout btnBlog;

  @NonNull
  public final LinearLayout btnFacebook;

  @NonNull
  public final LinearLayout btnInstagram;

  @NonNull
  public final LinearLayout btnRate;

  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final LinearLayout btnStory;

  @NonNull
  public final TextView versionName;

  /**
   * The separators are bound to ids view10 to view15; a missing one fails bind even though they
   * only divide rows.
   */
  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  @NonNull
  public final View view12;

  @NonNull
  public final View view13;

  @NonNull
  public final View view14;

  @NonNull
  public final View view15;

  /**
   * Private, so instances come only from bind(), which has already checked every argument for
   * null.
   */
  private FragmentAboutBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout btnBlog,
      @NonNull LinearLayout btnFacebook, @NonNull LinearLayout btnInstagram,
      @NonNull LinearLayout btnRate, @NonNull LinearLayout btnShare, @NonNull LinearLayout btnStory,
      @NonNull TextView versionName, @NonNull View view10, @NonNull View view11,
      @NonNull View view12, @NonNull View view13, @NonNull View view14, @NonNull View view15) {
    this.rootView = rootView;
    this.btnBlog = btnBlog;
    this.btnFacebook = btnFacebook;
    this.btnInstagram = btnInstagram;
    this.btnRate = btnRate;
    this.btnShare = btnShare;
    this.btnStory = btnStory;
    this.versionName = versionName;
    this.view10 = view10;
    this.view11 = view11;
    this.view12 = view12;
    this.view13 = view13;
    this.view14 = view14;
    this.view15 = view15;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; attachToParent decides afterwards whether the root is added to
    // parent.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    // bind() runs after attaching, so with attachToParent true a missing id throws while the root
    // is already a child of parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere as well as one from inflate(); every id below must resolve
   * for it to return.
   */
  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, so the error names the first missing id even if several are
    // gone.
    missingId: {
      // Field names follow the layout ids; renaming an id in the layout needs this file changed
      // too.
      id = R.id.btnBlog;
      // findChildViewById returns null for an absent id instead of throwing, which is what lets
      // each check below use break.
      LinearLayout btnBlog = ViewBindings.findChildViewById(rootView, id);
      if (btnBlog == null) {
        break missingId;
      }

      id = R.id.btnFacebook;
      LinearLayout btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btnInstagram;
      LinearLayout btnInstagram = ViewBindings.findChildViewById(rootView, id);
      if (btnInstagram == null) {
        break missingId;
      }

      id = R.id.btnRate;
      LinearLayout btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.btnShare;
      LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnStory;
      LinearLayout btnStory = ViewBindings.findChildViewById(rootView, id);
      if (btnStory == null) {
        break missingId;
      }

      id = R.id.versionName;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      // Example: if only view12 is removed from the layout, the seven earlier lookups and view10
      // and view11 succeed, id is left as R.id.view12, and the message ends with that id's
      // resource name.
      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view13;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      id = R.id.view14;
      View view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      id = R.id.view15;
      View view15 = ViewBindings.findChildViewById(rootView, id);
      if (view15 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a NestedScrollView.
      return new FragmentAboutBinding((NestedScrollView) rootView, btnBlog, btnFacebook,
          btnInstagram, btnRate, btnShare, btnStory, versionName, view10, view11, view12, view13,
          view14, view15);
    }
    // The message carries the full resource name of the id that broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the constant prefix followed by the package:type/name string that
    // getResourceName returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
