/*
 * Injects AboutFragment through Hilt. On attach it builds a ContextWrapper around the fragment
 * context once, then injects the fragment with the component from the lazily created
 * FragmentComponentManager. getContext and onGetLayoutInflater both hand out wrapped contexts, so
 * lookups through them reach the fragment component. The two onAttach overloads share
 * ensureContextWrapper and injectOnce, and onAttach(Activity) also checks that a repeat attach
 * uses the same activity. The ViewModel factory is routed through Hilt's fragment factory.
 */
package com.ralvibex.consumer.ui.about;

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
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Wraps context and inflater with the Hilt fragment component and injects AboutFragment once on
 * attach.
 */
public abstract class Hilt_AboutFragment<VB extends ViewBinding> extends EatFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Null until the first ensureContextWrapper call, which comes from onAttach or from getContext
     * while attached.
     */
    private ContextWrapper contextWrapper;
    private final Object componentLock = new Object();
    /**
     * False until ensureContextWrapper runs, so before the first attach getContext returns null.
     */
    private boolean hasHiltContext;
    private boolean injected = false;
    /**
     * Volatile for the double-checked lock in componentManager; without it another thread could
     * see a partly built manager.
     */
    private volatile FragmentComponentManager componentManager;

    /**
     * Built at most once, so the wrapper keeps the first attached context.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // super.getContext() is used rather than getContext(), because the override would call
            // back into this method while contextWrapper is still null and recurse.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // When this flag is set, getContext keeps returning the wrapper after
            // super.getContext() is null.
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (this.componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable hook; componentManager calls it at most once per fragment instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Before attach, or after detach with the flag unset, this returns null like a plain
        // fragment.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        // Builds the wrapper here if getContext is called during super.onAttach, before onAttach
        // reaches its own ensureContextWrapper call.
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory serves as the delegate for ViewModels that Hilt does not provide.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before ensureContextWrapper, so the check compares against the wrapper from an
        // earlier attach; on a first attach it is null and the check passes.
        ContextWrapper contextWrapper2 = contextWrapper;
        // A repeat attach must come from the same activity; otherwise the wrapper would still
        // point at the old one, so this throws.
        Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Injection comes after super.onAttach and after the wrapper exists, so the fragment is
        // already attached when its fields are filled.
        injectOnce();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this inflater see the component through their context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Triggers componentManager's lazy creation on first use, which injectOnce relies on.
        return componentManager().generatedComponent();
    }

    protected void injectOnce() {
        // Both onAttach overloads can run for one attach; the flag keeps injection to a single
        // call.
        if (!this.injected) {
            // Set before the injector call, so a call made during injection returns at once.
            this.injected = true;
            ((AboutFragment_GeneratedInjector) generatedComponent()).injectAboutFragment((AboutFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Same steps as the Activity overload; whichever runs first injects, and the other finds
        // injected already true.
        injectOnce();
    }
}
