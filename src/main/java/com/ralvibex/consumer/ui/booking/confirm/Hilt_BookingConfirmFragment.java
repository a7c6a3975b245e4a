/*
 * Hilt base for BookingConfirmFragment, built on EatFragment. Either onAttach overload builds the
 * context wrapper from the host context, then injects the fragment once through the component that
 * a lazily created FragmentComponentManager supplies. getContext and onGetLayoutInflater hand out
 * wrappers, so both context lookups on the fragment and views inflated from it reach its
 * component. The generic binding type passes straight through to EatFragment, and injection casts
 * this to BookingConfirmFragment, the subclass the injector targets.
 */
package com.ralvibex.consumer.ui.booking.confirm;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import com.ralvibex.consumer.ui.base.EatFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import androidx.viewbinding.ViewBinding;
/**
 * Base fragment that holds the Hilt component and injects {@link BookingConfirmFragment} once attached.
 */
public abstract class Hilt_BookingConfirmFragment<VB extends ViewBinding>
        extends EatFragment<VB> implements GeneratedComponentManager {
    /**
     * Null until the first ensureContext; then kept for the instance's life and compared against
     * in onAttach.
     */
    private ContextWrapper contextWrapper;
    private final Object lock = new Object();
    /**
     * Volatile so the double-checked creation in getComponentManager publishes a fully built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Set before the injector runs and never cleared.
     */
    private boolean injected = false;
    private boolean contextReady;

    private void ensureContext() {
        if (contextWrapper == null) {
            // super.getContext() is the plain host context; calling getContext() here would
            // re-enter this method.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records whether the platform context fix is off; when it is, getContext returns the
            // wrapper even after detach.
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Gets the component manager, creating it on first use.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager. This method can be overridden to return a different component
     * manager if necessary.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // Once detached, returns null like a plain fragment unless the fix is disabled.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        // Builds the wrapper here if getContext is called before onAttach.
        ensureContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory baseFactory = super.getDefaultViewModelProviderFactory();
        // The fragment's own factory is passed as the fallback for view models that Hilt does not
        // provide.
        return DefaultViewModelFactories.getFragmentFactory(this, baseFactory);
    }

    /**
     * Called when the component this fragment depends on should be injected.
     */
    protected void injectOnce() {
        // Guards against a second inject when both onAttach overloads run.
        if (!injected) {
            injected = true;
            ((BookingConfirmFragment_GeneratedInjector) generatedComponent()).injectBookingConfirmFragment(UnsafeCasts.<BookingConfirmFragment>unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if a retained fragment is reattached to a different activity, since the wrapper
        // still points at the old one.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Repeats the setup without the reattach check. If super.onAttach already passed through
        // the Activity overload, both calls below change nothing.
        ensureContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a Hilt context wrapper so their own injection resolves through this
        // fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first call creates the manager; injectOnce casts what this returns to the generated
        // injector.
        return getComponentManager().generatedComponent();
    }
}
