package app.restore;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.f_2;

/**
 * Dialog fragment base that sets up a dependency component lazily and injects the restore dialog
 * once per instance.
 */
public abstract class BaseHiltFragment extends DialogFragment implements db.b_2 {
    private ContextWrapper contextWrapper;
    private volatile f_2 componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;
    private boolean hasBaseContext;

    BaseHiltFragment() {}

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
        return bb.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    private void initComponentManager() {
        if (contextWrapper == null) {
            // The wrapper is built once; later calls reuse it even if the base context changes.
            contextWrapper = f_2.b(super.getContext(), this);
            hasBaseContext = ya.a_2.a(super.getContext());
        }
    }

    protected void injectOnce() {
        // The flag guards against the two onAttach overloads both injecting.
        if (!injected) {
            injected = true;
            ((RestorePasswordInjector) u()).inject((RestorePasswordDialog) db.d_2.a(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Attaching again to a different activity fails this check; a retained fragment would hit
        // it.
        db.c_2.c(
            wrapper == null || f_2.d(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initComponentManager();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto a context from the component manager so inflated views see
        // that context.
        return inflater.cloneInContext(f_2.c(inflater, this));
    }

    @Override
    public final Object u() {
        return getComponentManager().u();
    }

    public final f_2 getComponentManager() {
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

    protected f_2 createComponentManager() {
        return new f_2(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        injectOnce();
    }
}
