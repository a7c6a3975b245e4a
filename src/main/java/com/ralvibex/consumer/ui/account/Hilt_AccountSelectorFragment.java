/*
 * Adds field injection to AccountSelectorFragment. When the fragment attaches,
 * initComponentManager wraps the host context through FragmentComponentManager. injectOnce then
 * casts the component of a lazily created FragmentComponentManager to the fragment's injector and
 * injects this instance. getContext and onGetLayoutInflater hand out contexts built by that
 * manager, and the view-model factory is passed through DefaultViewModelFactories. The wrapper,
 * the manager and the injected flag are each set at most once and kept for the fragment's life,
 * which is why a second attach to another activity is rejected.
 */
package com.ralvibex.consumer.ui.account;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Fragment base that sets up a dependency component lazily and injects the account selector once
 * per instance.
 */
public abstract class Hilt_AccountSelectorFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Built once on first use and returned by getContext from then on.
     */
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;
    /**
     * True when the context fix is reported disabled; getContext then keeps returning the wrapper
     * even after super.getContext becomes null.
     */
    private boolean hasBaseContext;

    Hilt_AccountSelectorFragment() {}

    @Override
    public Context getContext() {
        // Before attach, with no base context ever seen, there is nothing to wrap, so null is
        // returned.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initComponentManager();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets DefaultViewModelFactories build the factory from this fragment and the default one
        // the superclass would use.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void initComponentManager() {
        if (contextWrapper == null) {
            // The wrapper is built once; later calls reuse it even if the base context changes.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void injectOnce() {
        // The flag guards against the two onAttach overloads both injecting.
        if (!injected) {
            injected = true;
            ((AccountSelectorFragment_GeneratedInjector) generatedComponent()).injectAccountSelectorFragment(UnsafeCasts.<AccountSelectorFragment>unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Attaching again to a different activity fails this check; a retained fragment would hit
        // it.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        // Both steps run after super.onAttach, so injection has finished before onCreate runs.
        initComponentManager();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a context from the component manager so inflated views see
        // that context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to the manager, so the first call here also creates it.
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking; the volatile field makes the published manager visible to other
        // threads.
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
        // Protected so a subclass can supply a different manager; getComponentManager calls it at
        // most once.
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This overload performs no same-activity check; an existing wrapper is simply kept.
        initComponentManager();
        injectOnce();
    }
}
