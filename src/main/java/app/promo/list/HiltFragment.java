package app.promo.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import binding.ViewBinding;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import fragmentcontext.HiltContextCheck;
import injection.EntryPointAccessor;
import injection.GeneratedComponentHolder;
import injection.Preconditions;
import ui.base.BaseBindingFragment;
import viewmodel.HiltViewModelFactory;

/**
 * Base Fragment whose members are injected using Hilt.
 */
public abstract class HiltFragment<VB extends ViewBinding> extends BaseBindingFragment<VB> implements GeneratedComponentHolder {

    // ContextWrapper for this Fragment. Null until initContext() has run.
    private ContextWrapper contextWrapper;
    /**
     * Set together with contextWrapper; lets getContext() keep returning the wrapper after detach
     * when the base context was a Hilt one.
     */
    private boolean hasHiltContext;

    // Lazily created ComponentManager, do not use directly.
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    // Boolean value used to make sure the fragment is injected only once.
    private boolean injected = false;

    /**
     * Runs once: the wrapper and the flag are fixed on first call, so later attaches reuse the
     * first base context.
     */
    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = HiltContextCheck.hasHiltContext(super.getContext());
        }
    }

    /**
     * Returns the component manager, creating it once under a lock.
     * Override {@link #createComponentManager()} to supply a different one.
     */
    public final FragmentComponentManager componentManager() {
        // Double-checked locking; the field is volatile so a second thread sees a fully built
        // manager, and createComponentManager() runs at most once.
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
     * Returns the Hilt {@link FragmentComponentManager}. Users may override this method to
     * provide custom or decorated instances so long as the method returns a
     * {@link FragmentComponentManager}.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Injects this Fragment. This method is called automatically onAttach.
     */
    protected void inject() {
        // onAttach can run more than once (both overloads, or re-attach), so the flag keeps
        // members from being injected twice.
        if (!injected) {
            injected = true;
            ((PromoListInjector) generatedComponent()).inject((PromoListFragment) EntryPointAccessor.getEntryPoint(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Returns null while detached, unless hasHiltContext is set.
    @Override
    public Context getContext() {
        // The wrapper is not built while detached unless a Hilt context was seen, so callers get
        // null as a plain Fragment would return.
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models are created through the component and
        // others fall back to the default.
        return HiltViewModelFactory.create(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment must not be attached again to a different activity.
        ContextWrapper wrapper = contextWrapper;
        // Compares against the activity of the first wrapper; a second attach to another activity
        // would leave injected members bound to the old one.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // Injection needs the component, which needs the context wrapper, so the wrapper is built
        // first.
        initContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the Hilt-aware wrapper as their context, so views can reach the
        // fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
