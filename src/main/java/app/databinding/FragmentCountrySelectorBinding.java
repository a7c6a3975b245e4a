/*
 * Binds the fragment_country_selector layout, whose root is a LinearLayout, to cancel and search
 * buttons, a RecyclerView of countries, a search-by-name container, two text views, and two nested
 * bindings for included layouts. inflate builds the tree and passes its root to bind. For plain
 * views, bind stores the view it finds. For the two included layouts, it first finds the included
 * root by id, then wraps it with that layout's own bind. Any missing id leads to a
 * NullPointerException that names the first one absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;

public final class FragmentCountrySelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final RecyclerView countriesList;

  @NonNull
  public final LinearLayout searchByNameLayout;

  /**
   * Not a view but the binding of the layout found under search_container, built by
   * SearchEditTextBinding.bind from that view.
   */
  @NonNull
  public final SearchEditTextBinding searchContainer;

  /**
   * Binding of the layout found under selected_country, built the same way as searchContainer.
   */
  @NonNull
  public final SelectedCountryBinding selectedCountry;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView titleText;

  private FragmentCountrySelectorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cancelButton, @NonNull ImageView searchButton,
      @NonNull RecyclerView countriesList, @NonNull LinearLayout searchByNameLayout,
      @NonNull SearchEditTextBinding searchContainer,
      @NonNull SelectedCountryBinding selectedCountry, @NonNull TextView hintText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.searchButton = searchButton;
    this.countriesList = countriesList;
    this.searchByNameLayout = searchByNameLayout;
    this.searchContainer = searchContainer;
    this.selectedCountry = selectedCountry;
    this.hintText = hintText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCountrySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCountrySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_country_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which id the error names. Example: with countries_list and title
   * both absent, id is R.id.countries_list at the break, because that lookup runs first.
   */
  @NonNull
  public static FragmentCountrySelectorBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.btnCancel;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.countries_list;
      RecyclerView countriesList = ViewBindings.findChildViewById(rootView, id);
      if (countriesList == null) {
        break missingId;
      }

      id = R.id.searchByName;
      LinearLayout searchByNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchByNameLayout == null) {
        break missingId;
      }

      // The included layout's root is found as a plain View, and only after the null check is it
      // passed to SearchEditTextBinding.bind. A missing container is therefore reported here by id
      // rather than inside the nested bind.
      id = R.id.search_container;
      View searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }
      SearchEditTextBinding binding_searchContainer = SearchEditTextBinding.bind(searchContainer);

      id = R.id.selected_country;
      View selectedCountry = ViewBindings.findChildViewById(rootView, id);
      if (selectedCountry == null) {
        break missingId;
      }
      // Built in the same way as the search container. Both nested bindings are complete before
      // the remaining two text views are looked up.
      SelectedCountryBinding binding_selectedCountry = SelectedCountryBinding.bind(selectedCountry);

      id = R.id.textView1;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The nested bindings, not their root views, go to the constructor. The cast requires a
      // LinearLayout root.
      return new FragmentCountrySelectorBinding((LinearLayout) rootView, cancelButton, searchButton,
          countriesList, searchByNameLayout, binding_searchContainer, binding_selectedCountry,
          hintText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
