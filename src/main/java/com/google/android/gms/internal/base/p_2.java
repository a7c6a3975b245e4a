/*
 * Computes a once at class load: 33554432 on API level 31 and above, 0 below.
 */
package com.google.android.gms.internal.base;

import android.os.Build;

public abstract class p_2 {
    public static final int a;

    static {
        int i;
        if (Build.VERSION.SDK_INT >= 31) {
            i = 33554432;
        } else {
            i = 0;
        }
        a = i;
    }
}
