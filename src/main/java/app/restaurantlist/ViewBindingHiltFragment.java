package app.restaurantlist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import ui.base.BaseBindingFragment;

import binding.ViewBinding;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import fragmentflags.ContextUtil;

import hiltsupport.EntryPointAccessor;
import hiltsupport.GeneratedComponentHolder;
import hiltsupport.Preconditions;

import hiltviewmodel.HiltViewModelFactory;

/**
 * Hilt fragment base that wraps the context so injection and view models resolve through the
 * fragment's component. Injection runs once, on first attach.
 */
public abstract class ViewBindingHiltFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentHolder {

    private ContextWrapper contextWrapper;

    private boolean contextReady;

    /**
     * Double-checked locking: volatile makes the manager built inside the lock visible to threads
     * that skip the lock.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Guards against injecting twice, since either onAttach overload may run and both call
     * injectOnce.
     */
    private boolean injected = false;

    /**
     * Built once per fragment instance; later attaches reuse the first wrapper, which is why
     * onAttach rejects a different activity.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = ContextUtil.isReady(super.getContext());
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
        return new FragmentComponentManager(this);
    }

    protected void injectOnce() {
        if (!injected) {
            // Set before the callback so a re-entrant attach during injection does not inject
            // again.
            injected = true;
            ((FragmentCallback) generatedComponent()).onFragmentReady((RestaurantListFragment) EntryPointAccessor.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null only before the first attach, when neither a base context nor a ready flag
        // exists; after that the wrapper is returned even if detached.
        if (super.getContext() == null && !contextReady) return null;
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactory.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A retained fragment re-attached to a new activity would keep a wrapper bound to the old
        // one, so that case fails fast.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context that reaches the fragment's component, not only the
        // activity's.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }
}
