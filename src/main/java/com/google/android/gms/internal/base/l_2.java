/*
 * Subclass of o.e_2 that only passes 10 to its superclass constructor.
 */
package com.google.android.gms.internal.base;

public final class l_2 extends o.e_2 {
    public l_2() {
        super(10);
    }
}
