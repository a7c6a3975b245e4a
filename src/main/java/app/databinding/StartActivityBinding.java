package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvibex.consumer.R;

/**
 * Holds the start activity views: offline and online panes as nested bindings inside a
 * ViewSwitcher.
 */
public final class StartActivityBinding implements ViewBinding {
  private final ViewSwitcher rootView;

  public final BaselinkInputBinding offline;

  public final FrameLayoutBinding online;

  public final ViewSwitcher switcher;

  private StartActivityBinding(ViewSwitcher rootView, BaselinkInputBinding offline,
      FrameLayoutBinding online, ViewSwitcher switcher) {
    this.rootView = rootView;
    this.offline = offline;
    this.online = online;
    this.switcher = switcher;
  }

  @Override
  public ViewSwitcher getRoot() {
    return rootView;
  }

  public static StartActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static StartActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StartActivityBinding bind(View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Offline is looked up and bound before online, so a broken offline pane is reported first.
    missingId: {
      id = R.id.offline;
      View offline = ViewBindings.findChildViewById(rootView, id);
      if (offline == null) {
        break missingId;
      }
      BaselinkInputBinding binding_offline = BaselinkInputBinding.bind(offline);

      id = R.id.online;
      View online = ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
        break missingId;
      }
      FrameLayoutBinding binding_online = FrameLayoutBinding.bind(online);

      // The root is passed twice because switcher and getRoot refer to the same ViewSwitcher.
      return new StartActivityBinding((ViewSwitcher) rootView, binding_offline, binding_online,
          (ViewSwitcher) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
