/*
 * Binds the fourteen child views of a layout that is inflated directly into an existing parent.
 * inflate requires that parent, inflates the layout into it, and then binds the parent itself as
 * the root. bind looks up each child by ID in a fixed order and stops at the first one not found,
 * throwing with that ID's resource name. Either every field is set or no binding is created.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;

public final class WidgetCovidLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind. When the binding comes from inflate, this is the parent rather than a
   * view from the layout.
   */
  private final View rootView;

  public final TextView collectionAction;

  public final LinearLayout collectionCont;

  public final TextView collectionText;

  public final View divider;

  public final LinearLayout expandButton;

  public final ImageView expandImageView;

  public final LinearLayout expandableContentContainer;

  public final TextView headerTextView;

  public final ImageView startImageView;

  public final TextView termsAction;

  public final LinearLayout termsCont;

  public final TextView termsText;

  public final View topDivider;

  public final View view2;

  private WidgetCovidLayoutBinding(View rootView, TextView collectionAction,
      LinearLayout collectionCont, TextView collectionText,
      View divider, LinearLayout expandButton, ImageView expandImageView,
      LinearLayout expandableContentContainer, TextView headerTextView,
      ImageView startImageView, TextView termsAction,
      LinearLayout termsCont, TextView termsText, View topDivider,
      View view2) {
    this.rootView = rootView;
    this.collectionAction = collectionAction;
    this.collectionCont = collectionCont;
    this.collectionText = collectionText;
    this.divider = divider;
    this.expandButton = expandButton;
    this.expandImageView = expandImageView;
    this.expandableContentContainer = expandableContentContainer;
    this.headerTextView = headerTextView;
    this.startImageView = startImageView;
    this.termsAction = termsAction;
    this.termsCont = termsCont;
    this.termsText = termsText;
    this.topDivider = topDivider;
    this.view2 = view2;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static WidgetCovidLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A parent is required because the layout's views are added to it and the parent becomes the
    // root that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches the new views to parent at once, so its return value is not
    // needed.
    inflater.inflate(R.layout.widget_covid_layout, parent);
    return bind(parent);
  }

  public static WidgetCovidLayoutBinding bind(View rootView) {
    // Holds the ID of the lookup in progress, so that after a break the error can name the child
    // that was missing.
    int id;
    // Each failed lookup exits this labeled block by break. Only a full pass with all fourteen
    // views found reaches the return inside it.
    missingId: {
      id = R.id.collection_action;
      // findChildViewById returns null when rootView has no matching descendant, and that null
      // triggers the break.
      TextView collectionAction = ViewBindings.findChildViewById(rootView, id);
      if (collectionAction == null) {
        break missingId;
      }

      id = R.id.collectionCont;
      LinearLayout collectionCont = ViewBindings.findChildViewById(rootView, id);
      if (collectionCont == null) {
        break missingId;
      }

      id = R.id.collection_text;
      TextView collectionText = ViewBindings.findChildViewById(rootView, id);
      if (collectionText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expandButton;
      LinearLayout expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.expandImageView;
      ImageView expandImageView = ViewBindings.findChildViewById(rootView, id);
      if (expandImageView == null) {
        break missingId;
      }

      id = R.id.expandableContentContainer;
      LinearLayout expandableContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandableContentContainer == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.startImageView;
      ImageView startImageView = ViewBindings.findChildViewById(rootView, id);
      if (startImageView == null) {
        break missingId;
      }

      id = R.id.terms_action;
      TextView termsAction = ViewBindings.findChildViewById(rootView, id);
      if (termsAction == null) {
        break missingId;
      }

      id = R.id.termsCont;
      LinearLayout termsCont = ViewBindings.findChildViewById(rootView, id);
      if (termsCont == null) {
        break missingId;
      }

      id = R.id.terms_text;
      TextView termsText = ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // view2 is the last lookup. Adding a view to the binding means adding a lookup before the
      // return, a field and a constructor parameter.
      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point, so all fourteen fields are non-null.
      return new WidgetCovidLayoutBinding(rootView, collectionAction, collectionCont,
          collectionText, divider, expandButton, expandImageView, expandableContentContainer,
          headerTextView, startImageView, termsAction, termsCont, termsText, topDivider, view2);
    }
    // For example, if terms_action is absent, the lookups through startImageView succeed, id still
    // holds R.id.terms_action, and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
