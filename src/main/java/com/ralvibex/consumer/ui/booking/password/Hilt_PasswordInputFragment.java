/*
 * Every attach path runs in the same order: the parent attach, then ensureContextWrapper, then
 * injectIfNeeded. The component comes from a FragmentComponentManager created lazily under
 * componentLock, and injection casts it to PasswordInputFragment's generated injector. The wrapper
 * and the injected flag are set once and never reset, so a detach and reattach to the same
 * activity reuses both.
 */
package com.ralvibex.consumer.ui.booking.password;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import com.ralvibex.consumer.ui.base.EatFragment;

/**
 * Supplies the dependency component for PasswordInputFragment and wraps its context so that lookups go
 * through that component.
 */
public abstract class Hilt_PasswordInputFragment<VB extends ViewBinding> extends EatFragment<VB> implements GeneratedComponentManager {
    private ContextWrapper contextWrapper;
    /**
     * Set from FragmentGetContextFix alongside the wrapper; when true, getContext keeps returning
     * the wrapper after the host context is gone.
     */
    private boolean contextInjected;
    private volatile FragmentComponentManager componentManager;
    /**
     * Final and assigned in the constructor, so every thread synchronizes on the same lock object.
     */
    private final Object componentLock;
    private boolean injected;

    public Hilt_PasswordInputFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Double-checked locking. The field is volatile so another thread never sees a partly built
     * manager.
     */
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        // getComponentManager calls this at most once, from inside the lock.
        return new FragmentComponentManager(this);
    }

    /**
     * Only a PasswordInputFragment passes the cast below. The flag is set first so that both onAttach
     * overloads together inject just once.
     */
    protected void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((PasswordInputFragment_GeneratedInjector) generatedComponent()).injectPasswordInputFragment(UnsafeCasts.<PasswordInputFragment>unsafeCast(this));
        }
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Built once from the first attached context; every later call reuses it.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Keeps the value for the first host context, as it is computed only when the wrapper
            // is built.
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If super.onAttach already led to the Activity overload, both calls here find their work
        // done and return.
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        // Before attachment, or after detach, this returns null. The exception is when the context
        // fix is disabled, in which case the stored wrapper is returned.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        // With no host context this line is reached only when the flag is true. The flag is true
        // only once a wrapper exists, so nothing is built from a null context.
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models obtained without an explicit factory can
        // be built by the component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before ensureContextWrapper; it is null on the first attach, so the check passes
        // then.
        ContextWrapper wrapper = this.contextWrapper;
        // A fragment attached again to a different activity fails here, because the wrapper built
        // for the first activity is kept.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // After a reattach to the same activity the flag is already true, so the fields from the
        // first injection stay.
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned so views inflated by this fragment get the wrapped context rather
        // than the activity's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
