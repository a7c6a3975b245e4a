// Stand-in for expandable-recycler-view (com.bignerdranch.android:expandablerecyclerview:3.0.0-RC1): can't run here as served - its AAR is built on the old android.support RecyclerView, which this androidx app can't use unless jetified, and the Maven build does not jetify.
package com.bignerdranch.expandablerecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of parents, each followed by its children while expanded.
 * Parents start as their isInitiallyExpanded() says; a click on a parent row toggles it and the
 * children rows are inserted or removed. Positions are derived from the parent list and the
 * expanded flags on every query, so notifyDataSetChanged() is enough after the data changes.
 */
public abstract class ExpandableRecyclerAdapter<P extends Parent<C>, C,
        PVH extends ParentViewHolder<P, C>, CVH extends ChildViewHolder<C>>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;

    private final List<P> parentList;
    /** expanded.get(i) belongs to parentList.get(i); grown lazily if parents are added. */
    private final List<Boolean> expanded = new ArrayList<>();

    public ExpandableRecyclerAdapter(List<P> parentList) {
        if (parentList == null) {
            throw new NullPointerException("parentList");
        }
        this.parentList = parentList;
    }

    public abstract PVH onCreateParentViewHolder(ViewGroup parentViewGroup, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup, int viewType);

    public abstract void onBindParentViewHolder(PVH parentViewHolder, int parentPosition, P parent);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int parentPosition, int childPosition, C child);

    public List<P> getParentList() {
        return parentList;
    }

    // ---- expanded state ----

    private boolean isExpanded(int parentPosition) {
        while (expanded.size() <= parentPosition) {
            expanded.add(parentList.get(expanded.size()).isInitiallyExpanded());
        }
        return expanded.get(parentPosition);
    }

    private int childCount(int parentPosition) {
        List<C> children = parentList.get(parentPosition).getChildList();
        return children == null ? 0 : children.size();
    }

    private int rows(int parentPosition) {
        return 1 + (isExpanded(parentPosition) ? childCount(parentPosition) : 0);
    }

    /** {parentPosition, childPosition}; childPosition is -1 for the parent row itself. */
    private int[] locate(int adapterPosition) {
        int start = 0;
        for (int p = 0; p < parentList.size(); p++) {
            int rows = rows(p);
            if (adapterPosition < start + rows) {
                return new int[]{p, adapterPosition - start - 1};
            }
            start += rows;
        }
        throw new IndexOutOfBoundsException("adapter position " + adapterPosition + " is past the last row");
    }

    private int adapterPositionOf(int parentPosition) {
        int start = 0;
        for (int p = 0; p < parentPosition; p++) {
            start += rows(p);
        }
        return start;
    }

    private void toggle(int parentPosition) {
        int at = adapterPositionOf(parentPosition);
        int children = childCount(parentPosition);
        boolean nowExpanded = !isExpanded(parentPosition);
        expanded.set(parentPosition, nowExpanded);
        if (children > 0) {
            if (nowExpanded) {
                notifyItemRangeInserted(at + 1, children);
            } else {
                notifyItemRangeRemoved(at + 1, children);
            }
        }
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        int count = 0;
        for (int p = 0; p < parentList.size(); p++) {
            count += rows(p);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // View types are fixed in this stub at 0 for parents and 1 for children; the library
        // instead lets a subclass choose them through overridable getParentViewType and
        // getChildViewType.
        return locate(position)[1] < 0 ? TYPE_PARENT : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_PARENT) {
            final PVH holder = onCreateParentViewHolder(viewGroup, viewType);
            // In this stub a click anywhere on every parent row toggles it, and no listener is
            // told; the library lets the parent holder turn off that whole-row click and reports
            // expand and collapse to a listener.
            holder.itemView.setOnClickListener(v -> {
                int position = holder.getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    toggle(locate(position)[0]);
                }
            });
            return holder;
        }
        return onCreateChildViewHolder(viewGroup, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        P parent = parentList.get(at[0]);
        if (at[1] < 0) {
            onBindParentViewHolder((PVH) holder, at[0], parent);
        } else {
            onBindChildViewHolder((CVH) holder, at[0], at[1], parent.getChildList().get(at[1]));
        }
    }
}
