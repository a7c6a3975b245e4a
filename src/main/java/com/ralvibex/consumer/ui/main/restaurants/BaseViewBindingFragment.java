/*
 * Hilt wiring for a view-binding fragment whose injection treats the instance as a
 * RestaurantListFragment, so a subclass must be of that type. Attaching builds one context wrapper
 * bound to this fragment and then injects once through a component from a lazily made manager.
 * getContext, inflated views and the default view model factory all resolve through that wrapper
 * and component afterwards.
 */
package com.ralvibex.consumer.ui.main.restaurants;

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
 * Hilt fragment base that wraps the context so injection and view models resolve through the
 * fragment's component. Injection runs once, on first attach.
 */
public abstract class BaseViewBindingFragment<T extends ViewBinding> extends EatFragment<T> implements GeneratedComponentManager<Object> {

    /**
     * The wrapped first-attach context; it is never rebuilt, and getContext returns it instead of
     * the plain base context.
     */
    private ContextWrapper componentContext;

    /**
     * Captured with the wrapper; when set, getContext still returns the wrapper once the base
     * context has become null.
     */
    private boolean disableGetContextFix;

    /**
     * Double-checked locking: volatile makes the manager built inside the lock visible to threads
     * that skip the lock.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Guards against injecting twice, since either onAttach overload may run and both call
     * inject.
     */
    private boolean injected = false;

    /**
     * Built once per fragment instance; later attaches reuse the first wrapper, which is why
     * onAttach rejects a different activity.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag comes from super.getContext(), which is non-null here: attach paths run
            // after super.onAttach, and getContext only gets here without a wrapper while its base
            // context exists.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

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
        // Reached only under componentLock from getComponentManager, so the fragment never holds
        // two managers.
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Set before the call so a re-entrant attach during injection does not inject again.
            injected = true;
            ((RestaurantListFragment_GeneratedInjector) generatedComponent()).injectRestaurantListFragment(UnsafeCasts.<RestaurantListFragment>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null only before the first attach, as a plain Fragment does; after that the
        // wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            // Example: once the fragment is detached, super.getContext() returns null; the result
            // is null unless the fix flag was true, in which case the earlier wrapper comes back.
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The wrapped factory serves Hilt view models from the fragment's component and hands all
        // others to the default factory given here.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment re-attached to a new activity would keep a wrapper bound to the old
        // one, so that case fails fast.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // On the first attach componentContext is null, so the activity check always passes;
        // wrapping comes before injection.
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // androidx routes onAttach(Context) into onAttach(Activity) for activity hosts, so here
        // the wrapper and the injection are usually already done.
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context that reaches the fragment's component, not only the
        // activity's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Creates the manager on demand through getComponentManager, so it also works if called
        // before any attach.
        return getComponentManager().generatedComponent();
    }
}
