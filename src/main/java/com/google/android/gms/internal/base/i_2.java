/*
 * Supplies one shared empty Drawable: a() returns the single instance, while draw, setAlpha and
 * setColorFilter do nothing, and getConstantState always returns the same static state created
 * once from h_2.
 */
package com.google.android.gms.internal.base;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

final class i_2 extends Drawable {
    private static final i_2 a = new i_2();
    private static final h_2 b = new h_2(null);

    static i_2 a() {
        return a;
    }

    private i_2() {
    }

    @Override
    public final void draw(Canvas canvas) {
    }

    @Override
    public final Drawable.ConstantState getConstantState() {
        return b;
    }

    @Override
    public final int getOpacity() {
        return -2;
    }

    @Override
    public final void setAlpha(int i) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
