// Stand-in for StickyHeaders' SectioningAdapter (org.zakariya.stickyheaders): not served on Maven Central.
package org.zakariya.stickyheaders;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter over sections: each section is an optional header followed by its items.
 * Subclasses describe the sections; this class maps them onto adapter positions and view types.
 * The mapping is recomputed from the subclass on every query, so notifyDataSetChanged() is enough
 * after the data changes.
 */
public class SectioningAdapter extends RecyclerView.Adapter<SectioningAdapter.ViewHolder> {

    /** Base of the view holders this adapter creates. */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /** Placeholder a sticky layout keeps in a section's header slot; inline headers need none. */
    public static class GhostHeaderViewHolder extends ViewHolder {
        public GhostHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    // View type = (user type << 8) | row kind.
    private static final int KIND_HEADER = 0;
    private static final int KIND_ITEM = 1;
    private static final int KIND_MASK = 0xFF;
    private static final int USER_SHIFT = 8;

    // ---- what subclasses describe ----

    public int getNumberOfSections() {
        return 0;
    }

    public int getNumberOfItemsInSection(int sectionIndex) {
        return 0;
    }

    public boolean doesSectionHaveHeader(int sectionIndex) {
        return false;
    }

    /** Footers are not rendered by this stand-in; a section that asks for one is rejected. */
    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    public int getSectionItemUserType(int sectionIndex, int itemIndex) {
        return 0;
    }

    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemUserType) {
        throw new UnsupportedOperationException("onCreateItemViewHolder must be overridden");
    }

    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType) {
        throw new UnsupportedOperationException("onCreateHeaderViewHolder must be overridden when a section has a header");
    }

    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        View ghost = new View(parent.getContext());
        return new GhostHeaderViewHolder(ghost);
    }

    public void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemUserType) {
    }

    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerUserType) {
    }

    // ---- section <-> position mapping ----

    private int rowsInSection(int section) {
        if (doesSectionHaveFooter(section)) {
            throw new IllegalStateException("section footers are not supported by this SectioningAdapter stand-in");
        }
        return (doesSectionHaveHeader(section) ? 1 : 0) + getNumberOfItemsInSection(section);
    }

    /** {section, itemIndex}; itemIndex is -1 for the header row. */
    private int[] locate(int adapterPosition) {
        // Walks every section on each call. The library caches a section index instead and
        // rebuilds it on notifyAllSectionsDataSetChanged.
        int start = 0;
        int sections = getNumberOfSections();
        for (int s = 0; s < sections; s++) {
            int rows = rowsInSection(s);
            if (adapterPosition < start + rows) {
                int offset = adapterPosition - start;
                if (doesSectionHaveHeader(s)) {
                    return new int[]{s, offset - 1};
                }
                return new int[]{s, offset};
            }
            start += rows;
        }
        throw new IndexOutOfBoundsException("adapter position " + adapterPosition + " is past the last section");
    }

    @Override
    public int getItemCount() {
        // Counts one header row plus the items of each section. The library's adapter also gives
        // each header a ghost row for its sticky layout manager.
        int count = 0;
        int sections = getNumberOfSections();
        for (int s = 0; s < sections; s++) {
            count += rowsInSection(s);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        if (at[1] < 0) {
            // Header rows always carry user type 0 here, since this stub has no
            // getSectionHeaderUserType, which the library uses to give each section's header its
            // own type.
            return KIND_HEADER;
        }
        return (getSectionItemUserType(at[0], at[1]) << USER_SHIFT) | KIND_ITEM;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int userType = viewType >> USER_SHIFT;
        if ((viewType & KIND_MASK) == KIND_HEADER) {
            return onCreateHeaderViewHolder(parent, userType);
        }
        return onCreateItemViewHolder(parent, userType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int[] at = locate(position);
        int userType = holder.getItemViewType() >> USER_SHIFT;
        if (at[1] < 0) {
            onBindHeaderViewHolder((HeaderViewHolder) holder, at[0], userType);
        } else {
            onBindItemViewHolder((ItemViewHolder) holder, at[0], at[1], userType);
        }
    }
}
