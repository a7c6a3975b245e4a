/*
 * Singleton predicate that tests whether a sorting option is NEAR_TO. A null option yields false.
 */
package app.restaurantlist;

import filter.SortingOption;

final class NearToCheck {

    public static final NearToCheck INSTANCE = new NearToCheck();

    NearToCheck() {
    }

    public final Boolean isNearTo(SortingOption it) {
        return SortingOption.NEAR_TO.equals(it);
    }

}
