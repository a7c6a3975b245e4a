package app.booking.notes;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import ui.base.BaseBindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import db.b_2;
import db.c_2;
import db.d_2;

import z0.a_2;

// Holds the Hilt component of the fragment and injects the fragment once it is attached.
public abstract class HiltBaseFragment<VB extends a_2> extends BaseBindingFragment<VB> implements b_2 {
    private ContextWrapper componentWrapper;
    private boolean hasWrapperContext;
    /**
     * Created lazily under componentLock with double-checked locking; volatile makes the fully
     * built manager visible to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void initComponentWrapper() {
        if (componentWrapper == null) {
            componentWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasWrapperContext = ya.a_2.a(super.getContext());
        }
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // The flag makes injection run once even though both onAttach overloads call this method.
        if (!injected) {
            injected = true;
            ((BookingNotesComponent) u()).inject((BookingNotesFragment) d_2.a(this));
        }
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            Object object;
            object = componentLock;
            synchronized (object) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public Context getContext() {
        // Returns null only when the fragment is detached and no wrapper context was recorded;
        // otherwise the Hilt wrapper is handed out in place of the host context.
        if (super.getContext() == null && !hasWrapperContext) {
            return null;
        } else {
            initComponentWrapper();
            return componentWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return bb.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentWrapper;
        // A second attach must reach the same activity as the existing wrapper, because the
        // wrapper and injected fields were built for the first one.
        c_2.c(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is built before inject() so the component can resolve bindings through it.
        initComponentWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a Hilt wrapper lets views inflated by this fragment reach the
        // fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object u() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Same order as the Activity overload: wrapper first, then the one-time injection.
        initComponentWrapper();
        inject();
    }
}
