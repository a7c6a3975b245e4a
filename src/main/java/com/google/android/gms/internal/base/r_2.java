/*
 * Empty abstract class; s_2's constructor accepts one, and t_2 passes null.
 */
package com.google.android.gms.internal.base;

public abstract class r_2 {
}
