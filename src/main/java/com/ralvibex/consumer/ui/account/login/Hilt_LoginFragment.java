/*
 * Adds field injection to LoginFragment, an EatFragment with a view-binding type. Either onAttach
 * overload builds the hiltContext wrapper through FragmentComponentManager, then calls
 * injectIfNeeded. injectIfNeeded casts the component of a lazily built manager to the fragment's
 * injector and injects this instance. getContext and onGetLayoutInflater return contexts made by
 * that manager, and view models are created through DefaultViewModelFactories. The wrapper, the
 * manager and the injected flag are each set once per instance.
 */
package com.ralvibex.consumer.ui.account.login;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.ralvibex.consumer.ui.base.EatFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base that injects the fields of LoginFragment through its generated injector on
 * attach.
 */
public abstract class Hilt_LoginFragment<VB extends ViewBinding> extends EatFragment<VB> implements GeneratedComponentManager<Object> {
  /**
   * Null until the first ensureContext call; afterwards it is the wrapper that getContext returns.
   */
  private ContextWrapper hiltContext;

  /**
   * True when the context fix is reported disabled, which keeps getContext returning hiltContext
   * even once super.getContext is null.
   */
  private boolean contextAvailable;

  private volatile FragmentComponentManager componentManager;

  /**
   * Held only while the component manager is being created.
   */
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * The wrapper is built once and reused across later getContext calls.
   */
  private void ensureContext() {
    if (hiltContext == null) {
      hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
    // Overridable factory; getComponentManager calls it at most once per fragment.
    return new FragmentComponentManager(this);
  }

  /**
   * The injected flag keeps both onAttach overloads from injecting twice.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;
      ((LoginFragment_GeneratedInjector) generatedComponent()).injectLoginFragment(UnsafeCasts.<LoginFragment>unsafeCast(this));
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
    // DefaultViewModelFactories receives this fragment and the superclass default, and returns the
    // factory used for this fragment's view models.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = hiltContext;
    // A retained fragment reattached to another activity fails here, because the cached wrapper
    // still holds the old one.
    Preconditions.checkState(contextWrapper == null
            || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Runs after super.onAttach and the activity check, so the fields are injected before
    // onCreate.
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
  public final Object generatedComponent() {
    // The first call here also creates the component manager.
    return getComponentManager().generatedComponent();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // This overload has no activity check; an existing wrapper is kept, and injection is skipped
    // once it has been done.
    ensureContext();
    injectIfNeeded();
  }
}
