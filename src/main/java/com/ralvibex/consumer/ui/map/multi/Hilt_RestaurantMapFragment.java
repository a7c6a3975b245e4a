/*
 * Hilt base class for a view-binding fragment. On attach it wraps the host context in a
 * component-aware ContextWrapper, then injects the concrete RestaurantMapFragment once through the
 * generated component. That component comes from a FragmentComponentManager, which is created
 * lazily under a lock and shared by injection and generatedComponent. getContext, the layout
 * inflater and the default view-model factory all route through Hilt, so the fragment, the views
 * it inflates and its view models resolve against one component. Each attach path calls
 * initContext before injectFragment, so the wrapper exists before injection runs.
 */
package com.ralvibex.consumer.ui.map.multi;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ralvibex.consumer.ui.base.EatFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import androidx.viewbinding.ViewBinding;

/**
 * Hilt base for RestaurantMapFragment: it wraps the context, injects once on attach, and supplies Hilt
 * view models.
 */
public abstract class Hilt_RestaurantMapFragment<VB extends ViewBinding> extends EatFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Created on first attach from the host context and then kept; getContext hands out this
     * wrapper instead of the raw host context.
     */
    private ContextWrapper contextWrapper;
    /**
     * Holds whether FragmentGetContextFix is disabled for the host; when true, getContext keeps
     * returning the wrapper after detach.
     */
    private boolean contextDisabled;
    /**
     * Volatile so the unlocked first read in getComponentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    /**
     * Set before the injector call, so a repeated attach skips injection.
     */
    private boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment re-attached to another activity would keep a stale component, so
        // this fails fast.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectFragment();
    }

    /**
     * In AndroidX, super.onAttach(Context) also calls the Activity overload when the host is an
     * activity, so the wrapper and injection may already exist here; the null check and the
     * injected flag then make these calls do nothing.
     */
    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectFragment();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Returns null while detached unless FragmentGetContextFix says the wrapped context must
        // keep being returned.
        if (super.getContext() == null && !contextDisabled) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    /**
     * Wraps the default factory so Hilt view models come from the component, while other view
     * models fall back to the superclass factory.
     */
    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void initContext() {
        if (contextWrapper == null) {
            // Wrapped once; later attaches reuse the first wrapper.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void injectFragment() {
        // The flag prevents double injection when both onAttach overloads run.
        if (!injected) {
            injected = true;
            ((RestaurantMapFragment_GeneratedInjector) generatedComponent()).injectRestaurantMapFragment(UnsafeCasts.<RestaurantMapFragment>unsafeCast(this));
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Overridable hook that getComponentManager calls at most once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with the wrapped context so inflated views can take Hilt
        // injection.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Double-checked locking creates a single component manager lazily.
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
}
