/*
 * Holds typed references to the views of the fragment_booking_notes layout: a root LinearLayout,
 * text views for date, time, covers and title, three InputView fields, a PhoneNumber entry, a
 * NotesSection, a marketing CheckBox, back and confirm controls and two plain views. Both inflate
 * methods build the view tree from that layout and pass its root to bind. bind finds every
 * required child by id and either returns a new binding or throws NullPointerException naming the
 * first id it could not find. Only bind calls the private constructor, so once a binding exists
 * every public field has been checked as non-null and never changes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.ui.account.view.InputView;
import com.ralvibex.consumer.ui.account.view.PhoneNumber;
import com.ralvibex.consumer.ui.restaurant.info.widget.NotesSection;

public final class FragmentBookingNotesBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot. bind casts whatever view it
   * receives to LinearLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final CheckBox marketingCheckBox;

  @NonNull
  public final TextView coversText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final InputView emailInput;

  @NonNull
  public final InputView nameInput;

  @NonNull
  public final InputView notesInput;

  @NonNull
  public final NotesSection restaurantNotes;

  @NonNull
  public final PhoneNumber phoneNumberInput;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * Stores the arguments without checking them, because bind has already rejected every null
   * before it gets here.
   */
  private FragmentBookingNotesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull Button confirmButton,
      @NonNull CheckBox marketingCheckBox, @NonNull TextView coversText,
      @NonNull TextView dateText, @NonNull InputView emailInput, @NonNull InputView nameInput,
      @NonNull InputView notesInput, @NonNull NotesSection restaurantNotes,
      @NonNull PhoneNumber phoneNumberInput, @NonNull TextView timeText, @NonNull TextView titleView,
      @NonNull View topDivider, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.marketingCheckBox = marketingCheckBox;
    this.coversText = coversText;
    this.dateText = dateText;
    this.emailInput = emailInput;
    this.nameInput = nameInput;
    this.notesInput = notesInput;
    this.restaurantNotes = restaurantNotes;
    this.phoneNumberInput = phoneNumberInput;
    this.timeText = timeText;
    this.titleView = titleView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the layout_ attributes on the layout's root
   * element are not turned into layout params for any container.
   */
  @NonNull
  public static FragmentBookingNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but false for attachment, so it can build the root's layout params
    // from parent while attaching is left to the next step. When attachToParent is true, parent
    // must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_booking_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order and stops at the first one that is missing. Example: if
   * btnBack is found but btnConfirm is not, the break leaves id equal to R.id.btnConfirm.
   * getResourceName then gives a name ending in id/btnConfirm, and the message reads "Missing
   * required view with ID: " followed by that name.
   */
  @NonNull
  public static FragmentBookingNotesBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error below can name the missing view.
    int id;
    // Control cannot fall out of this block normally: each path either returns a binding or breaks
    // to the throw below.
    missingId: {
      id = R.id.btnBack;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cb_marketing;
      CheckBox marketingCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (marketingCheckBox == null) {
        break missingId;
      }

      id = R.id.coversTextView;
      TextView coversText = ViewBindings.findChildViewById(rootView, id);
      if (coversText == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.email;
      InputView emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.name;
      InputView nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.notes;
      InputView notesInput = ViewBindings.findChildViewById(rootView, id);
      if (notesInput == null) {
        break missingId;
      }

      id = R.id.notesFromRestaurant;
      NotesSection restaurantNotes = ViewBindings.findChildViewById(rootView, id);
      if (restaurantNotes == null) {
        break missingId;
      }

      id = R.id.phone_number;
      PhoneNumber phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.view16;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.view20;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast requires the root to be the
      // LinearLayout that getRoot promises.
      return new FragmentBookingNotesBinding((LinearLayout) rootView, backButton, confirmButton,
          marketingCheckBox, coversText, dateText, emailInput, nameInput, notesInput,
          restaurantNotes, phoneNumberInput, timeText, titleView, topDivider, bottomDivider);
    }
    // Reached only through a break, so id still holds the identifier of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
