// Stand-in for expandable-recycler-view (com.bignerdranch.android:expandablerecyclerview:3.0.0-RC1): can't run here as served - its AAR is built on the old android.support RecyclerView, which this androidx app can't use unless jetified, and the Maven build does not jetify.
package com.bignerdranch.expandablerecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bignerdranch.expandablerecyclerview.model.Parent;

/** Holder of a parent row; a click on the row expands or collapses that parent. */
public class ParentViewHolder<P extends Parent<C>, C> extends RecyclerView.ViewHolder {

    /**
     * Sets no click listener, so a click on this row does nothing here, unlike the library, whose
     * parent rows expand or collapse on click.
     */
    public ParentViewHolder(View itemView) {
        super(itemView);
    }
}
