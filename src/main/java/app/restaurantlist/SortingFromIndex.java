/*
 * Singleton that maps a sort radio-button id to its SortingOption through
 * SortingOption.Companion.fromId.
 */
package app.restaurantlist;

import filter.SortingOption;

final class SortingFromIndex {

    public static final SortingFromIndex INSTANCE = new SortingFromIndex();

    SortingFromIndex() {
    }

    public final SortingOption toSorting(Integer it) {
        return SortingOption.Companion.fromId(it);
    }

}
