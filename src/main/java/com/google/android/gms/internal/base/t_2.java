/*
 * Holds the q_2 that a() returns, set to an s_2 at class load.
 */
package com.google.android.gms.internal.base;

public abstract class t_2 {
    private static final q_2 a = new s_2(null);
    private static volatile q_2 b = a;

    public static q_2 a() {
        return b;
    }
}
