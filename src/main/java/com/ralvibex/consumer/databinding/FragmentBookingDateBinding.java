/*
 * Wraps one inflated booking-date screen and holds direct references to its date, party-size, time
 * and preference selectors, its loader and its book button. The inflate methods create the view
 * tree from the fragment_booking_date layout and pass it to bind. bind looks up all nineteen child
 * views by id and only then calls the private constructor, so a returned instance never holds a
 * null field. If any id is absent, no instance is made and a NullPointerException names the first
 * id that was not found.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Each public field is fixed at construction and points into the same view tree that getRoot
 * returns, so callers change the live screen through these references.
 */
public final class FragmentBookingDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout availableTimingsBlock;

  @NonNull
  public final HorizontalScrollView availableTimingsContainer;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnBookTable;

  @NonNull
  public final LinearLayout containerPreferences;

  @NonNull
  public final LinearLayout dateContainer;

  @NonNull
  public final RadioGroup groupPreferences;

  @NonNull
  public final MaterialProgressBar loader;

  @NonNull
  public final TextView notAvailableText;

  @NonNull
  public final LinearLayout numberPeopleContainer;

  @NonNull
  public final TextView reservationNoticeDuration;

  @NonNull
  public final NestedScrollView scrollPreferences;

  @NonNull
  public final HorizontalScrollView selectedDateContainer;

  @NonNull
  public final RadioGroup selectorDate;

  @NonNull
  public final RadioGroup selectorNumberOfPeople;

  @NonNull
  public final HorizontalScrollView selectorNumberOfPeopleContainer;

  @NonNull
  public final RadioGroup selectorTimeConfirmation;

  @NonNull
  public final TextView textMandatoryPreference;

  @NonNull
  public final TextView title;

  /**
   * Private so that the only way to get an instance is through bind, which has already checked
   * every argument for null.
   */
  private FragmentBookingDateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout availableTimingsBlock,
      @NonNull HorizontalScrollView availableTimingsContainer, @NonNull ImageView btnBack,
      @NonNull Button btnBookTable, @NonNull LinearLayout containerPreferences,
      @NonNull LinearLayout dateContainer, @NonNull RadioGroup groupPreferences,
      @NonNull MaterialProgressBar loader, @NonNull TextView notAvailableText,
      @NonNull LinearLayout numberPeopleContainer, @NonNull TextView reservationNoticeDuration,
      @NonNull NestedScrollView scrollPreferences,
      @NonNull HorizontalScrollView selectedDateContainer, @NonNull RadioGroup selectorDate,
      @NonNull RadioGroup selectorNumberOfPeople,
      @NonNull HorizontalScrollView selectorNumberOfPeopleContainer,
      @NonNull RadioGroup selectorTimeConfirmation, @NonNull TextView textMandatoryPreference,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.availableTimingsBlock = availableTimingsBlock;
    this.availableTimingsContainer = availableTimingsContainer;
    this.btnBack = btnBack;
    this.btnBookTable = btnBookTable;
    this.containerPreferences = containerPreferences;
    this.dateContainer = dateContainer;
    this.groupPreferences = groupPreferences;
    this.loader = loader;
    this.notAvailableText = notAvailableText;
    this.numberPeopleContainer = numberPeopleContainer;
    this.reservationNoticeDuration = reservationNoticeDuration;
    this.scrollPreferences = scrollPreferences;
    this.selectedDateContainer = selectedDateContainer;
    this.selectorDate = selectorDate;
    this.selectorNumberOfPeople = selectorNumberOfPeople;
    this.selectorNumberOfPeopleContainer = selectorNumberOfPeopleContainer;
    this.selectorTimeConfirmation = selectorTimeConfirmation;
    this.textMandatoryPreference = textMandatoryPreference;
    this.title = title;
  }

  /**
   * Returns the outer LinearLayout that bind received; the caller attaches it, for example as the
   * fragment's view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached tree: with no parent there are no parent layout params, and nothing is
   * added anywhere.
   */
  @NonNull
  public static FragmentBookingDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent must be false whenever parent is null, because the true branch calls
   * parent.addView without a check.
   */
  @NonNull
  public static FragmentBookingDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given. The parent still
    // supplies the layout params for the root, and the optional addView below does the attaching
    // itself, so bind always gets the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_booking_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be a LinearLayout whose descendants carry every id listed below. Any view
   * passed here, for example one from inflate, works the same way.
   */
  @NonNull
  public static FragmentBookingDateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup breaks out of this labeled block on its first null. Control reaches the code
    // after the block only when a view is missing; a full match returns from inside the block.
    missingId: {
      // id is set before each lookup so that, when the lookup fails, id still holds the id that
      // failed for the error message after the block. Checks run in this fixed order, so the error
      // reports only the first missing view and skips the later ones.
      id = R.id.availableTimingsBlock;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // rather than throwing when nothing matches.
      LinearLayout availableTimingsBlock = ViewBindings.findChildViewById(rootView, id);
      if (availableTimingsBlock == null) {
        break missingId;
      }

      id = R.id.availableTimingsContainer;
      HorizontalScrollView availableTimingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (availableTimingsContainer == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBookTable;
      Button btnBookTable = ViewBindings.findChildViewById(rootView, id);
      if (btnBookTable == null) {
        break missingId;
      }

      id = R.id.container_preferences;
      LinearLayout containerPreferences = ViewBindings.findChildViewById(rootView, id);
      if (containerPreferences == null) {
        break missingId;
      }

      id = R.id.dateContainer;
      LinearLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.group_preferences;
      RadioGroup groupPreferences = ViewBindings.findChildViewById(rootView, id);
      if (groupPreferences == null) {
        break missingId;
      }

      id = R.id.loader;
      // loader is a MaterialProgressBar from an outside library, so the layout must declare that
      // exact class under this id.
      MaterialProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.notAvailableText;
      TextView notAvailableText = ViewBindings.findChildViewById(rootView, id);
      if (notAvailableText == null) {
        break missingId;
      }

      id = R.id.numberPeopleContainer;
      LinearLayout numberPeopleContainer = ViewBindings.findChildViewById(rootView, id);
      if (numberPeopleContainer == null) {
        break missingId;
      }

      id = R.id.reservationNoticeDuration;
      TextView reservationNoticeDuration = ViewBindings.findChildViewById(rootView, id);
      if (reservationNoticeDuration == null) {
        break missingId;
      }

      id = R.id.scroll_preferences;
      NestedScrollView scrollPreferences = ViewBindings.findChildViewById(rootView, id);
      if (scrollPreferences == null) {
        break missingId;
      }

      id = R.id.selectedDateContainer;
      HorizontalScrollView selectedDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedDateContainer == null) {
        break missingId;
      }

      id = R.id.selectorDate;
      RadioGroup selectorDate = ViewBindings.findChildViewById(rootView, id);
      if (selectorDate == null) {
        break missingId;
      }

      id = R.id.selectorNumberOfPeople;
      RadioGroup selectorNumberOfPeople = ViewBindings.findChildViewById(rootView, id);
      if (selectorNumberOfPeople == null) {
        break missingId;
      }

      id = R.id.selectorNumberOfPeopleContainer;
      HorizontalScrollView selectorNumberOfPeopleContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectorNumberOfPeopleContainer == null) {
        break missingId;
      }

      id = R.id.selectorTimeConfirmation;
      RadioGroup selectorTimeConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (selectorTimeConfirmation == null) {
        break missingId;
      }

      id = R.id.text_mandatory_preference;
      TextView textMandatoryPreference = ViewBindings.findChildViewById(rootView, id);
      if (textMandatoryPreference == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even though
      // every child view was found.
      return new FragmentBookingDateBinding((LinearLayout) rootView, availableTimingsBlock,
          availableTimingsContainer, btnBack, btnBookTable, containerPreferences, dateContainer,
          groupPreferences, loader, notAvailableText, numberPeopleContainer,
          reservationNoticeDuration, scrollPreferences, selectedDateContainer, selectorDate,
          selectorNumberOfPeople, selectorNumberOfPeopleContainer, selectorTimeConfirmation,
          textMandatoryPreference, title);
    }
    // getResourceName returns the full name in package:type/entry form. For example, if the title
    // view is missing, the message ends in "...:id/title" instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
