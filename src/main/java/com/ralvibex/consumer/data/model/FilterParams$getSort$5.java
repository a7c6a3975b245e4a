/*
 * Identity step applied last in FilterParams.getSort's pipeline; it returns the formatted sort key
 * string exactly as it receives it.
 */
package com.ralvibex.consumer.data.model;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
final class FilterParams$getSort$5 extends Lambda implements Function1 {
    public static final FilterParams$getSort$5 INSTANCE = new FilterParams$getSort$5();

    @Override
    public Object invoke(Object o) {
        return invoke((String) o);
    }

    public final String invoke(String str) {
        return str;
    }

    FilterParams$getSort$5() {
        super(1);
    }
}
