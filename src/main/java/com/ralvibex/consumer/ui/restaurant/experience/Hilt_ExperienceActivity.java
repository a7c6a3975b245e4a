/*
 * Hilt base for ExperienceActivity. The constructor registers a listener that injects the activity
 * once a context is available, using the component from a lazily created, lock-guarded
 * ActivityComponentManager. The default view-model factory is routed through Hilt, so view models
 * come from that same component.
 */
package com.ralvibex.consumer.ui.restaurant.experience;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.ralvibex.consumer.ui.base.EatActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ExperienceActivity extends EatActivity implements GeneratedComponentManager<Object> {
  /**
   * Volatile for the double-checked creation in componentManager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_ExperienceActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // ComponentActivity dispatches this inside its onCreate, so injected fields are set by the
    // time a subclass's call to super.onCreate returns.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // The flag limits injection to once, even if the listener fires again.
    if (!injected) {
      injected = true;
      ((ExperienceActivity_GeneratedInjector) this.generatedComponent()).injectExperienceActivity(UnsafeCasts.<ExperienceActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
