// Stand-in for expandable-recycler-view (com.bignerdranch.android:expandablerecyclerview:3.0.0-RC1): can't run here as served - its AAR is built on the old android.support RecyclerView, which this androidx app can't use unless jetified, and the Maven build does not jetify.
package com.bignerdranch.expandablerecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of a child row shown under an expanded parent. */
public class ChildViewHolder<C> extends RecyclerView.ViewHolder {

    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
