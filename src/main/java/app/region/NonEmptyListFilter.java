/*
 * Predicate that rejects only a non-null empty list; null and non-empty lists pass. As a result,
 * loadRegionRestaurants calls the remote store only when the cached list is empty.
 */
package app.region;

import ec.Lambda;

import dc.Function1;

import java.util.List;

final class NonEmptyListFilter extends Lambda implements Function1 {
    public static final NonEmptyListFilter INSTANCE = new NonEmptyListFilter();

    NonEmptyListFilter() {
        super(1);
    }

    public final Boolean isNonEmpty(List list) {
        return !(list != null && list.isEmpty());
    }

    @Override
    public Object invoke(Object obj) {
        return isNonEmpty((List) obj);
    }
}
