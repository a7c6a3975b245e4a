/*
 * Supplies BookingNotesFragment with its dependency component and a context wrapper that resolves
 * through it, on top of the EatFragment base with its view binding type. Attach builds the wrapper
 * once, then fetches the generated component from a lazily created FragmentComponentManager and
 * injects the fragment through it. getContext, the cloned layout inflater and the view model
 * factory share that wrapper and component for the life of the instance.
 */
package com.ralvibex.consumer.ui.booking.notes;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ralvibex.consumer.ui.base.EatFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import androidx.viewbinding.ViewBinding;

// Holds the Hilt component of the fragment and injects the fragment once it is attached.
public abstract class Hilt_BookingNotesFragment<VB extends ViewBinding> extends EatFragment<VB> implements GeneratedComponentManager {
    /**
     * Built from the host context on first use and never replaced, so every getContext call after
     * that returns this same object.
     */
    private ContextWrapper componentWrapper;
    /**
     * Set from FragmentGetContextFix when the wrapper is built; getContext reads it to decide
     * whether to return the wrapper when the host context is null.
     */
    private boolean hasWrapperContext;
    /**
     * Created lazily under componentLock with double-checked locking; volatile makes the fully
     * built manager visible to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Never reset, so a fragment detached and attached again keeps the fields from its first
     * injection.
     */
    private boolean injected = false;

    private void initComponentWrapper() {
        // Because of this null check, the flag below keeps the value computed for the first host
        // context.
        if (componentWrapper == null) {
            componentWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasWrapperContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // The flag makes injection run once even though both onAttach overloads call this method.
        if (!injected) {
            injected = true;
            ((BookingNotesFragment_GeneratedInjector) generatedComponent()).injectBookingNotesFragment(UnsafeCasts.<BookingNotesFragment>unsafeCast(this));
        }
    }

    /**
     * A caller that finds the field set skips the lock; the second check inside stops two threads
     * from each creating a manager.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            Object object;
            object = componentLock;
            synchronized (object) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public Context getContext() {
        // Returns null only when the fragment is detached and no wrapper context was recorded;
        // otherwise the Hilt wrapper is handed out in place of the host context.
        if (super.getContext() == null && !hasWrapperContext) {
            return null;
        } else {
            // With no host context this branch runs only when the flag is true. The flag is set
            // only with the wrapper, so no wrapper is built from a null context here.
            initComponentWrapper();
            return componentWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory stays as the delegate for view models the component does not build.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Copied before initComponentWrapper, so on a first attach it is null and the check
        // passes.
        ContextWrapper contextWrapper = componentWrapper;
        // A second attach must reach the same activity as the existing wrapper, because the
        // wrapper and injected fields were built for the first one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is built before inject() so the component can resolve bindings through it.
        initComponentWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a Hilt wrapper lets views inflated by this fragment reach the
        // fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Same order as the Activity overload: wrapper first, then the one-time injection.
        initComponentWrapper();
        inject();
    }
}
