/*
 * Gathers typed references to every view of a restaurant detail layout so callers can reach them
 * without repeated lookups. The static bind method searches the given root for thirty-two ids in a
 * fixed order. Ten of the found subtrees are wrapped in nested section bindings, and several
 * binding types are reused for more than one subtree. The private constructor runs only after
 * every lookup has succeeded. Otherwise the first missing id is reported by its resource name in a
 * NullPointerException, so no instance ever has a null field. getRoot hands back the root view
 * that was passed in.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;

/**
 * Implements ViewBinding so generic code can obtain the root through getRoot. Instances come only
 * from bind, because the constructor is private.
 */
public final class RestaurantDetailBinding implements ViewBinding {
  /**
   * Private root reference, exposed through getRoot as LinearLayout because bind casts the root to
   * that type.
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
   * One of four ExpandableWidgetBinding fields, along with notesInfo, ramadanInfo and
   * verifiedOpen. Each wraps its own subtree found under its own id, so they hold separate child
   * views despite sharing a type.
   */
  @NonNull
  public final ExpandableWidgetBinding dealsInfo;

  /**
   * The field name differs from its id: this subtree is found under R.id.description, the same id
   * name the experience detail binding uses for its description.
   */
  @NonNull
  public final NotesSectionBinding descriptionInfo;

  /**
   * Wraps the R.id.experiences subtree with ExperiencesSectionBinding. The experience detail
   * binding wraps an id of the same name with RecurringExperiencesSectionBinding, so the two
   * fields are different types and not interchangeable.
   */
  @NonNull
  public final ExperiencesSectionBinding experiences;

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
  public final ExpandableWidgetBinding notesInfo;

  /**
   * otherCuisines and otherNeighbourhoods are two separate HorizontalRestaurantsBinding instances,
   * each built from its own subtree.
   */
  @NonNull
  public final HorizontalRestaurantsBinding otherCuisines;

  @NonNull
  public final HorizontalRestaurantsBinding otherNeighbourhoods;

  @NonNull
  public final ExpandableWidgetBinding ramadanInfo;

  /**
   * Nested binding for the subtree found under R.id.restaurantInfo, wrapped in InfoSectionBinding.
   */
  @NonNull
  public final InfoSectionBinding restaurantInfo;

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
  public final ExpandableWidgetBinding verifiedOpen;

