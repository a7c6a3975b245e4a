/*
 * Gives typed access to the fragment_filter_by_params layout: a RelativeLayout root with an
 * ImageView, two TextView buttons, a CheckBox, three divider views, a RecyclerView, two
 * LinearLayout sections and a header TextView. inflate builds the tree and delegates to bind. bind
 * looks up eleven children in a fixed order and constructs the binding only if all of them are
 * present. Several fields have names that differ from their layout ids, so the mapping in bind is
 * where to check when an id changes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;

public final class FilterByParamsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final TextView filterButton;

  @NonNull
  public final TextView resetButton;

  @NonNull
  public final CheckBox withDealsCheckBox;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final LinearLayout sectionTwo;

  @NonNull
  public final LinearLayout sectionThree;

  @NonNull
  public final TextView headerText;

  private FilterByParamsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancelButton,
      @NonNull TextView filterButton, @NonNull TextView resetButton,
      @NonNull CheckBox withDealsCheckBox, @NonNull View firstDivider, @NonNull View secondDivider,
      @NonNull View thirdDivider, @NonNull RecyclerView filterList,
      @NonNull LinearLayout sectionTwo, @NonNull LinearLayout sectionThree,
      @NonNull TextView headerText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.filterButton = filterButton;
    this.resetButton = resetButton;
    this.withDealsCheckBox = withDealsCheckBox;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.filterList = filterList;
    this.sectionTwo = sectionTwo;
    this.sectionThree = sectionThree;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterByParamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterByParamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the view is added to parent only when
    // attachToParent is true, and a null parent in that case throws at addView.
    View root = inflater.inflate(R.layout.fragment_filter_by_params, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterByParamsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the earliest is
      // reported; if btnCancel and textView6 are both absent, the message names btnCancel.
      id = R.id.btnCancel;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btnFilter;
      TextView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.btnReset;
      TextView resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.btnWithDeals;
      CheckBox withDealsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (withDealsCheckBox == null) {
        break missingId;
      }

      id = R.id.divider2;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.divider3;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.divider4;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      id = R.id.expandableListView;
      RecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout sectionThree = ViewBindings.findChildViewById(rootView, id);
      if (sectionThree == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all eleven lookups pass. A wrong root type
      // therefore shows up as ClassCastException here, never as a missing-view error.
      return new FilterByParamsBinding((RelativeLayout) rootView, cancelButton, filterButton,
          resetButton, withDealsCheckBox, firstDivider, secondDivider, thirdDivider, filterList,
          sectionTwo, sectionThree, headerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
