/*
 * Null-tolerant emptiness checks and duplicate-free appends for raw lists, used through static
 * helpers and the singleton instance.
 */
package app.analytics;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ListUtils {
    @NotNull
    public static final ListUtils instance = new ListUtils();

    private ListUtils() {
    }

    public static final boolean isNotEmpty(List<?> list) {
        return NullCheck.isNotNull(list) && !list.isEmpty();
    }

    /**
     * Each item does a linear contains scan on the destination. Duplicates inside from are
     * therefore added once, in their first-seen order.
     */
    public static final void addAllIfAbsent(List to, List from) {
        for (Object item : from) {
            instance.addIfAbsent(to, item);
        }

    }

    public final boolean addIfAbsent(@NotNull List list, @Nullable Object item) {
        boolean added;
        if (!list.contains(item)) {
            // Returns whatever list.add reports, so unmodifiable lists still throw.
            added = list.add(item);
        } else {
            added = false;
        }

        return added;
    }
}
