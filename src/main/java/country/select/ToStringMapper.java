/*
 * Shared single-instance Function1 that turns any CharSequence into a String by calling its
 * toString. startSearch uses it so later steps of the search pipeline receive plain String
 * queries.
 */
package country.select;

import dc.Function1;

import ec.Intrinsics;
import ec.Lambda;

final class ToStringMapper extends Lambda implements Function1 {
    public static final ToStringMapper INSTANCE;

    static {
        INSTANCE = new ToStringMapper();
    }

    ToStringMapper() {
        super(1);
    }


    /**
     * The result has the same characters as the input, with no trimming or case change.
     */
    public final String toStringValue(CharSequence charSequence) {
        Intrinsics.f(charSequence, "obj");
        return charSequence.toString();
    }

    @Override
    public Object invoke(Object o) {
        return this.toStringValue(((CharSequence)o));
    }
}
