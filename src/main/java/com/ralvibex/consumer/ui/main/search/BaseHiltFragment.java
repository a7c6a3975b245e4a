package com.ralvibex.consumer.ui.main.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import ui.base.BaseBindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import hiltcompat.FragmentGetContextFix;

import hiltinternal.GeneratedComponentManager;
import hiltinternal.Preconditions;
import hiltinternal.UnsafeCasts;

import hiltlifecycle.HiltViewModelFactory;

import viewbinding.ViewBinding;

/**
 * Hilt base for SearchFragment: it wraps the context, injects once on attach, and supplies Hilt
 * view models.
 */
public abstract class BaseHiltFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager {
    private ContextWrapper contextWrapper;
    private boolean contextDisabled;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();

    private boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment re-attached to another activity would keep a stale component, so
        // this fails fast.
        Preconditions.c(contextWrapper == null || FragmentComponentManager.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectFragment();
    }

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

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.a(this, super.getDefaultViewModelProviderFactory());
    }

    private void initContext() {
        if (contextWrapper == null) {
            // Wrapped once; later attaches reuse the first wrapper.
            contextWrapper = FragmentComponentManager.b(super.getContext(), this);
            contextDisabled = FragmentGetContextFix.a(super.getContext());
        }
    }

    protected void injectFragment() {
        // The flag prevents double injection when both onAttach overloads run.
        if (!injected) {
            injected = true;
            ((SearchFragmentComponent) generatedComponent()).inject((SearchFragment)UnsafeCasts.a(this));
        }
    }

    @Override // hiltinternal.GeneratedComponentManager
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with the wrapped context so inflated views can take Hilt
        // injection.
        return inflater.cloneInContext(FragmentComponentManager.c(inflater, this));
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
