/*
 * Binds a small block of two TextViews under a LinearLayout root. FragmentReservationsBinding.bind
 * creates it from the view it finds under id importCont. Only bind exists, so whoever supplies the
 * root has already inflated it; bind either returns both views or throws on the first one missing.
 */
package com.ralvibex.consumer.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;

/**
 * Has only bind(), so the layout must already be inflated by whoever supplies the root.
 */
public final class LayoutImportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView even though its id is import_btn, so clickability comes from the view
   * itself, not its type.
   */
  @NonNull
  public final TextView importBtn;

  /**
   * Keeps its id textView10 as its name.
   */
  @NonNull
  public final TextView textView10;

  private LayoutImportBinding(@NonNull LinearLayout rootView, @NonNull TextView importBtn,
      @NonNull TextView textView10) {
    this.rootView = rootView;
    this.importBtn = importBtn;
    this.textView10 = textView10;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImportBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup so a break reports the right name.
    missingId: {
      id = R.id.import_btn;
      // If import_btn is absent, this block's error is raised inside
      // FragmentReservationsBinding.bind, which called this method.
      TextView importBtn = ViewBindings.findChildViewById(rootView, id);
      if (importBtn == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast fails.
      return new LayoutImportBinding((LinearLayout) rootView, importBtn, textView10);
    }
    // For a missing textView10, the message names the resource as package:id/textView10.
    String missingId = rootView.getResources().getResourceName(id);
    // Message carries the resource name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
