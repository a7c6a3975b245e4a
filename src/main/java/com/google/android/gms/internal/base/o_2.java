/*
 * Registers a broadcast receiver, choosing the call by m_2.a(): when it is true, the flags
 * overload is used with 2 if a second m_2.a() call is also true, else with 0.
 */
package com.google.android.gms.internal.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public abstract class o_2 extends androidx.core.content.a_2 {
    public static Intent j(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        if (m_2.a()) {
            return context.registerReceiver(broadcastReceiver, intentFilter, true != m_2.a() ? 0 : 2);
        } else {
            return context.registerReceiver(broadcastReceiver, intentFilter);
        }
    }
}
