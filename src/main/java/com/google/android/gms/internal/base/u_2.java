/*
 * Handler subclass that only forwards a Looper, and optionally a Callback, to Handler's
 * constructors.
 */
package com.google.android.gms.internal.base;

import android.os.Handler;
import android.os.Looper;

public class u_2 extends Handler {
    public u_2(Looper looper) {
        super(looper);
    }

    public u_2(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
