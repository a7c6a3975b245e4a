/*
 * Binds the PDF screen layout. inflate builds the tree detached, attaches it when asked, then
 * hands it to bind. bind looks up btnBack, loadingProgress, pdfView and title in that order. It
 * either returns a binding holding all four plus the root LinearLayout or throws for the first
 * view not found. A caller that gets a binding can use every field without null checks, and since
 * they are final they keep pointing at the same views.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * Holds the views of R.layout.activity_pdf: a title bar, the PDF view and the progress shown
 * while the document loads.
 */
public final class ActivityPdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TextView title;

  private ActivityPdfBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ProgressBar loadingProgress, @NonNull PDFView pdfView, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.loadingProgress = loadingProgress;
    this.pdfView = pdfView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind sees the layout root; attaching, when asked, needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order decides which id the error names: with several views absent, the earliest
      // in this sequence is reported, for example btnBack before pdfView.
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.pdfView;
      // The found view is cast to PDFView here, so a differently typed view under this id fails
      // with ClassCastException.
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityPdfBinding((LinearLayout) rootView, btnBack, loadingProgress, pdfView,
          title);
    }
    // Only reached after a break, so id names the missing view and getResourceName turns it into
    // the readable name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
