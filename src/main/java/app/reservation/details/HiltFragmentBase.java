package app.reservation.details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import db.b_2;
import db.c_2;
import db.d_2;

import ui.base.BaseBindingFragment;

/**
 * Base for Hilt fragments: wraps the context and injects ReservationDetailFragment's fields once,
 * on attach.
 */
public abstract class HiltFragmentBase<VB extends z0.a_2> extends BaseBindingFragment<VB> implements b_2 {

    private ContextWrapper contextWrapper;

    private boolean contextInitialized;

    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injectionDone = false;

    /**
     * Built only once; later calls keep the first wrapper.
     */
    private void initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInitialized = ya.a_2.a(super.getContext());
        }
    }

    @Override
    public final Object u() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking; the volatile field lets other threads see a fully built manager.
     */
    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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

    /**
     * The flag is set before injecting, so injection never runs a second time, even if the first
     * attempt threw.
     */
    protected void injectOnce() {
        if (!injectionDone) {
            injectionDone = true;
            ((FragmentComponent) u()).injectSubutil((ReservationDetailFragment) d_2.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Before attach this returns null rather than wrapping a null context.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return bb.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectOnce();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Rejects a second attach to an activity other than the one the existing wrapper was built
        // for.
        c_2.c(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the wrapped context, so they resolve through this fragment's
        // component.
        ContextWrapper contextWrapper = FragmentComponentManager.createContextWrapper(inflater, this);
        return inflater.cloneInContext(contextWrapper);
    }
}
