/*
 * Reports how many spans a list's rows have. A GridLayoutManager gives its span count, and any
 * other layout manager gives 1. The value can be overridden later with setSpanCount.
 */
package com.ralvibex.consumer.utils.paginate.recycler;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridSpanTracker implements SpanProvider {
    
    private int spanCount;
    
    @Override
    public int getSpanCount() {
        return spanCount;
    }
    
    public void setSpanCount(int n) {
        spanCount = n;
    }
    
    public GridSpanTracker(RecyclerView.LayoutManager layoutManager) {
        setSpanCount(layoutManager instanceof GridLayoutManager ? ((GridLayoutManager)layoutManager).getSpanCount() : 1);
    }
}
