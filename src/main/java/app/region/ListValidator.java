/*
 * Predicate that delegates to ListUtils.isNotEmpty. RestaurantRepository.restaurants uses it to
 * decide whether the cached list can be emitted or a page must be loaded first.
 */
package app.region;

import ec.Intrinsics;
import ec.Lambda;

import dc.Function1;

import java.util.List;

import app.analytics.ListUtils;

final class ListValidator extends Lambda implements Function1 {
    public static final ListValidator INSTANCE = new ListValidator();

    ListValidator() {
        super(1);
    }

    public final Boolean isValidList(List it) {
        Intrinsics.e(it, "it");
        return ListUtils.isNotEmpty(it);
    }

    @Override
    public Object invoke(Object obj) {
        return isValidList((List) obj);
    }
}
