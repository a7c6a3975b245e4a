/*
 * Defines the Feature "moduleinstall" at version 7, and a one-element array holding it.
 */
package com.google.android.gms.internal.base;

import com.google.android.gms.common.Feature;

public abstract class v_2 {
    public static final Feature a = new Feature("moduleinstall", 7L);
    public static final Feature[] b = {a};
}
