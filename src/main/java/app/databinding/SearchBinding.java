package app.databinding;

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
public final class SearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final ListView list;

  @NonNull
  public final FrameLayout listLayout;

  @NonNull
  public final SearchContainerBinding searchContainer;

  @NonNull
  public final TextView emptyText;

  private SearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyView,
      @NonNull ImageView emptyImage, @NonNull ListView list, @NonNull FrameLayout listLayout,
      @NonNull SearchContainerBinding searchContainer, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.emptyImage = emptyImage;
    this.list = list;
    this.listLayout = listLayout;
    this.searchContainer = searchContainer;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, then optionally attached; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // emptyImage comes from the id imageView6 and emptyText from textView5; the field names do
      // not match the ids.
      id = R.id.imageView6;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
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
      View searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }
      // Nested binding built from the included container's root; errors inside it come from that
      // bind.
      SearchContainerBinding binding_searchContainer = SearchContainerBinding.bind(searchContainer);

      id = R.id.textView5;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new SearchBinding((LinearLayout) rootView, emptyView, emptyImage, list, listLayout,
          binding_searchContainer, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
