/*
 * Binds R.layout.fragment_list_promo, a FrameLayout holding a ListView, a LinearLayout, an
 * ImageView and a TextView. inflate() inflates it without attaching, optionally adds it to parent
 * and calls bind(), which looks up the four ids in order and throws NullPointerException naming
 * the first missing one. The root is cast to FrameLayout only after every lookup succeeds.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;

/**
 * Holds the views of R.layout.fragment_list_promo under a FrameLayout root.
 */
public final class FragmentListPromoBinding implements ViewBinding {
  /**
   * Typed FrameLayout, matching the cast in bind().
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView textView5;

  /**
   * Private; reached only from bind() after all four lookups.
   */
  private FragmentListPromoBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout emptyView,
      @NonNull ImageView imageView6, @NonNull ListView list, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.imageView6 = imageView6;
    this.list = list;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind() receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_list_promo, parent, false);
    // With attachToParent true, parent must be non-null or addView throws before bind() runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind() runs after attaching, so a failure leaves the root inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentListPromoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Example: if emptyView and imageView6 exist but list does not, id is R.id.list when the
      // block is left and the error names it.
      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      // The id list is bound here as a ListView, while FragmentListBinding binds the same id name
      // as a RecyclerView; each type must match its own layout or the assignment fails with
      // ClassCastException.
      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // textView5 keeps its id as field name, the same naming that FragmentListBinding uses.
      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout; no ids are checked after this
      // point.
      return new FragmentListPromoBinding((FrameLayout) rootView, emptyView, imageView6, list,
          textView5);
    }
    // A missing view is reported as NullPointerException carrying the resource name of the first
    // id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
