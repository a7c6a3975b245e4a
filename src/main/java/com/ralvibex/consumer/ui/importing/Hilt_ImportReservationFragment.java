/*
 * Gives ImportReservationFragment its dependency component and a context wrapper that resolves
 * through it. Attach first builds the wrapper from the host context. It then fetches the generated
 * component from a FragmentComponentManager made lazily under componentLock, casts it to the
 * fragment's injector and injects. getContext, the cloned layout inflater and the view model
 * factory reuse the same wrapper and component for the rest of the instance's life.
 */
package com.ralvibex.consumer.ui.importing;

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
 * Hilt base for a fragment that injects itself into ImportReservationFragment; field injection
 * runs from onAttach, before any view exists.
 */
public abstract class Hilt_ImportReservationFragment<VB extends ViewBinding> extends EatFragment<VB> implements
        GeneratedComponentManager<Object> {
    /**
     * Volatile so the double-checked lock in getComponentManager publishes a fully built manager
     * to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Final and set in the constructor, so all threads lock on one object.
     */
    private final Object componentLock;
    private ContextWrapper contextWrapper;
    /**
     * Holds the FragmentGetContextFix result for the first host context; only initContextWrapper
     * writes it.
     */
    private boolean contextDisabled;
    /**
     * Never reset, so a later reattach keeps the fields from the first injection.
     */
    private boolean injected;

    public Hilt_ImportReservationFragment() {
        this.componentLock = new Object();
        injected = false;
    }

    /**
     * Built once on first attach; both values come from the host context, so they stay fixed while
     * this instance lives.
     */
    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    /**
     * Double-checked locking: the unsynchronized read skips the lock after first use, and the
     * second check inside stops two threads creating two managers.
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
        // Within this class only getComponentManager calls this, at most once and under the lock.
        return new FragmentComponentManager(this);
    }

    /**
     * The flag makes injection run at most once, as both onAttach overloads can fire for one
     * attach.
     */
    protected void injectFragment() {
        if (!injected) {
            injected = true;
            ((ImportReservationFragment_GeneratedInjector) this.generatedComponent()).injectImportReservationFragment((ImportReservationFragment) UnsafeCasts.unsafeCast(
                    this));
        }
    }

    @Override
    public Context getContext() {
        // With the fix enabled, a detached fragment reports no context instead of handing out a
        // stale wrapper; with it disabled the wrapper is returned even after detach.
        if (super.getContext() == null && !contextDisabled) {
            return null;
        } else {
            // With no host context this runs only when contextDisabled is true, and that flag is
            // set together with the wrapper. The existing wrapper is returned rather than one
            // built from a null context.
            this.initContextWrapper();
            return this.contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory becomes the delegate for view models the component does not build.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Taken before initContextWrapper runs. On a first attach it is null and the check passes,
        // while a later attach to a second activity makes the check throw with the message below.
        ContextWrapper contextWrapper = this.contextWrapper;
        // A second attach must be to the same activity, since the wrapper and injected objects are
        // tied to the first one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater li = super.onGetLayoutInflater(bundle);
        // The inflater is cloned over a Hilt wrapper so views inflated by this fragment can reach
        // the fragment's component.
        LayoutInflater wrapped = li.cloneInContext(FragmentComponentManager.createContextWrapper(li, this));
        return wrapped;
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If super.onAttach already reached the Activity overload, both calls below are no-ops.
        this.initContextWrapper();
        this.injectFragment();
    }
}
