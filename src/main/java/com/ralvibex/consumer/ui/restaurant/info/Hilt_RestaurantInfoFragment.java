/*
 * Hilt base for a view-binding fragment that injects the concrete RestaurantInfoFragment. Each
 * attach builds, once, a component-aware wrapper over the host context, then runs the generated
 * injector once. The injector comes from the component held by a FragmentComponentManager created
 * lazily under a lock. getContext returns the wrapper, the cloned layout inflater carries another
 * wrapper, and the default view-model factory goes through Hilt. As a result the fragment, its
 * views and its view models all resolve against one component.
 */
package com.ralvibex.consumer.ui.restaurant.info;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.viewbinding.ViewBinding;

import com.ralvibex.consumer.ui.base.EatFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/*
 * Base binding fragment that creates its Hilt component and injects itself when attached.
 */
public abstract class Hilt_RestaurantInfoFragment<VB extends ViewBinding>
        extends EatFragment<VB>
        implements GeneratedComponentManager<Object> {
    /**
     * Component-aware wrapper over the first host context; returned by getContext.
     */
    private ContextWrapper componentContext;

    /**
     * Holds FragmentGetContextFix's disabled flag for the host, read once when the wrapper is
     * built.
     */
    private boolean allowContextWhenDetached;

    /**
     * Volatile so the unlocked first read in getComponentManager is reliable.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Set before the injector call and never cleared.
     */
    private boolean injected = false;

    /**
     * Builds the wrapper only once. Later calls reuse it, so the fragment keeps one component
     * context for its whole life.
     */
    private void initContext() {
        if (componentContext == null) {
            // Built from super.getContext(), the raw host context, because this class's own
            // getContext returns the wrapper.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            allowContextWhenDetached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // While detached this returns null, unless allowContextWhenDetached was set when the
        // wrapper was first built.
        if (super.getContext() == null && !allowContextWhenDetached) {
            return null;
        }
        initContext();
        return componentContext;
    }

    /**
     * Hilt view models come from the component; other requests fall back to the superclass
     * factory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory
                ( this
                , super.getDefaultViewModelProviderFactory()
                );
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper that already exists must come from this same activity. Re-attaching to a
        // different activity fails this condition and gives the quoted message.
        ContextWrapper newContext = componentContext;
        Preconditions.checkState
                ( newContext == null || FragmentComponentManager.findActivity(newContext) == activity
                , "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained."
                );
        initContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the component wrapper, so views inflated for this fragment
        // resolve against it.
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    /**
     * Goes through the shared manager; inject casts the result to the generated injector for this
     * fragment.
     */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking. The field is volatile, so a manager built inside the lock is seen
     * complete by other threads.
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

    /**
     * Overridable hook. getComponentManager calls it at most once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Both onAttach overloads call this, and the flag lets only the first call inject.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((RestaurantInfoFragment_GeneratedInjector) generatedComponent())
                    .injectRestaurantInfoFragment((RestaurantInfoFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * In AndroidX, super.onAttach(Context) calls onAttach(Activity) when the host is an activity,
     * so the wrapper and injection may already exist here and these calls do nothing.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }
}
