/*
 * Adds field injection to AccountInfoFragment, an EatFragment with a view-binding type. On attach,
 * initializeComponentContext wraps the host context through FragmentComponentManager, and
 * injectOnce injects this instance through the component of a lazily created manager. getContext
 * returns that wrapper, onGetLayoutInflater clones the inflater over another wrapper, and view
 * models come from DefaultViewModelFactories. Two booleans hold the state: injected holds the
 * context-fix result that getContext reads, while injectedFlag records that injection has run.
 */
package com.ralvibex.consumer.ui.account.info;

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
 * Base fragment that wires Hilt dependency injection and hands the component context to
 * subclasses.
 */
public abstract class Hilt_AccountInfoFragment<VB extends ViewBinding> extends EatFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Volatile so double-checked locking in getComponentManager publishes a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Built once by initializeComponentContext and returned by getContext afterwards.
     */
    private ContextWrapper componentContext;
    /**
     * Set only in initializeComponentContext; when true, getContext returns componentContext even
     * after super.getContext is null.
     */
    private boolean injected;
    /**
     * Held only while the component manager is being created.
     */
    private final Object componentLock = new Object();
    /**
     * Injection state, read and set only by injectOnce.
     */
    private boolean injectedFlag = false;

    /**
     * The fields are initialized in their declarations, so the constructor has nothing to do.
     */
    public Hilt_AccountInfoFragment() {
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records whether the context fix flag is disabled; getContext uses it to decide
            // whether to return null before attach.
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    /**
     * Lazily creates one manager per fragment; the second null check under the lock stops two
     * threads from both creating one.
     */
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        // Overridable factory; getComponentManager calls it at most once per fragment.
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        // The first call creates the manager through getComponentManager.
        return this.getComponentManager().generatedComponent();
    }

    /**
     * The flag ensures injection happens only once although both onAttach overloads call this. It
     * casts to AccountInfoFragment, so only that subclass may extend this class.
     */
    protected void injectOnce() {
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            ((AccountInfoFragment_GeneratedInjector) generatedComponent()).injectAccountInfoFragment(UnsafeCasts.<AccountInfoFragment>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null when the fragment is not attached and the flag is unset; otherwise returns
        // the wrapped context, built on first use.
        if (super.getContext() == null && !this.injected) {
            return null;
        } else {
            this.initializeComponentContext();
            return this.componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes this fragment and the superclass default to DefaultViewModelFactories, which
        // returns the factory used for this fragment's view models.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity;
        // A retained fragment that is reattached to a different activity would keep an old
        // component context, so that case fails the state check.
        if (this.componentContext != null && FragmentComponentManager.findActivity(this.componentContext) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }

        // Example: a componentContext built for activity A and a new attach to activity B give
        // sameActivity false, and this check fails; the first attach always passes.
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The context is built before injection and after super.onAttach, so the fields are ready
        // before onCreate.
        this.initializeComponentContext();
        this.injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a wrapped context so views inflated here can reach this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This overload skips the activity comparison; an existing componentContext is left
        // unchanged.
        this.initializeComponentContext();
        this.injectOnce();
    }
}
