/*
 * A broadcast receiver that shows a notification built from the intent's "reservation_text" extra.
 */
package com.ralvibex.consumer.utils.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.ralvibex.consumer.utils.NotificationUtils;

public final class NotificationsService
extends BroadcastReceiver {
    /**
     * The companion declares no members besides its constructors.
     */
    public static final Companion companion = new Companion(null);

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // getStringExtra returns null when the extra is absent, and that null is passed on
        // unchanged.
        NotificationUtils.showNotification(context, intent.getStringExtra("reservation_text"));
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}
