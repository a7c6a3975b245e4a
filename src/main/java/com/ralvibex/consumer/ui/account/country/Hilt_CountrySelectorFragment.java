/*
 * Adds field injection to CountrySelectorFragment on top of EatFragment, keeping the view-binding
 * type parameter. Attaching builds a context wrapper through FragmentComponentManager, then
 * injects the fragment once through the component of a lazily created manager. getContext returns
 * that wrapper, onGetLayoutInflater clones the inflater over a second wrapper, and view-model
 * creation goes through DefaultViewModelFactories. The wrapper, the manager and the injected flag
 * are set at most once per instance, so a precondition refuses an attach to a second activity.
 */
package com.ralvibex.consumer.ui.account.country;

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
 * Hilt base for the country selector, which injects it once on its first attach.
 */
public abstract class Hilt_CountrySelectorFragment<VB extends ViewBinding> extends EatFragment<VB> implements GeneratedComponentManager<Object> {

    /**
     * Returned by getContext in place of the base context once it has been built.
     */
    private ContextWrapper contextWrapper;
    /**
     * Records whether the context fix is disabled; when true, getContext still returns the wrapper
     * after the base context turns null.
     */
    private boolean contextInitialized;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock;
    private boolean injected;

    public Hilt_CountrySelectorFragment() {
        // Lock object that guards only the creation of the component manager.
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * The wrapper is created only once; later attaches reuse it, and onAttach checks it still
     * wraps the same activity.
     */
    private void ensureContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking on a volatile field, so the component manager is created only once
     * even when several threads call this.
     */
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The flag stops a second attach from injecting the fields again.
     */
    protected void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((CountrySelectorFragment_GeneratedInjector) generatedComponent()).injectCountrySelectorFragment(UnsafeCasts.<CountrySelectorFragment>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null only before the first attach; once the wrapper exists, callers always get
        // the wrapper.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        this.ensureContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Gives DefaultViewModelFactories this fragment and the superclass default so it can
        // return the factory used for this fragment's view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        boolean sameActivity;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Reattaching to a different activity fails the precondition, because the wrapper and
        // component are tied to the first activity.
        if(contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        else {
            sameActivity = true;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is built first, then injection runs, both after super.onAttach, so the
        // fields are set before onCreate.
        this.ensureContext();
        this.injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // No activity comparison happens here; if a wrapper already exists, ensureContext leaves
        // it as it is.
        this.ensureContext();
        this.injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater so inflated views can get their dependencies from this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first call creates the manager through getComponentManager; later calls reuse it.
        return this.getComponentManager().generatedComponent();
    }
}
