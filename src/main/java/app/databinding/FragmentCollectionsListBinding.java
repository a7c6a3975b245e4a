/*
 * Binds the fragment_collections_list layout, a FrameLayout root holding one ListView with id
 * promoGroupsList. The one-argument inflate forwards to the three-argument form, which builds the
 * tree and calls bind. bind returns a binding only when the list is found, and otherwise throws
 * NullPointerException naming that id.
 */
package app.databinding;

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

  /**
   * Uses no parent and no attachment, so the root's layout_ attributes are not applied as layout
   * params for any container.
   */
  @NonNull
  public static FragmentCollectionsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectionsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView so that parent only supplies layout params here.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_collections_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, the only id the error can ever name is promoGroupsList.
   */
  @NonNull
  public static FragmentCollectionsListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.promoGroupsList;
      ListView promoGroupsList = ViewBindings.findChildViewById(rootView, id);
      if (promoGroupsList == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout.
      return new FragmentCollectionsListBinding((FrameLayout) rootView, promoGroupsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
