/*
 * Returns the inverse of a Boolean. RestaurantRepository.loadAllRestaurants uses it so that a
 * false needsLoad result passes the filter and paging is skipped.
 */
package app.region;

import dc.Function1;

import ec.Intrinsics;
import ec.Lambda;

final class NegateBoolean extends Lambda implements Function1 {
    public static final NegateBoolean INSTANCE = new NegateBoolean();

    NegateBoolean() {
        super(1);
    }

    public final Boolean negate(Boolean it) {
        Intrinsics.c(it);
        return !it;
    }

    @Override
    public Object invoke(Object obj) {
        return negate((Boolean) obj);
    }
}
