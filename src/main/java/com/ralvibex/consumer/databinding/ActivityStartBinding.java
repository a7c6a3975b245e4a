/*
 * Binds the start screen, whose root is a ViewSwitcher holding an offline pane and an online pane.
 * bind finds each pane by id and binds it as its own nested binding: offline as
 * BaselinkInputBinding and online as FrameLayoutBinding. It then returns a binding whose switcher
 * field is the root itself. inflate builds the tree detached and attaches it only when asked.
 */
package com.ralvibex.consumer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;

/**
 * Holds the start activity views: offline and online panes as nested bindings inside a
 * ViewSwitcher.
 */
public final class ActivityStartBinding implements ViewBinding {
  @NonNull
  private final ViewSwitcher rootView;

  @NonNull
  public final BaselinkInputBinding offline;

  @NonNull
  public final FrameLayoutBinding online;

  @NonNull
  public final ViewSwitcher switcher;

  private ActivityStartBinding(@NonNull ViewSwitcher rootView,
      @NonNull BaselinkInputBinding offline, @NonNull FrameLayoutBinding online,
      @NonNull ViewSwitcher switcher) {
    this.rootView = rootView;
    this.offline = offline;
    this.online = online;
    this.switcher = switcher;
  }

  @Override
  @NonNull
  public ViewSwitcher getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout root; attachToParent true needs a
    // non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Offline is looked up and bound before online, so a broken offline pane is reported first.
    missingId: {
      id = R.id.offline;
      View offline = ViewBindings.findChildViewById(rootView, id);
      if (offline == null) {
        break missingId;
      }
      // Errors from the nested bind are not caught here, so they propagate unchanged rather than
      // as a missing offline id.
      BaselinkInputBinding binding_offline = BaselinkInputBinding.bind(offline);

      id = R.id.online;
      View online = ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
        break missingId;
      }
      FrameLayoutBinding binding_online = FrameLayoutBinding.bind(online);

      // The root is passed twice because switcher and getRoot refer to the same ViewSwitcher.
      return new ActivityStartBinding((ViewSwitcher) rootView, binding_offline, binding_online,
          (ViewSwitcher) rootView);
    }
    // Reached only after a break, so id names the pane that was missing: offline or online.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
