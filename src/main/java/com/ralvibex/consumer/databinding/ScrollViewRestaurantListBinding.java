/*
 * Holds typed references to every view of the scroll_view_restaurant_list layout: buttons, icons,
 * text views, a NestedScrollView, and ten included sub-layouts, each wrapped in its own binding
 * class. The inflate overloads build the tree and hand its root to bind. bind looks up thirty-two
 * required children in a fixed order, wraps each included one as soon as it is found, and builds
 * the binding only when every lookup succeeds. The first missing id stops the walk and is reported
 * by resource name in a NullPointerException. All fields are final and are set once through the
 * private constructor.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;

public final class ScrollViewRestaurantListBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the passed view to LinearLayout, so a root of another type
   * fails with ClassCastException after all children were found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAddress;

  @NonNull
  public final LinearLayout btnCall;

  @NonNull
  public final LinearLayout btnMenu;

  @NonNull
  public final LinearLayout btnTripadvisor;

  /**
   * One of four WidgetExpandableBinding fields, with notesInfo, ramadanInfo and verifiedOpen. Each
   * wraps its own included view, so changing one leaves the others untouched.
   */
  @NonNull
  public final WidgetExpandableBinding dealsInfo;

  @NonNull
  public final WidgetNotesSectionBinding description;

  /**
   * Uses WidgetExperiencesBinding, a different class from the WidgetRecurringExperiencesBinding
   * that ScrollViewExperienceListBinding uses for its experiences field.
   */
  @NonNull
  public final WidgetExperiencesBinding experiences;

  @NonNull
  public final ImageView icCuisine;

  @NonNull
  public final ImageView icMapPin;

  @NonNull
  public final ImageView icMenu;

  @NonNull
  public final ImageView icPhone;

  @NonNull
  public final ImageView icPrice;

  @NonNull
  public final ImageView icTripadvisor;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final WidgetExpandableBinding notesInfo;

  /**
   * Shares its binding class with otherNeighbourhoods, but each field is a separate instance over
   * a different included view.
   */
  @NonNull
  public final WidgetHorizontalRestaurantsBinding otherCuisines;

  @NonNull
  public final WidgetHorizontalRestaurantsBinding otherNeighbourhoods;

  @NonNull
  public final WidgetExpandableBinding ramadanInfo;

  /**
   * Nested binding over the included restaurantInfo view. Its own fields are reached through this
   * object, not through this class.
   */
  @NonNull
  public final WidgetInfoBinding restaurantInfo;

  @NonNull
  public final TextView textViewCuisine;

  @NonNull
  public final TextView textViewPhoneNumber;

  @NonNull
  public final TextView textViewPriceLevel;

  @NonNull
  public final ImageView tripAdvisorRatingImage;

  @NonNull
  public final TextView txtAddressPrimary;

  @NonNull
  public final TextView txtMenuPrimary;

  @NonNull
  public final TextView txtTripadvisorRewies;

  @NonNull
  public final WidgetExpandableBinding verifiedOpen;

  @NonNull
  public final View view;

  @NonNull
  public final View view3;

  /**
   * Nested binding over the included workingHours view, created after its lookup succeeds.
   */
  @NonNull
  public final WidgetWorkingHoursBinding workingHours;

  /**
   * Private, so instances come only from bind. Arguments are positional, and many share a type:
   * four WidgetExpandableBinding, two WidgetHorizontalRestaurantsBinding, and runs of ImageView
   * and TextView. A swapped pair would compile silently, so the order here must match the call at
   * the end of bind.
   */
  private ScrollViewRestaurantListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAddress, @NonNull LinearLayout btnCall,
      @NonNull LinearLayout btnMenu, @NonNull LinearLayout btnTripadvisor,
      @NonNull WidgetExpandableBinding dealsInfo, @NonNull WidgetNotesSectionBinding description,
      @NonNull WidgetExperiencesBinding experiences, @NonNull ImageView icCuisine,
      @NonNull ImageView icMapPin, @NonNull ImageView icMenu, @NonNull ImageView icPhone,
      @NonNull ImageView icPrice, @NonNull ImageView icTripadvisor, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull NestedScrollView nestedScrollView,
      @NonNull WidgetExpandableBinding notesInfo,
      @NonNull WidgetHorizontalRestaurantsBinding otherCuisines,
      @NonNull WidgetHorizontalRestaurantsBinding otherNeighbourhoods,
      @NonNull WidgetExpandableBinding ramadanInfo, @NonNull WidgetInfoBinding restaurantInfo,
      @NonNull TextView textViewCuisine, @NonNull TextView textViewPhoneNumber,
      @NonNull TextView textViewPriceLevel, @NonNull ImageView tripAdvisorRatingImage,
      @NonNull TextView txtAddressPrimary, @NonNull TextView txtMenuPrimary,
      @NonNull TextView txtTripadvisorRewies, @NonNull WidgetExpandableBinding verifiedOpen,
      @NonNull View view, @NonNull View view3, @NonNull WidgetWorkingHoursBinding workingHours) {
    this.rootView = rootView;
    this.btnAddress = btnAddress;
    this.btnCall = btnCall;
    this.btnMenu = btnMenu;
    this.btnTripadvisor = btnTripadvisor;
    this.dealsInfo = dealsInfo;
    this.description = description;
    this.experiences = experiences;
    this.icCuisine = icCuisine;
    this.icMapPin = icMapPin;
    this.icMenu = icMenu;
    this.icPhone = icPhone;
    this.icPrice = icPrice;
    this.icTripadvisor = icTripadvisor;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.nestedScrollView = nestedScrollView;
    this.notesInfo = notesInfo;
    this.otherCuisines = otherCuisines;
    this.otherNeighbourhoods = otherNeighbourhoods;
    this.ramadanInfo = ramadanInfo;
    this.restaurantInfo = restaurantInfo;
    this.textViewCuisine = textViewCuisine;
    this.textViewPhoneNumber = textViewPhoneNumber;
    this.textViewPriceLevel = textViewPriceLevel;
    this.tripAdvisorRatingImage = tripAdvisorRatingImage;
    this.txtAddressPrimary = txtAddressPrimary;
    this.txtMenuPrimary = txtMenuPrimary;
    this.txtTripadvisorRewies = txtTripadvisorRewies;
    this.verifiedOpen = verifiedOpen;
    this.view = view;
    this.view3 = view3;
    this.workingHours = workingHours;
  }

  /**
   * Narrows the return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against a container
   * and the view is left detached.
   */
  @NonNull
  public static ScrollViewRestaurantListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollViewRestaurantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only. Attaching is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.scroll_view_restaurant_list, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated view of this layout. Each lookup uses
   * ViewBindings.findChildViewById, which searches below rootView and returns null when rootView
   * is not a ViewGroup; in that case bind fails at the first id, btnAddress.
   */
  @NonNull
  public static ScrollViewRestaurantListBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btnAddress;
      LinearLayout btnAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddress == null) {
        break missingId;
      }

      id = R.id.btnCall;
      LinearLayout btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      LinearLayout btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btnTripadvisor;
      LinearLayout btnTripadvisor = ViewBindings.findChildViewById(rootView, id);
      if (btnTripadvisor == null) {
        break missingId;
      }

      // The first included sub-layout. Like the other nine, it is looked up as a plain View and
      // wrapped only after the null check, so the nested bind never receives null.
      id = R.id.dealsInfo;
      View dealsInfo = ViewBindings.findChildViewById(rootView, id);
      if (dealsInfo == null) {
        break missingId;
      }
      // Any exception thrown inside the nested bind propagates as is and bypasses the missing-id
      // message at the end of this method.
      WidgetExpandableBinding binding_dealsInfo = WidgetExpandableBinding.bind(dealsInfo);

      id = R.id.description;
      View description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      WidgetNotesSectionBinding binding_description = WidgetNotesSectionBinding.bind(description);

      id = R.id.experiences;
      View experiences = ViewBindings.findChildViewById(rootView, id);
      if (experiences == null) {
        break missingId;
      }
      WidgetExperiencesBinding binding_experiences = WidgetExperiencesBinding.bind(experiences);

      id = R.id.ic_cuisine;
      ImageView icCuisine = ViewBindings.findChildViewById(rootView, id);
      if (icCuisine == null) {
        break missingId;
      }

      id = R.id.ic_map_pin;
      ImageView icMapPin = ViewBindings.findChildViewById(rootView, id);
      if (icMapPin == null) {
        break missingId;
      }

      id = R.id.ic_menu;
      ImageView icMenu = ViewBindings.findChildViewById(rootView, id);
      if (icMenu == null) {
        break missingId;
      }

      id = R.id.ic_phone;
      ImageView icPhone = ViewBindings.findChildViewById(rootView, id);
      if (icPhone == null) {
        break missingId;
      }

      id = R.id.ic_price;
      ImageView icPrice = ViewBindings.findChildViewById(rootView, id);
      if (icPrice == null) {
        break missingId;
      }

      id = R.id.icTripadvisor;
      ImageView icTripadvisor = ViewBindings.findChildViewById(rootView, id);
      if (icTripadvisor == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.notesInfo;
      View notesInfo = ViewBindings.findChildViewById(rootView, id);
      if (notesInfo == null) {
        break missingId;
      }
      // Second of the four expandable sections. It gets a fresh WidgetExpandableBinding, not the
      // dealsInfo one.
      WidgetExpandableBinding binding_notesInfo = WidgetExpandableBinding.bind(notesInfo);

      id = R.id.otherCuisines;
      View otherCuisines = ViewBindings.findChildViewById(rootView, id);
      if (otherCuisines == null) {
        break missingId;
      }
      WidgetHorizontalRestaurantsBinding binding_otherCuisines = WidgetHorizontalRestaurantsBinding.bind(otherCuisines);

      id = R.id.otherNeighbourhoods;
      View otherNeighbourhoods = ViewBindings.findChildViewById(rootView, id);
      if (otherNeighbourhoods == null) {
        break missingId;
      }
      // Second instance of WidgetHorizontalRestaurantsBinding, bound to the otherNeighbourhoods
      // view and independent of binding_otherCuisines.
      WidgetHorizontalRestaurantsBinding binding_otherNeighbourhoods = WidgetHorizontalRestaurantsBinding.bind(otherNeighbourhoods);

      id = R.id.ramadanInfo;
      View ramadanInfo = ViewBindings.findChildViewById(rootView, id);
      if (ramadanInfo == null) {
        break missingId;
      }
      WidgetExpandableBinding binding_ramadanInfo = WidgetExpandableBinding.bind(ramadanInfo);

      id = R.id.restaurantInfo;
      View restaurantInfo = ViewBindings.findChildViewById(rootView, id);
      if (restaurantInfo == null) {
        break missingId;
      }
      WidgetInfoBinding binding_restaurantInfo = WidgetInfoBinding.bind(restaurantInfo);

      id = R.id.textViewCuisine;
      TextView textViewCuisine = ViewBindings.findChildViewById(rootView, id);
      if (textViewCuisine == null) {
        break missingId;
      }

      id = R.id.textViewPhoneNumber;
      TextView textViewPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhoneNumber == null) {
        break missingId;
      }

      id = R.id.textViewPriceLevel;
      TextView textViewPriceLevel = ViewBindings.findChildViewById(rootView, id);
      if (textViewPriceLevel == null) {
        break missingId;
      }

      id = R.id.tripAdvisorRatingImage;
      ImageView tripAdvisorRatingImage = ViewBindings.findChildViewById(rootView, id);
      if (tripAdvisorRatingImage == null) {
        break missingId;
      }

      id = R.id.txtAddressPrimary;
      TextView txtAddressPrimary = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressPrimary == null) {
        break missingId;
      }

      id = R.id.txtMenuPrimary;
      TextView txtMenuPrimary = ViewBindings.findChildViewById(rootView, id);
      if (txtMenuPrimary == null) {
        break missingId;
      }

      id = R.id.txtTripadvisorRewies;
      TextView txtTripadvisorRewies = ViewBindings.findChildViewById(rootView, id);
      if (txtTripadvisorRewies == null) {
        break missingId;
      }

      id = R.id.verifiedOpen;
      View verifiedOpen = ViewBindings.findChildViewById(rootView, id);
      if (verifiedOpen == null) {
        break missingId;
      }
      // Fourth and last expandable section. ramadanInfo and verifiedOpen are bound in the same
      // way.
      WidgetExpandableBinding binding_verifiedOpen = WidgetExpandableBinding.bind(verifiedOpen);

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.workingHours;
      View workingHours = ViewBindings.findChildViewById(rootView, id);
      if (workingHours == null) {
        break missingId;
      }
      WidgetWorkingHoursBinding binding_workingHours = WidgetWorkingHoursBinding.bind(workingHours);

      // Reached only when all thirty-two lookups succeeded. Ten of the arguments are nested
      // bindings rather than raw views.
      return new ScrollViewRestaurantListBinding((LinearLayout) rootView, btnAddress, btnCall,
          btnMenu, btnTripadvisor, binding_dealsInfo, binding_description, binding_experiences,
          icCuisine, icMapPin, icMenu, icPhone, icPrice, icTripadvisor, imageView2, imageView3,
          nestedScrollView, binding_notesInfo, binding_otherCuisines, binding_otherNeighbourhoods,
          binding_ramadanInfo, binding_restaurantInfo, textViewCuisine, textViewPhoneNumber,
          textViewPriceLevel, tripAdvisorRatingImage, txtAddressPrimary, txtMenuPrimary,
          txtTripadvisorRewies, binding_verifiedOpen, view, view3, binding_workingHours);
    }
    // id holds the id of the first failed lookup. For example, if everything through
    // nestedScrollView exists but notesInfo is missing, the block exits there and the name
    // resolved is that of R.id.notesInfo; the twelve ids after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name in the message identifies which required view the inflated layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
