/*
 * Collects typed references to the views of an experience detail layout so callers can reach each
 * child without repeated lookups. The static bind method searches the given root for each required
 * id in a fixed order. Three of the found subtrees are handed to nested section bindings. The
 * private constructor runs only once every lookup has succeeded. If an id cannot be found, its
 * resource name is reported in a NullPointerException, so a partly filled binding is never
 * returned and every field can be final and non-null.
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
 * Implements ViewBinding so generic code can get the root through getRoot. Instances come only
 * from bind, because the constructor is private.
 */
public final class ExperienceDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as LinearLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnBook;

  @NonNull
  public final LinearLayout btnFlyer;

  @NonNull
  public final LinearLayout buttons;

  /**
   * Holds a nested binding built from the subtree found under R.id.description, not the raw view.
   * Children inside that subtree are reached through this object.
   */
  @NonNull
  public final NotesSectionBinding descriptionInfo;

  @NonNull
  public final TextView experienceName;

  /**
   * Nested binding for the subtree found under R.id.experiences, wrapped in
   * RecurringExperiencesSectionBinding.
   */
  @NonNull
  public final RecurringExperiencesSectionBinding experiencesInfo;

  @NonNull
  public final ImageView icMenu;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView43;

  @NonNull
  public final TextView recurringInfo;

  @NonNull
  public final TextView restaurantName;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout singleEventCont;

  @NonNull
  public final TextView singleEventDay;

  @NonNull
  public final TextView singleEventMonth;

  @NonNull
  public final TextView startDate;

  /**
   * Has the same type as descriptionInfo but wraps a separate subtree, found under R.id.terms, so
   * the two never share views.
   */
  @NonNull
  public final NotesSectionBinding termsInfo;

  @NonNull
  public final TextView txtMenuPrimary;

  @NonNull
  public final View view18;

  @NonNull
  public final View view6;

  /**
   * Only stores its arguments and checks nothing itself. It relies on bind having confirmed that
   * each argument was found.
   */
  private ExperienceDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnBook,
      @NonNull LinearLayout btnFlyer, @NonNull LinearLayout buttons,
      @NonNull NotesSectionBinding descriptionInfo, @NonNull TextView experienceName,
      @NonNull RecurringExperiencesSectionBinding experiencesInfo, @NonNull ImageView icMenu,
      @NonNull ImageView imageView4, @NonNull ImageView imageView43, @NonNull TextView recurringInfo,
      @NonNull TextView restaurantName, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout singleEventCont, @NonNull TextView singleEventDay,
      @NonNull TextView singleEventMonth, @NonNull TextView startDate,
      @NonNull NotesSectionBinding termsInfo, @NonNull TextView txtMenuPrimary,
      @NonNull View view18, @NonNull View view6) {
    this.rootView = rootView;
    this.btnBook = btnBook;
    this.btnFlyer = btnFlyer;
    this.buttons = buttons;
    this.descriptionInfo = descriptionInfo;
    this.experienceName = experienceName;
    this.experiencesInfo = experiencesInfo;
    this.icMenu = icMenu;
    this.imageView4 = imageView4;
    this.imageView43 = imageView43;
    this.recurringInfo = recurringInfo;
    this.restaurantName = restaurantName;
    this.scrollView = scrollView;
    this.singleEventCont = singleEventCont;
    this.singleEventDay = singleEventDay;
    this.singleEventMonth = singleEventMonth;
    this.startDate = startDate;
    this.termsInfo = termsInfo;
    this.txtMenuPrimary = txtMenuPrimary;
    this.view18 = view18;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, after the cast to LinearLayout, with no new
    // lookup.
    return rootView;
  }

  /**
   * The root must be a LinearLayout whose descendants carry all twenty ids below. A root of
   * another type gets through the lookups but fails with ClassCastException at the final cast.
   */
  @NonNull
  public static ExperienceDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found. Only a full pass reaches the return. For example, if btn_flyer is absent, id
    // equals R.id.btn_flyer at the throw and no later id is searched. Reordering these steps
    // changes which id is named when several are missing.
    missingId: {
      id = R.id.btnBook;
      LinearLayout btnBook = ViewBindings.findChildViewById(rootView, id);
      if (btnBook == null) {
        break missingId;
      }

      id = R.id.btn_flyer;
      LinearLayout btnFlyer = ViewBindings.findChildViewById(rootView, id);
      if (btnFlyer == null) {
        break missingId;
      }

      id = R.id.buttons;
      LinearLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.description;
      // Looked up as a plain View because only the subtree root is needed here. The next line
      // passes it to NotesSectionBinding.bind, which resolves the children inside it.
      View descriptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInfo == null) {
        break missingId;
      }
      NotesSectionBinding binding_descriptionInfo = NotesSectionBinding.bind(descriptionInfo);

      id = R.id.experience_name;
      TextView experienceName = ViewBindings.findChildViewById(rootView, id);
      if (experienceName == null) {
        break missingId;
      }

      id = R.id.experiences;
      View experiencesInfo = ViewBindings.findChildViewById(rootView, id);
      if (experiencesInfo == null) {
        break missingId;
      }
      // The nested binding is built right after its lookup, so it runs before any later id in this
      // list is checked.
      RecurringExperiencesSectionBinding binding_experiencesInfo = RecurringExperiencesSectionBinding.bind(experiencesInfo);

      id = R.id.ic_menu;
      ImageView icMenu = ViewBindings.findChildViewById(rootView, id);
      if (icMenu == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView43;
      ImageView imageView43 = ViewBindings.findChildViewById(rootView, id);
      if (imageView43 == null) {
        break missingId;
      }

      id = R.id.recurring_info;
      TextView recurringInfo = ViewBindings.findChildViewById(rootView, id);
      if (recurringInfo == null) {
        break missingId;
      }

      id = R.id.restaurant_name;
      TextView restaurantName = ViewBindings.findChildViewById(rootView, id);
      if (restaurantName == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.single_event_cont;
      LinearLayout singleEventCont = ViewBindings.findChildViewById(rootView, id);
      if (singleEventCont == null) {
        break missingId;
      }

      id = R.id.single_event_day;
      TextView singleEventDay = ViewBindings.findChildViewById(rootView, id);
      if (singleEventDay == null) {
        break missingId;
      }

      id = R.id.single_event_month;
      TextView singleEventMonth = ViewBindings.findChildViewById(rootView, id);
      if (singleEventMonth == null) {
        break missingId;
      }

      id = R.id.start_date;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.terms;
      View termsInfo = ViewBindings.findChildViewById(rootView, id);
      if (termsInfo == null) {
        break missingId;
      }
      // A second, separate NotesSectionBinding instance, this one over the terms subtree.
      NotesSectionBinding binding_termsInfo = NotesSectionBinding.bind(termsInfo);

      id = R.id.txtMenuPrimary;
      TextView txtMenuPrimary = ViewBindings.findChildViewById(rootView, id);
      if (txtMenuPrimary == null) {
        break missingId;
      }

      id = R.id.view18;
      View view18 = ViewBindings.findChildViewById(rootView, id);
      if (view18 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found a view. The root is cast here, and the three
      // nested bindings are passed in place of the raw views they wrap.
      return new ExperienceDetailBinding((LinearLayout) rootView, btnBook, btnFlyer, buttons,
          binding_descriptionInfo, experienceName, binding_experiencesInfo, icMenu, imageView4,
          imageView43, recurringInfo, restaurantName, scrollView, singleEventCont, singleEventDay,
          singleEventMonth, startDate, binding_termsInfo, txtMenuPrimary, view18, view6);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/name
    // form, so the message names the missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning a binding with a null field, keeps every @NonNull field
    // true for any instance that exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
