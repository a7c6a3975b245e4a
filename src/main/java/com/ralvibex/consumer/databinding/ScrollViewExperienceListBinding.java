/*
 * Holds typed references to every view of the scroll_view_experience_list layout, so callers reach
 * them without repeated lookups. The inflate overloads build the view tree from that layout and
 * pass its root to bind. bind searches below the root for each required id in a fixed order, and
 * either builds the binding or throws on the first id it cannot find. Three of the children are
 * included sub-layouts, so bind wraps each in its own binding class before storing it. All fields
 * are final and set once in the private constructor, so a binding always matches the tree it was
 * bound to.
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

public final class ScrollViewExperienceListBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the passed view to LinearLayout, so a root of any other
   * type fails with ClassCastException.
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
   * Binding over the included description view. The terms field below uses the same binding class
   * over a separate included view, so the two never share child views.
   */
  @NonNull
  public final WidgetNotesSectionBinding description;

  @NonNull
  public final TextView experienceName;

  @NonNull
  public final WidgetRecurringExperiencesBinding experiences;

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

  @NonNull
  public final WidgetNotesSectionBinding terms;

  @NonNull
  public final TextView txtMenuPrimary;

  @NonNull
  public final View view18;

  @NonNull
  public final View view6;

  /**
   * Private, so instances come only from bind, which has already found every argument in the tree.
   * Arguments are positional and many share a type, so a swapped pair of TextViews or of the two
   * notes bindings would still compile; the order must match the call at the end of bind.
   */
  private ScrollViewExperienceListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnBook, @NonNull LinearLayout btnFlyer,
      @NonNull LinearLayout buttons, @NonNull WidgetNotesSectionBinding description,
      @NonNull TextView experienceName, @NonNull WidgetRecurringExperiencesBinding experiences,
      @NonNull ImageView icMenu, @NonNull ImageView imageView4, @NonNull ImageView imageView43,
      @NonNull TextView recurringInfo, @NonNull TextView restaurantName,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout singleEventCont,
      @NonNull TextView singleEventDay, @NonNull TextView singleEventMonth,
      @NonNull TextView startDate, @NonNull WidgetNotesSectionBinding terms,
      @NonNull TextView txtMenuPrimary, @NonNull View view18, @NonNull View view6) {
    this.rootView = rootView;
    this.btnBook = btnBook;
    this.btnFlyer = btnFlyer;
    this.buttons = buttons;
    this.description = description;
    this.experienceName = experienceName;
    this.experiences = experiences;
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
    this.terms = terms;
    this.txtMenuPrimary = txtMenuPrimary;
    this.view18 = view18;
    this.view6 = view6;
  }

  /**
   * Narrows the return type to LinearLayout, so callers can use layout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container and the result is left detached.
   */
  @NonNull
  public static ScrollViewExperienceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollViewExperienceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters from the
    // parent without adding the view. The optional addView below does the attaching instead.
    View root = inflater.inflate(R.layout.scroll_view_experience_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated view. Lookups use ViewBindings.findChildViewById, which searches
   * below rootView and returns null when rootView is not a ViewGroup, so such a root fails at the
   * first id.
   */
  @NonNull
  public static ScrollViewExperienceListBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error below.
    int id;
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
      View description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      // The nested binding is created only after the null check, so its bind never receives null.
      // Any exception it throws propagates as is and skips the missing-id message at the end.
      WidgetNotesSectionBinding binding_description = WidgetNotesSectionBinding.bind(description);

      id = R.id.experience_name;
      TextView experienceName = ViewBindings.findChildViewById(rootView, id);
      if (experienceName == null) {
        break missingId;
      }

      id = R.id.experiences;
      View experiences = ViewBindings.findChildViewById(rootView, id);
      if (experiences == null) {
        break missingId;
      }
      WidgetRecurringExperiencesBinding binding_experiences = WidgetRecurringExperiencesBinding.bind(experiences);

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
      View terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }
      // A second, independent WidgetNotesSectionBinding, this one over the terms view.
      WidgetNotesSectionBinding binding_terms = WidgetNotesSectionBinding.bind(terms);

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

      // Reached only when all twenty required children were found. The cast of the root to
      // LinearLayout happens last, after every lookup.
      return new ScrollViewExperienceListBinding((LinearLayout) rootView, btnBook, btnFlyer,
          buttons, binding_description, experienceName, binding_experiences, icMenu, imageView4,
          imageView43, recurringInfo, restaurantName, scrollView, singleEventCont, singleEventDay,
          singleEventMonth, startDate, binding_terms, txtMenuPrimary, view18, view6);
    }
    // id still holds the id of the first failed lookup. For example, if btnBook is present but
    // btn_flyer is missing, the block exits at that check, the name resolved here is that of
    // R.id.btn_flyer, and no later id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, so the layout file lacking the view can be located.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
