/*
 * Abstract class with no members, so it declares nothing to call.
 */
package com.google.android.gms.internal.base;

public abstract class n_2 {
}
