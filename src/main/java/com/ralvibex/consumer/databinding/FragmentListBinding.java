/*
 * Binds R.layout.fragment_list, which holds a RecyclerView, two RadioButtons with a RadioGroup,
 * and several layouts, an image and labels. inflate() inflates it detached, optionally attaches it
 * and calls bind(), which checks nine child ids in order and throws NullPointerException naming
 * the first missing one. sortRoot is not looked up but taken from the root itself, so the finished
 * binding exposes the same RelativeLayout through both getRoot() and sortRoot.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;

/**
 * Holds the views of R.layout.fragment_list, which bind() requires to have a RelativeLayout root
 * and every child id it looks up.
 */
public final class FragmentListBinding implements ViewBinding {
  /**
   * The same object as sortRoot; both come from casting the view passed to bind().
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton btnMobileSortPriority;

  @NonNull
  public final RadioButton btnNearTo;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final RecyclerView list;

  /**
   * Not a child of the root but the root view itself, so code that changes sortRoot also changes
   * what getRoot() returns.
   */
  @NonNull
  public final RelativeLayout sortRoot;

  /**
   * orderRadioGroup and the two RadioButtons are bound independently; bind() does not check that
   * the buttons are children of this group.
   */
  @NonNull
  public final RadioGroup orderRadioGroup;

  @NonNull
  public final LinearLayout sortLayout;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView8;

  /**
   * Private; bind() is the only caller and passes rootView twice, once as the root and once as
   * sortRoot.
   */
  private FragmentListBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton btnMobileSortPriority, @NonNull RadioButton btnNearTo,
      @NonNull LinearLayout emptyView, @NonNull ImageView imageView6, @NonNull RecyclerView list,
      @NonNull RelativeLayout sortRoot, @NonNull RadioGroup orderRadioGroup,
      @NonNull LinearLayout sortLayout, @NonNull TextView textView5, @NonNull TextView textView8) {
    this.rootView = rootView;
    this.btnMobileSortPriority = btnMobileSortPriority;
    this.btnNearTo = btnNearTo;
    this.emptyView = emptyView;
    this.imageView6 = imageView6;
    this.list = list;
    this.sortRoot = sortRoot;
    this.orderRadioGroup = orderRadioGroup;
    this.sortLayout = sortLayout;
    this.textView5 = textView5;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind() sees the layout's own root rather than the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_list, parent, false);
    // When attachToParent is true, parent must not be null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after addView, so when attachToParent is true a bind failure leaves the root already
    // attached.
    return bind(root);
  }

  @NonNull
  public static FragmentListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // The checks run in field order, so when several views are missing, the error names the first
    // one in this order.
    missingId: {
      // Example: if the layout lacks only orderRadioGroup, the first five lookups pass, the root
      // is cast, and the break leaves id as R.id.orderRadioGroup.
      id = R.id.btnMobileSortPriority;
      RadioButton btnMobileSortPriority = ViewBindings.findChildViewById(rootView, id);
      if (btnMobileSortPriority == null) {
        break missingId;
      }

      id = R.id.btnNearTo;
      RadioButton btnNearTo = ViewBindings.findChildViewById(rootView, id);
      if (btnNearTo == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The ids imageView6, textView5 and textView8 keep their names as fields; renaming a field
      // does not change which id is looked up.
      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      // list is bound as a RecyclerView; the binding sets no adapter on it.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // sortRoot is the root itself, not a child lookup, so it can never be missing; the cast
      // throws ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout sortRoot = (RelativeLayout) rootView;

      id = R.id.orderRadioGroup;
      RadioGroup orderRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (orderRadioGroup == null) {
        break missingId;
      }

      // The sortRoot cast above runs before the last three checks, so a wrong root type throws
      // ClassCastException even when one of these later ids is also missing.
      id = R.id.sortLayout;
      LinearLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // This cast repeats the one made for sortRoot and cannot fail once that one has succeeded.
      return new FragmentListBinding((RelativeLayout) rootView, btnMobileSortPriority, btnNearTo,
          emptyView, imageView6, list, sortRoot, orderRadioGroup, sortLayout, textView5, textView8);
    }
    // Reached only by a break, with id still holding the resource whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, not as a null return, so callers never
    // receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
