/*
 * Binds a layout with a FrameLayout root that holds a single ListView. inflate builds the tree
 * from fragment_collections_list and passes it to bind, and bind returns an instance only when
 * that list is found. Otherwise the lookup breaks out and bind throws a NullPointerException with
 * the list's resource name.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;

public final class FragmentCollectionsListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView promoGroupsList;

  private FragmentCollectionsListBinding(@NonNull FrameLayout rootView,
      @NonNull ListView promoGroupsList) {
    this.rootView = rootView;
    this.promoGroupsList = promoGroupsList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectionsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_collections_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one required view, the labeled block either returns right away or falls through with
   * id still set to the list's id.
   */
  @NonNull
  public static FragmentCollectionsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.promoGroupsList;
      // The list must sit below rootView; the root itself is not matched even if it carries this
      // id.
      ListView promoGroupsList = ViewBindings.findChildViewById(rootView, id);
      if (promoGroupsList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new FragmentCollectionsListBinding((FrameLayout) rootView, promoGroupsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
