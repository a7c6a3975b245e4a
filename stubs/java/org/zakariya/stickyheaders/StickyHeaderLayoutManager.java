// Stand-in for StickyHeaders' layout manager (org.zakariya.stickyheaders): not served on Maven Central.
package org.zakariya.stickyheaders;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical list for a {@link SectioningAdapter}: section headers scroll inline with their items
 * (they are laid out in place rather than pinned to the top).
 */
public class StickyHeaderLayoutManager extends LinearLayoutManager {

    /**
     * Unlike this stub, the library's class extends RecyclerView.LayoutManager directly, not
     * LinearLayoutManager.
     */
    public StickyHeaderLayoutManager() {
        super((Context) null, VERTICAL, false);
    }
}
