package ui.account.edit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import db.b_2;
import db.c_2;

import ui.base.BaseBindingFragment;

import z0.a_2;

/**
 * Hilt base that injects through PromoFragmentInjector, not the edit-account injector.
 */
public abstract class HiltBaseFragment<VB extends a_2> extends BaseBindingFragment<VB> implements b_2 {
  private ContextWrapper hiltContext;

  private boolean contextAvailable;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * The wrapper is built once and reused across later getContext calls.
   */
  private void ensureContext() {
    if (hiltContext == null) {
      hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextAvailable = ya.a_2.a(super.getContext());
    }
  }

  /**
   * Double-checked locking on a volatile field creates the component manager at most once.
   */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * The injected flag keeps both onAttach overloads from injecting twice.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((PromoFragmentInjector) u()).inject((PromoFragment) db.d_2.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null before attach unless the base context was found available.
    if (super.getContext() == null && !contextAvailable) {
      return null;
    }
    ensureContext();
    return hiltContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return bb.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = hiltContext;
    // A retained fragment reattached to another activity fails here, because the cached wrapper
    // still holds the old one.
    c_2.c(contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflater is cloned over a Hilt wrapper so views it inflates can reach the fragment's
    // components.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object u() {
    return getComponentManager().u();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectIfNeeded();
  }
}
