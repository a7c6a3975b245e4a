/*
 * Gives LoginDialogFragment, a dialog fragment, its dependency component and a context wrapper
 * that routes lookups through that component. Either onAttach overload builds the wrapper from the
 * host context once. It then injects the fragment's fields through the generated injector, which
 * comes from a FragmentComponentManager created lazily under a lock. getContext, the layout
 * inflater and the default view model factory all go through the same wrapper or component. Each
 * attach path initializes the wrapper before calling inject.
 */
package com.ralvibex.consumer.ui.booking.login;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * The package-private constructor limits subclasses to this package.
 */
public abstract class Hilt_LoginDialogFragment extends DialogFragment implements GeneratedComponentManager {


    // The cached Context for this Fragment.
    private ContextWrapper componentContext;

    // Whether or not to disable adding Hilt's Context wrapper.
    private boolean disableGetContext;

    /**
     * Created on first use by getComponentManager and never replaced afterwards.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();


    /**
     * Read and written only by inject and never reset, so a detach and reattach does not inject
     * again.
     */
    private boolean injected = false;

    Hilt_LoginDialogFragment() {
        super();
    }


    private void initializeComponentContext() {
        if (componentContext == null) {
            // The wrapper is built only once and kept, so later calls return the same Context even
            // if the base Context changes.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    /**
     * Injects the fields of the fragment through the generated component, only once.
     */
    protected void inject() {
        if (!injected) {
            // Set before injecting so a second onAttach overload cannot inject twice.
            injected = true;
            LoginDialogFragment_GeneratedInjector injector =
                    ((LoginDialogFragment_GeneratedInjector) generatedComponent());
            // The generated component only knows how to inject LoginDialogFragment, so this base
            // only works for that subclass.
            injector.injectLoginDialogFragment(UnsafeCasts.<LoginDialogFragment>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // With no host attached this returns null unless wrapping was disabled, in which case a
        // wrapper is still built.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        // With no host context this is reached only when the flag is true.
        // initializeComponentContext sets that flag together with the wrapper, so the call below
        // then just returns the existing wrapper.
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is kept as the delegate for view models the component does not
        // provide.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Copied before initializeComponentContext runs. On a first attach it is null and the
        // check passes; on a later attach to the same Activity findActivity matches and the kept
        // wrapper is reused.
        ContextWrapper wrappedContext = componentContext;
        // A fragment re-attached to a different Activity would keep a component bound to the old
        // one, so this check stops that.
        Preconditions.checkState(
                wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // After a detach and reattach the injected flag is still true, so the fields injected on
        // the first attach are kept.
        inject();
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see the Hilt Context wrapper rather than the raw
        // Activity.
        return superLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    /** Returns the generated component. */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /** returns the component manager for the Fragment, creating it on first use. */
    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking; the field is volatile so other threads see a fully built
        // manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates a new component manager. Subclasses can override it.
     */
    protected FragmentComponentManager createComponentManager() {
        // getComponentManager calls this at most once, from inside its lock.
        return new FragmentComponentManager(this);
    }


    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        // Both onAttach overloads initialize and inject; the injected flag keeps this to a single
        // injection.
        super.onAttach(context);
        // If super.onAttach dispatched to the Activity overload, the wrapper and injection are
        // already done and both calls return at once.
        initializeComponentContext();
        inject();
    }
}
