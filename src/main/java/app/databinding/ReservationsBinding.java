package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ralvibex.consumer.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for R.layout.fragment_reservations with a CoordinatorLayout root holding tabs and a
 * pager.
 */
public final class ReservationsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImportBinding importContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private ReservationsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImportBinding importContainer, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.importContainer = importContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches below only on request; a null parent with attachToParent true
    // throws.
    View root = inflater.inflate(R.layout.fragment_reservations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReservationsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // The id name differs from the field name; a rename in the layout must be matched here.
      id = R.id.importCont;
      View importContainer = ViewBindings.findChildViewById(rootView, id);
      if (importContainer == null) {
        break missingId;
      }
      // Nested binding for the included import layout; failures inside it are reported by that
      // bind, not this block.
      ImportBinding binding_importContainer = ImportBinding.bind(importContainer);

      id = R.id.tabLayoutRes;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPagerRes;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout.
      return new ReservationsBinding((CoordinatorLayout) rootView, binding_importContainer,
          tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
