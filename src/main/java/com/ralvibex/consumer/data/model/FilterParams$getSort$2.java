/*
 * Second step in FilterParams.getSort: returns the Location unchanged after
 * Intrinsics.checkNotNull, which throws NullPointerException on null; the preceding filter step
 * keeps nulls from reaching it.
 */
package com.ralvibex.consumer.data.model;

import android.location.Location;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
final class FilterParams$getSort$2 extends Lambda implements Function1 {
    public static final FilterParams$getSort$2 INSTANCE = new FilterParams$getSort$2();

    public final Location invoke(Location location) {
        Intrinsics.checkNotNull(location);
        return location;
    }

    @Override
    public Object invoke(Object o) {
        return invoke((Location) o);
    }

    FilterParams$getSort$2() {
        super(1);
    }
}
