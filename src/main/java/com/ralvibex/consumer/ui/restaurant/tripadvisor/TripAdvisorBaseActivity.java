package com.ralvibex.consumer.ui.restaurant.tripadvisor;

import android.content.Context;

import ui.base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import db.b_2;
import db.d_2;

import injection.TripAdvisorActivityComponent;

/**
 * Base that sets up dependency injection for the TripAdvisor activity through a lazily created
 * component manager.
 */
public abstract class TripAdvisorBaseActivity
extends BaseActivity
implements b_2 {
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * The injector is registered in the constructor, so injection happens when the context becomes
     * available, before the subclass uses its fields.
     */
    TripAdvisorBaseActivity() {
        this.registerInjector();
    }

    private void registerInjector() {
        C0(new d.b_2() {
            @Override
            public void a(Context context) {
                TripAdvisorBaseActivity.this.injectActivity();
            }
        });
    }

    @Override
    public final Object u() {
        return this.getComponentManager().u();
    }

    /**
     * Double-checked locking. The volatile field and the lock ensure only one manager is ever
     * created, even under concurrent calls.
     */
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            Object object = this.componentLock;
            Object object2 = object;
            synchronized (object2) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        // This guard makes injection run at most once per instance.
        if (!this.injected) {
            this.injected = true;
            ((TripAdvisorActivityComponent)this.u()).injectTripAdvisorActivity((TripAdvisorActivity)d_2.a((Object)this));
        }
    }
}
