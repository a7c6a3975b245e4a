/*
 * Binds the widget_working_hours_layout views after they are added directly into a caller-supplied
 * parent, which serves as the binding's root. inflate attaches the layout to parent and binds
 * parent; bind looks up seventeen required children by id, returning a binding only when every one
 * is found and otherwise throwing a NullPointerException that names the first missing id. The
 * fields are asList, asText, view4 and seven name/text pairs whose suffixes run Mon to Sun.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;

public final class WidgetWorkingHoursLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout asList;

  @NonNull
  public final TextView asText;

  @NonNull
  public final TextView nameFri;

  @NonNull
  public final TextView nameMon;

  @NonNull
  public final TextView nameSat;

  @NonNull
  public final TextView nameSun;

  @NonNull
  public final TextView nameThu;

  @NonNull
  public final TextView nameTue;

  @NonNull
  public final TextView nameWed;

  @NonNull
  public final TextView textFri;

  @NonNull
  public final TextView textMon;

  @NonNull
  public final TextView textSat;

  @NonNull
  public final TextView textSun;

  @NonNull
  public final TextView textThu;

  @NonNull
  public final TextView textTue;

  @NonNull
  public final TextView textWed;

  @NonNull
  public final View view4;

  /**
   * Stores the views exactly as bind passes them; bind is the only caller and supplies them in
   * alphabetical field order.
   */
  private WidgetWorkingHoursLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayout asList, @NonNull TextView asText, @NonNull TextView nameFri,
      @NonNull TextView nameMon, @NonNull TextView nameSat, @NonNull TextView nameSun,
      @NonNull TextView nameThu, @NonNull TextView nameTue, @NonNull TextView nameWed,
      @NonNull TextView textFri, @NonNull TextView textMon, @NonNull TextView textSat,
      @NonNull TextView textSun, @NonNull TextView textThu, @NonNull TextView textTue,
      @NonNull TextView textWed, @NonNull View view4) {
    this.rootView = rootView;
    this.asList = asList;
    this.asText = asText;
    this.nameFri = nameFri;
    this.nameMon = nameMon;
    this.nameSat = nameSat;
    this.nameSun = nameSun;
    this.nameThu = nameThu;
    this.nameTue = nameTue;
    this.nameWed = nameWed;
    this.textFri = textFri;
    this.textMon = textMon;
    this.textSat = textSat;
    this.textSun = textSun;
    this.textThu = textThu;
    this.textTue = textTue;
    this.textWed = textWed;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetWorkingHoursLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is inflated with parent as its attach target, so a null parent is rejected before
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The layout's views become children of parent, so parent itself is then bound as the root.
    inflater.inflate(R.layout.widget_working_hours_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetWorkingHoursLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in alphabetical field order and each writes id before searching, so a break
    // leaves id at the first absent view; e.g. with nameMon and textSun both missing the search
    // stops at nameMon and the message names it.
    missingId: {
      id = R.id.asList;
      LinearLayout asList = ViewBindings.findChildViewById(rootView, id);
      if (asList == null) {
        break missingId;
      }

      id = R.id.asText;
      TextView asText = ViewBindings.findChildViewById(rootView, id);
      if (asText == null) {
        break missingId;
      }

      // The seven name lookups run Fri, Mon, Sat, Sun, Thu, Tue, Wed, alphabetical rather than
      // weekday order, which decides which missing day is reported first.
      id = R.id.nameFri;
      TextView nameFri = ViewBindings.findChildViewById(rootView, id);
      if (nameFri == null) {
        break missingId;
      }

      id = R.id.nameMon;
      TextView nameMon = ViewBindings.findChildViewById(rootView, id);
      if (nameMon == null) {
        break missingId;
      }

      id = R.id.nameSat;
      TextView nameSat = ViewBindings.findChildViewById(rootView, id);
      if (nameSat == null) {
        break missingId;
      }

      id = R.id.nameSun;
      TextView nameSun = ViewBindings.findChildViewById(rootView, id);
      if (nameSun == null) {
        break missingId;
      }

      id = R.id.nameThu;
      TextView nameThu = ViewBindings.findChildViewById(rootView, id);
      if (nameThu == null) {
        break missingId;
      }

      id = R.id.nameTue;
      TextView nameTue = ViewBindings.findChildViewById(rootView, id);
      if (nameTue == null) {
        break missingId;
      }

      id = R.id.nameWed;
      TextView nameWed = ViewBindings.findChildViewById(rootView, id);
      if (nameWed == null) {
        break missingId;
      }

      // The text lookups follow the same alphabetical day order as the name lookups above.
      id = R.id.textFri;
      TextView textFri = ViewBindings.findChildViewById(rootView, id);
      if (textFri == null) {
        break missingId;
      }

      id = R.id.textMon;
      TextView textMon = ViewBindings.findChildViewById(rootView, id);
      if (textMon == null) {
        break missingId;
      }

      id = R.id.textSat;
      TextView textSat = ViewBindings.findChildViewById(rootView, id);
      if (textSat == null) {
        break missingId;
      }

      id = R.id.textSun;
      TextView textSun = ViewBindings.findChildViewById(rootView, id);
      if (textSun == null) {
        break missingId;
      }

      id = R.id.textThu;
      TextView textThu = ViewBindings.findChildViewById(rootView, id);
      if (textThu == null) {
        break missingId;
      }

      id = R.id.textTue;
      TextView textTue = ViewBindings.findChildViewById(rootView, id);
      if (textTue == null) {
        break missingId;
      }

      id = R.id.textWed;
      TextView textWed = ViewBindings.findChildViewById(rootView, id);
      if (textWed == null) {
        break missingId;
      }

      // view4 is checked last, so it is reported only when all sixteen earlier views were found.
      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null views, matching the @NonNull
      // fields.
      return new WidgetWorkingHoursLayoutBinding((View) rootView, asList, asText, nameFri, nameMon,
          nameSat, nameSun, nameThu, nameTue, nameWed, textFri, textMon, textSat, textSun, textThu,
          textTue, textWed, view4);
    }
    // Runs only after a break; getResourceName renders id as package:type/name so the message
    // identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
