/*
 * Binds the widget_working_hours_layout layout into a caller-supplied parent, exposing an asList
 * container, an asText text, a divider, and a name text and a hours text for each of the seven
 * weekdays. inflate adds the layout's views to parent and binds against parent, so parent becomes
 * the root. bind checks all eighteen ids in turn and either builds the binding or throws
 * NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;

public final class WidgetWorkingHoursBinding implements ViewBinding {
  /**
   * The parent given to inflate, or the view given to bind. It is plain View because the layout
   * adds its children to an existing container.
   */
  @NonNull
  private final View rootView;

  /**
   * Found under id asList; asText below is a separate text view found under its own id.
   */
  @NonNull
  public final LinearLayout asListLayout;

  @NonNull
  public final TextView asText;

  /**
   * The seven name fields map ids nameMon through nameSun to one field per weekday.
   */
  @NonNull
  public final TextView fridayName;

  @NonNull
  public final TextView mondayName;

  @NonNull
  public final TextView saturdayName;

  @NonNull
  public final TextView sundayName;

  @NonNull
  public final TextView thursdayName;

  @NonNull
  public final TextView tuesdayName;

  @NonNull
  public final TextView wednesdayName;

  /**
   * The seven text fields map ids textMon through textSun in the same way as the name fields.
   */
  @NonNull
  public final TextView fridayText;

  @NonNull
  public final TextView mondayText;

  @NonNull
  public final TextView saturdayText;

  @NonNull
  public final TextView sundayText;

  @NonNull
  public final TextView thursdayText;

  @NonNull
  public final TextView tuesdayText;

  @NonNull
  public final TextView wednesdayText;

  @NonNull
  public final View divider;

  private WidgetWorkingHoursBinding(@NonNull View rootView, @NonNull LinearLayout asListLayout,
      @NonNull TextView asText, @NonNull TextView fridayName, @NonNull TextView mondayName,
      @NonNull TextView saturdayName, @NonNull TextView sundayName,
      @NonNull TextView thursdayName, @NonNull TextView tuesdayName,
      @NonNull TextView wednesdayName, @NonNull TextView fridayText,
      @NonNull TextView mondayText, @NonNull TextView saturdayText, @NonNull TextView sundayText,
      @NonNull TextView thursdayText, @NonNull TextView tuesdayText,
      @NonNull TextView wednesdayText, @NonNull View divider) {
    this.rootView = rootView;
    this.asListLayout = asListLayout;
    this.asText = asText;
    this.fridayName = fridayName;
    this.mondayName = mondayName;
    this.saturdayName = saturdayName;
    this.sundayName = sundayName;
    this.thursdayName = thursdayName;
    this.tuesdayName = tuesdayName;
    this.wednesdayName = wednesdayName;
    this.fridayText = fridayText;
    this.mondayText = mondayText;
    this.saturdayText = saturdayText;
    this.sundayText = sundayText;
    this.thursdayText = thursdayText;
    this.tuesdayText = tuesdayText;
    this.wednesdayText = wednesdayText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null, since the views are added to it; a null parent throws before any
   * inflation. A second call on the same parent adds a second copy of the views.
   */
  @NonNull
  public static WidgetWorkingHoursBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches immediately because a root is given. The next line then binds against parent, which
    // now holds these views.
    inflater.inflate(R.layout.widget_working_hours_layout, parent);
    return bind(parent);
  }

  /**
   * Lookups follow the order asList, asText, then names and texts by weekday abbreviation (Fri,
   * Mon, Sat, Sun, Thu, Tue, Wed), then view4. Example: if nameMon and textMon are both missing,
   * the error names nameMon, because all name lookups come before the text lookups.
   */
  @NonNull
  public static WidgetWorkingHoursBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.asList;
      LinearLayout asListLayout = ViewBindings.findChildViewById(rootView, id);
      if (asListLayout == null) {
        break missingId;
      }

      id = R.id.asText;
      TextView asText = ViewBindings.findChildViewById(rootView, id);
      if (asText == null) {
        break missingId;
      }

      // Friday comes first here only because the ids are checked in the order shown; field names,
      // not lookup order, tie each view to its day.
      id = R.id.nameFri;
      TextView fridayName = ViewBindings.findChildViewById(rootView, id);
      if (fridayName == null) {
        break missingId;
      }

      id = R.id.nameMon;
      TextView mondayName = ViewBindings.findChildViewById(rootView, id);
      if (mondayName == null) {
        break missingId;
      }

      id = R.id.nameSat;
      TextView saturdayName = ViewBindings.findChildViewById(rootView, id);
      if (saturdayName == null) {
        break missingId;
      }

      id = R.id.nameSun;
      TextView sundayName = ViewBindings.findChildViewById(rootView, id);
      if (sundayName == null) {
        break missingId;
      }

      id = R.id.nameThu;
      TextView thursdayName = ViewBindings.findChildViewById(rootView, id);
      if (thursdayName == null) {
        break missingId;
      }

      id = R.id.nameTue;
      TextView tuesdayName = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayName == null) {
        break missingId;
      }

      id = R.id.nameWed;
      TextView wednesdayName = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayName == null) {
        break missingId;
      }

      id = R.id.textFri;
      TextView fridayText = ViewBindings.findChildViewById(rootView, id);
      if (fridayText == null) {
        break missingId;
      }

      id = R.id.textMon;
      TextView mondayText = ViewBindings.findChildViewById(rootView, id);
      if (mondayText == null) {
        break missingId;
      }

      id = R.id.textSat;
      TextView saturdayText = ViewBindings.findChildViewById(rootView, id);
      if (saturdayText == null) {
        break missingId;
      }

      id = R.id.textSun;
      TextView sundayText = ViewBindings.findChildViewById(rootView, id);
      if (sundayText == null) {
        break missingId;
      }

      id = R.id.textThu;
      TextView thursdayText = ViewBindings.findChildViewById(rootView, id);
      if (thursdayText == null) {
        break missingId;
      }

      id = R.id.textTue;
      TextView tuesdayText = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayText == null) {
        break missingId;
      }

      id = R.id.textWed;
      TextView wednesdayText = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayText == null) {
        break missingId;
      }

      id = R.id.view4;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, which matches the lookup order. Swapping two
      // same-typed TextView arguments would still compile but would put a view in the wrong field.
      return new WidgetWorkingHoursBinding(rootView, asListLayout, asText, fridayName, mondayName,
          saturdayName, sundayName, thursdayName, tuesdayName, wednesdayName, fridayText,
          mondayText, saturdayText, sundayText, thursdayText, tuesdayText, wednesdayText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
