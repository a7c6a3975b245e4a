/*
 * Filter predicate for FilterParams.getSort: true for a non-null Location, so null emissions are
 * dropped before the non-null check in the next step.
 */
package com.ralvibex.consumer.data.model;

import android.location.Location;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
final class FilterParams$getSort$1 extends Lambda implements Function1 {
    public static final FilterParams$getSort$1 INSTANCE = new FilterParams$getSort$1();

    public final Boolean invoke(Location location) {
        return location != null;
    }

    @Override
    public Object invoke(Object o) {
        return invoke((Location) o);
    }

    FilterParams$getSort$1() {
        super(1);
    }
}
