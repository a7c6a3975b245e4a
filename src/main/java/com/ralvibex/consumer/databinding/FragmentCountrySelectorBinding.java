/*
 * Binds the country-selector screen: cancel and search buttons, a RecyclerView of countries, a
 * search-by-name container, two labels and two included sub-layouts. inflate builds the tree from
 * fragment_country_selector and hands it to bind. For the included layouts, bind finds each
 * container by id and then passes it to that layout's own binding's bind, so the result nests one
 * binding inside another. A missing top-level id throws a NullPointerException naming it, and any
 * failure inside a nested bind propagates out unchanged.
 */
package com.ralvibex.consumer.databinding;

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
  public final ImageView btnCancel;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final RecyclerView countriesList;

  @NonNull
  public final LinearLayout searchByName;

  /**
   * Holds the binding for the included search layout rather than a view. Its own fields give
   * access to the views inside that layout.
   */
  @NonNull
  public final ControlSearchBinding searchContainer;

  /**
   * Binding for the included row that shows the current country, built from the view found under
   * the selected_country id.
   */
  @NonNull
  public final ListItemCountrySelectorRowBinding selectedCountry;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView title;

  private FragmentCountrySelectorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCancel, @NonNull ImageView btnSearch,
      @NonNull RecyclerView countriesList, @NonNull LinearLayout searchByName,
      @NonNull ControlSearchBinding searchContainer,
      @NonNull ListItemCountrySelectorRowBinding selectedCountry, @NonNull TextView textView1,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSearch = btnSearch;
    this.countriesList = countriesList;
    this.searchByName = searchByName;
    this.searchContainer = searchContainer;
    this.selectedCountry = selectedCountry;
    this.textView1 = textView1;
    this.title = title;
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
   * Nested bindings are created in the middle of the sequence, so a failure in
   * ControlSearchBinding.bind stops the lookup before selected_country, textView1 and title are
   * checked.
   */
  @NonNull
  public static FragmentCountrySelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnCancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.countries_list;
      RecyclerView countriesList = ViewBindings.findChildViewById(rootView, id);
      if (countriesList == null) {
        break missingId;
      }

      id = R.id.searchByName;
      LinearLayout searchByName = ViewBindings.findChildViewById(rootView, id);
      if (searchByName == null) {
        break missingId;
      }

      id = R.id.search_container;
      // Looked up as a plain View because only its presence is checked here; the nested binding
      // checks its contents.
      View searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a real view. Its
      // own missing-id errors are thrown from there, not from this method's handler.
      ControlSearchBinding binding_searchContainer = ControlSearchBinding.bind(searchContainer);

      id = R.id.selected_country;
      View selectedCountry = ViewBindings.findChildViewById(rootView, id);
      if (selectedCountry == null) {
        break missingId;
      }
      // Same two steps as the search container: confirm the included root exists, then bind it
      // with the row layout's binding.
      ListItemCountrySelectorRowBinding binding_selectedCountry = ListItemCountrySelectorRowBinding.bind(selectedCountry);

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The outer binding keeps the nested binding objects, not the raw included views, so callers
      // reach into them through the nested bindings.
      return new FragmentCountrySelectorBinding((LinearLayout) rootView, btnCancel, btnSearch,
          countriesList, searchByName, binding_searchContainer, binding_selectedCountry, textView1,
          title);
    }
    // Reached only for ids checked directly in this method; errors from the nested bindings carry
    // their own ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
