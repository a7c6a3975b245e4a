/*
 * Hilt base for a view-binding fragment that injects the concrete ReservationsFragment. On attach
 * the fragment first wraps its host context. It then asks the lazily created
 * FragmentComponentManager for the component and runs the generated injector on itself once.
 * getContext returns that same wrapper, a second wrapper backs the cloned layout inflater, and the
 * default view-model factory is routed through Hilt, so the fragment, its views and its view
 * models share one component. Both attach paths run after super.onAttach, when a host context
 * exists.
 */
package com.ralvibex.consumer.ui.reservations.tabs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.ralvibex.consumer.ui.base.EatFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.viewbinding.ViewBinding;

/**
 * Base for a view-binding fragment whose members are filled by the generated component; it wraps
 * the fragment context so lookups reach that component.
 */
public abstract class Hilt_ReservationsFragment<VB extends ViewBinding>
        extends EatFragment<VB> implements GeneratedComponentManager<Object> {

    /**
     * The component-aware wrapper over the first host context; getContext returns it.
     */
    private ContextWrapper contextWrapper;
    /**
     * True when FragmentGetContextFix is disabled for the host; getContext then returns the
     * wrapper even with no host context.
     */
    private boolean contextReady;
    /**
     * Volatile so threads reading it outside the lock see a fully built manager.
     */
    private volatile FragmentComponentManager manager;
    private final Object componentLock = new Object();
    /**
     * Set inside inject before the injector call, and never reset.
     */
    private boolean injected = false;

    /**
     * Builds the wrapper once; later calls keep the first wrapper, so a changed host context is
     * not picked up here.
     */
    private void initContextIfNeeded() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking: the volatile field plus the lock make sure only one manager is ever
     * created, even with concurrent first calls.
     */
    public final FragmentComponentManager getComponentManager() {
        if (manager == null) {
            synchronized (componentLock) {
                if (manager == null) {
                    manager = createComponentManager();
                }
            }
        }
        return manager;
    }

    /**
     * Overridable hook that getComponentManager calls at most once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Runs at most once per instance, so repeated attach calls never inject twice.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            // The component is cast to the generated injector interface for this fragment type.
            ReservationsFragment_GeneratedInjector injector = ((ReservationsFragment_GeneratedInjector)
                        generatedComponent());
            // Assumes every concrete subclass is a ReservationsFragment; any other subclass fails
            // at this cast.
            ReservationsFragment fragment = ((ReservationsFragment) UnsafeCasts.unsafeCast(this));
            injector.injectReservationsFragment(fragment);
        }
    }

    @Override
    public Context getContext() {
        // Before attach there is no context unless the get-context fix is disabled.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        // Past the check above, either a host context exists or the flag allows building the
        // wrapper early.
        initContextIfNeeded();
        return contextWrapper;
    }

    /**
     * The Hilt factory serves Hilt view models from the component and hands other requests to the
     * superclass factory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A retained fragment reattached to a new activity would keep a wrapper over the old one,
        // so a differing activity is rejected.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // Runs after the retention check, so a wrapper is only built for the first or a matching
        // activity.
        initContextIfNeeded();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater over a wrapper so views inflated here can reach the fragment's
        // component too.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Delegates to the shared manager; inject casts the result to the generated injector.
     */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        // Wrapper creation and injection must follow super.onAttach, since super.getContext() is
        // null before it.
        super.onAttach(context);
        initContextIfNeeded();
        inject();
    }
}
