/*
 * Base class for view-binding fragments that take part in Hilt injection. On attach it wraps the
 * fragment's context through FragmentComponentManager, then injects dependencies exactly once by
 * handing this fragment, cast to MapFragment, to the RestaurantsMapFragmentInjector obtained from
 * the generated component. The component manager is created lazily under a lock, and getContext
 * and onGetLayoutInflater both hand out the wrapped context, so views and view models built by
 * subclasses see the injected context. Both onAttach overloads follow the same order:
 * ensureContext, then injectOnce.
 */
package restaurant.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.ralvibex.consumer.ui.map.multi.MapFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import db.GeneratedComponentManager;
import db.Preconditions;
import db.UnsafeCasts;

import ui.base.BaseBindingFragment;

import ya.FragmentGetContextFix;

import bb.DefaultViewModelFactories;

import z0.ViewBinding;

public abstract class BaseHiltViewBindingFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentManager {

    /**
     * Built once in ensureContext and reused after that. getContext returns it in place of the
     * base context.
     */
    private ContextWrapper contextWrapper;
    /**
     * Holds FragmentGetContextFix.a's result for the base context at the moment the wrapper is
     * built. getContext reads it to decide whether to return null.
     */
    private boolean contextInitialized;
    /**
     * volatile makes the double-checked creation in getComponentManager publish the fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock;
    /**
     * Flips to true on the first injectOnce call, so the second onAttach overload, or a later
     * attach, does not inject again.
     */
    private boolean injected;

    public BaseHiltViewBindingFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    private void ensureContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.b(super.getContext(), this);
            this.contextInitialized = FragmentGetContextFix.a(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        // Checks once without the lock for speed and again inside it, so concurrent first calls
        // still create only one manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Protected hook. A subclass may return a different FragmentComponentManager, which is then
     * cached by getComponentManager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectOnce() {
        if (!this.injected) {
            // The flag is set before the injector call, so a reentrant injectOnce during injection
            // returns at once.
            this.injected = true;
            ((RestaurantsMapFragmentInjector)this.generatedComponent()).injectFragment(((MapFragment)UnsafeCasts.a(this)));
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when the base context is null and contextInitialized is false.
        // Otherwise it builds the wrapper if needed and returns it.
        if (super.getContext() == null && !this.contextInitialized) {
            return null;
        }
        this.ensureContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass's view-model factory through DefaultViewModelFactories.a.
        return DefaultViewModelFactories.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        boolean sameActivity;
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // sameActivity is false only when a wrapper already exists and FragmentComponentManager.d
        // of it is not the newly attached activity. The flag and the message are passed to
        // Preconditions.c.
        if(contextWrapper != null && FragmentComponentManager.d(contextWrapper) != activity) {
            sameActivity = false;
        }
        else {
            sameActivity = true;
        }
        Preconditions.c(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();
        this.injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContext();
        this.injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater onto the context that FragmentComponentManager.c returns for this
        // fragment.
        return inflater.cloneInContext(FragmentComponentManager.c(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to the lazily created manager, so the first call here may create it.
        return this.getComponentManager().generatedComponent();
    }
}
