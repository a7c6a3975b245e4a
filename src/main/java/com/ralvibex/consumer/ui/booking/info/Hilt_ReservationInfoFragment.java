/*
 * Gives ReservationInfoFragment its dependency component and a context that resolves through it.
 * On attach, the fragment builds a context wrapper once from the host context. It then asks the
 * lazily created FragmentComponentManager for the generated component and casts that to the
 * fragment's injector. getContext, the layout inflater and the default view model factory all go
 * through this same wrapper or component, and a flag keeps injection to one run per instance.
 * Every attach path calls initContext before injectOnce, so the wrapper exists before injection.
 */
package com.ralvibex.consumer.ui.booking.info;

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
 * Base for Hilt fragments: wraps the context and injects ReservationInfoFragment's fields once,
 * on attach.
 */
public abstract class Hilt_ReservationInfoFragment<VB extends ViewBinding> extends EatFragment<VB> implements GeneratedComponentManager {

    private ContextWrapper contextWrapper;

    /**
     * Set from FragmentGetContextFix when the wrapper is built and never cleared; getContext reads
     * it to decide whether a fragment with no host context still gets the wrapper.
     */
    private boolean contextInitialized;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injectionDone = false;

    /**
     * Built only once; later calls keep the first wrapper.
     */
    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking; the volatile field lets other threads see a fully built manager.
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
     * The flag is set before injecting, so injection never runs a second time, even if the first
     * attempt threw.
     */
    protected void injectOnce() {
        if (!injectionDone) {
            injectionDone = true;
            ((ReservationInfoFragment_GeneratedInjector) generatedComponent()).injectReservationInfoFragment(UnsafeCasts.<ReservationInfoFragment>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Before attach this returns null rather than wrapping a null context.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        // The flag is only set together with the wrapper, so reaching here with no host context
        // means a wrapper already exists and is returned unchanged.
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is passed in as the delegate for view models the component does not
        // provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the Activity overload already ran from inside super.onAttach, both calls below find
        // their work done and return at once.
        initContext();
        injectOnce();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initContext, so the check compares against the wrapper from an earlier
        // attach and not one built now; on the first attach it is null and the check passes.
        ContextWrapper contextWrapper = this.contextWrapper;
        // Rejects a second attach to an activity other than the one the existing wrapper was built
        // for.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the wrapped context, so they resolve through this fragment's
        // component.
        ContextWrapper contextWrapper = FragmentComponentManager.createContextWrapper(inflater, this);
        return inflater.cloneInContext(contextWrapper);
    }
}
