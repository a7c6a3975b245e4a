/*
 * Hilt base for BookingDateFragment, built on EatFragment. Each onAttach overload builds the
 * context wrapper and injects through the component of a lazily created FragmentComponentManager,
 * and the injected flag keeps the second overload from injecting again. getContext returns that
 * wrapper, or null after detach unless the FragmentGetContextFix flag is set. onGetLayoutInflater
 * gives inflated views a wrapper of their own. The view-binding type parameter is passed unchanged
 * to EatFragment.
 */
package com.ralvibex.consumer.ui.booking.date;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import com.ralvibex.consumer.ui.base.EatFragment;
import androidx.viewbinding.ViewBinding;
/**
 * Fragment base that injects itself on attach and wraps its context so that inflated views can
 * reach the component.
 */
public abstract class Hilt_BookingDateFragment<VB extends ViewBinding> extends EatFragment<VB> implements GeneratedComponentManager {
    private volatile FragmentComponentManager componentManager;
    /**
     * Taken only while creating componentManager.
     */
    private final Object componentLock = new Object();
    /**
     * Set before the injector call, so a nested call made during injection already sees it.
     */
    private boolean injected = false;
    /**
     * Returned by getContext in place of the plain host context.
     */
    private ContextWrapper contextWrapper;

    // When set, getContext() keeps returning the wrapped context even after the fragment is detached.
    private boolean disableGetContext;

    /**
     * Creates the wrapper only once, so later calls keep the first context; onAttach checks that
     * it still matches.
     */
    private void initializeContext() {
        if (contextWrapper == null) {
            // Built from super.getContext(), because calling getContext() here would loop back
            // into this method.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking: the volatile field plus the lock ensure only one manager is ever
     * created, even when threads race.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        // Runs at most once per instance, because getComponentManager calls it only while the
        // field is null and it holds the lock.
        return new FragmentComponentManager(this);
    }

    /**
     * Guarded by the flag, so attaching again injects only once. The cast to BookingDateFragment means
     * subclasses other than BookingDateFragment fail here.
     */
    protected void injectIfNecessary() {
        if (!injected) {
            injected = true;
            ((BookingDateFragment_GeneratedInjector) generatedComponent())
                    .injectBookingDateFragment(UnsafeCasts.<BookingDateFragment>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Once detached, null is returned just like a plain fragment, unless the flag keeps the
        // wrapped context reachable.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        // Builds the wrapper here when getContext is called before onAttach.
        initializeContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models can receive component-provided dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper is bound to the first activity, so reattaching to another activity breaks
        // that binding; it is rejected instead of reusing a stale context.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        // Called after the check, so a first attach compares against a null wrapper and passes.
        initializeContext();
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with the wrapped context so inflated views can find the fragment's
        // component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first call creates the manager; injectIfNecessary casts this component to the
        // generated injector interface.
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        // The Context overload repeats the setup because a platform may call either onAttach
        // variant.
        super.onAttach(context);
        initializeContext();
        injectIfNecessary();
    }
}
