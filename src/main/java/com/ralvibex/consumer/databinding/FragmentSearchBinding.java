/*
 * Binds the search screen: a LinearLayout root holding a ListView inside a FrameLayout, an
 * empty-state LinearLayout with an image and text, and a nested PartSearchByNameBinding for an
 * included search block. inflate creates the root detached, optionally attaches it, and always
 * finishes in bind. bind resolves six children in a fixed order, building the nested binding as
 * soon as its container is found. It returns an instance only when all six are present and throws
 * on the first missing one.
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
 * Binding for R.layout.fragment_search with a list, an empty-state view and an included search
 * container.
 */
public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The element with id emptyView must be a LinearLayout or a subclass; the generic lookup casts
   * at assignment and throws ClassCastException for any other type.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView imageView6;

  /**
   * A ListView, so its rows come through an adapter the caller sets; the binding itself sets none.
   */
  @NonNull
  public final ListView list;

  /**
   * The FrameLayout with id listLayout; it is looked up separately from list, so both ids must
   * exist.
   */
  @NonNull
  public final FrameLayout listLayout;

  /**
   * A nested binding; its getRoot returns the view found under id search_container.
   */
  @NonNull
  public final PartSearchByNameBinding searchContainer;

  @NonNull
  public final TextView textView5;

  private FragmentSearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyView,
      @NonNull ImageView imageView6, @NonNull ListView list, @NonNull FrameLayout listLayout,
      @NonNull PartSearchByNameBinding searchContainer, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.imageView6 = imageView6;
    this.list = list;
    this.listLayout = listLayout;
    this.searchContainer = searchContainer;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with a null parent and no attachment; the root then gets no LayoutParams from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then optionally attached; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // imageView6 and textView5 keep their ids as field names.
      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.listLayout;
      FrameLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.search_container;
      // Fetched as a plain View because only its presence is checked here; its concrete type is
      // left to PartSearchByNameBinding.bind.
      View searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }
      // Nested binding built from the included container's root; errors inside it come from that
      // bind.
      PartSearchByNameBinding binding_searchContainer = PartSearchByNameBinding.bind(searchContainer);

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentSearchBinding((LinearLayout) rootView, emptyView, imageView6, list,
          listLayout, binding_searchContainer, textView5);
    }
    // Only a break leads here, so id holds the failed lookup; for example, if list is absent, the
    // message ends with the name for R.id.list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
