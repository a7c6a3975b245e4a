package app.ui.promo;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import ui.base.BaseBindingFragment;
import binding.LayoutBinding;
import com.ralvibex.consumer.ui.main.promo.PromoFragment;
import compat.ContextFlags;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import di.GeneratedComponentHolder;
import di.StateChecks;
import di.UncheckedCasts;
import viewmodel.FragmentFactories;

/**
 * Base for the promo fragment: wraps its context in a Hilt component context and injects the
 * fragment once on first attach.
 */
public abstract class BindingHiltFragment<VB extends LayoutBinding>
        extends BaseBindingFragment<VB>
        implements GeneratedComponentHolder {

    private ContextWrapper componentContext;
    private boolean contextInjected;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Records the host context's flag, which lets getContext keep returning the wrapper
            // when the base context is null.
            contextInjected = ContextFlags.isSet(super.getContext());
        }
    }

    /**
     * Double-checked locking; the volatile field makes the manager visible to all threads, and it
     * is created at most once.
     */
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
        // Both onAttach overloads call this, so the flag keeps injection to once per instance.
        if (!injected) {
            injected = true;
            PromoFragmentInjector injector =
                    (PromoFragmentInjector) generatedComponent();
            // The cast succeeds only when this instance is a PromoFragment.
            injector.injectPromoFragment((PromoFragment) UncheckedCasts.cast(this));
        }
    }

    @Override
    public Context getContext() {
        // Without the flag this returns null while detached, as the base fragment does.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return FragmentFactories.create(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // A fragment reattached to a different activity would keep the old wrapper and component,
        // so this fails fast instead.
        StateChecks.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get the component context, so they can be injected from
        // it.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectOnce();
    }
}