  /**
   * view and view3 are kept as plain View, so callers can use only View methods on them without
   * casting.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view3;

  @NonNull
  public final WorkingHoursSectionBinding workingHours;

  /**
   * Only stores its arguments and checks nothing itself. It relies on bind having confirmed that
   * all thirty-two children exist.
   */
  private RestaurantDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAddress, @NonNull LinearLayout btnCall,
      @NonNull LinearLayout btnMenu, @NonNull LinearLayout btnTripadvisor,
      @NonNull ExpandableWidgetBinding dealsInfo, @NonNull NotesSectionBinding descriptionInfo,
      @NonNull ExperiencesSectionBinding experiences, @NonNull ImageView icCuisine,
      @NonNull ImageView icMapPin, @NonNull ImageView icMenu, @NonNull ImageView icPhone,
      @NonNull ImageView icPrice, @NonNull ImageView icTripadvisor, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull NestedScrollView nestedScrollView,
      @NonNull ExpandableWidgetBinding notesInfo, @NonNull HorizontalRestaurantsBinding otherCuisines,
      @NonNull HorizontalRestaurantsBinding otherNeighbourhoods,
      @NonNull ExpandableWidgetBinding ramadanInfo, @NonNull InfoSectionBinding restaurantInfo,
      @NonNull TextView textViewCuisine, @NonNull TextView textViewPhoneNumber,
      @NonNull TextView textViewPriceLevel, @NonNull ImageView tripAdvisorRatingImage,
      @NonNull TextView txtAddressPrimary, @NonNull TextView txtMenuPrimary,
      @NonNull TextView txtTripadvisorRewies, @NonNull ExpandableWidgetBinding verifiedOpen,
      @NonNull View view, @NonNull View view3, @NonNull WorkingHoursSectionBinding workingHours) {
    this.rootView = rootView;
    this.btnAddress = btnAddress;
    this.btnCall = btnCall;
    this.btnMenu = btnMenu;
    this.btnTripadvisor = btnTripadvisor;
    this.dealsInfo = dealsInfo;
    this.descriptionInfo = descriptionInfo;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind received, as the cast LinearLayout, without a new lookup.
    return rootView;
  }

  /**
   * The root must be a LinearLayout containing every id below as a descendant. A root of another
   * type gets through the lookups but fails with ClassCastException at the cast before the
   * constructor call.
   */
  @NonNull
  public static RestaurantDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Each null lookup breaks out of this labeled block with id still holding the failed id. Only
    // a full pass reaches the return. For example, if btnCall is absent, btnAddress is found, id
    // becomes R.id.btnCall, and the break skips the other thirty lookups. Because the order is
    // fixed, reordering these steps changes which id is reported when several are missing.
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

      id = R.id.dealsInfo;
      // Found as a plain View because only the subtree root is needed. The next line wraps it
      // before any later id is searched.
      View dealsInfo = ViewBindings.findChildViewById(rootView, id);
      if (dealsInfo == null) {
        break missingId;
      }
      // The first of four ExpandableWidgetBinding.bind calls. Each call receives a different
      // subtree, so the resulting instances are independent.
      ExpandableWidgetBinding binding_dealsInfo = ExpandableWidgetBinding.bind(dealsInfo);

      id = R.id.description;
      View descriptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInfo == null) {
        break missingId;
      }
      // Built from the R.id.description subtree, so the field name descriptionInfo does not match
      // its id.
      NotesSectionBinding binding_descriptionInfo = NotesSectionBinding.bind(descriptionInfo);

      id = R.id.experiences;
      View experiences = ViewBindings.findChildViewById(rootView, id);
      if (experiences == null) {
        break missingId;
      }
      ExperiencesSectionBinding binding_experiences = ExperiencesSectionBinding.bind(experiences);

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
      // The second expandable subtree, taken from R.id.notesInfo. It uses the same binding type as
      // dealsInfo but a separate instance.
      ExpandableWidgetBinding binding_notesInfo = ExpandableWidgetBinding.bind(notesInfo);

      id = R.id.otherCuisines;
      View otherCuisines = ViewBindings.findChildViewById(rootView, id);
      if (otherCuisines == null) {
        break missingId;
      }
      // The first of two HorizontalRestaurantsBinding.bind calls. The second, for
      // otherNeighbourhoods, follows immediately with its own subtree.
      HorizontalRestaurantsBinding binding_otherCuisines = HorizontalRestaurantsBinding.bind(otherCuisines);

      id = R.id.otherNeighbourhoods;
      View otherNeighbourhoods = ViewBindings.findChildViewById(rootView, id);
      if (otherNeighbourhoods == null) {
        break missingId;
      }
      HorizontalRestaurantsBinding binding_otherNeighbourhoods = HorizontalRestaurantsBinding.bind(otherNeighbourhoods);

      id = R.id.ramadanInfo;
      View ramadanInfo = ViewBindings.findChildViewById(rootView, id);
      if (ramadanInfo == null) {
        break missingId;
      }
      ExpandableWidgetBinding binding_ramadanInfo = ExpandableWidgetBinding.bind(ramadanInfo);

      id = R.id.restaurantInfo;
      View restaurantInfo = ViewBindings.findChildViewById(rootView, id);
      if (restaurantInfo == null) {
        break missingId;
      }
      // Wraps the restaurantInfo subtree with InfoSectionBinding, the only use of that type here.
      InfoSectionBinding binding_restaurantInfo = InfoSectionBinding.bind(restaurantInfo);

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
      // The last of the four expandable subtrees is bound here. verifiedOpen is found and wrapped
      // only after every id before it in this list has already been found.
      ExpandableWidgetBinding binding_verifiedOpen = ExpandableWidgetBinding.bind(verifiedOpen);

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
      // The final nested binding. After this step all ten wrapped subtrees have been built, and
      // control goes straight to the return.
      WorkingHoursSectionBinding binding_workingHours = WorkingHoursSectionBinding.bind(workingHours);

      // Reached only when all thirty-two lookups found a view. The root is cast to LinearLayout
      // here. The ten nested bindings take the place of the raw views they wrap, matching the
      // constructor's parameter order exactly.
      return new RestaurantDetailBinding((LinearLayout) rootView, btnAddress, btnCall, btnMenu,
          btnTripadvisor, binding_dealsInfo, binding_descriptionInfo, binding_experiences,
          icCuisine, icMapPin, icMenu, icPhone, icPrice, icTripadvisor, imageView2, imageView3,
          nestedScrollView, binding_notesInfo, binding_otherCuisines, binding_otherNeighbourhoods,
          binding_ramadanInfo, binding_restaurantInfo, textViewCuisine, textViewPhoneNumber,
          textViewPriceLevel, tripAdvisorRatingImage, txtAddressPrimary, txtMenuPrimary,
          txtTripadvisorRewies, binding_verifiedOpen, view, view3, binding_workingHours);
    }
    // Runs only after a break. getResourceName converts the numeric id into its package:type/name
    // form, so the message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing fast with NullPointerException keeps every @NonNull field true on any instance that
    // is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
