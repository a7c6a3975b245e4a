/*
 * Wraps another RecyclerView adapter and, while loading is shown, appends one extra row at the end
 * that a LoadingListItemCreator creates and binds. Every other position goes to the wrapped
 * adapter unchanged, because the footer sits after all of its items. Loading starts on, and
 * setShowLoading switches it.
 */
package com.ralvibex.consumer.utils.paginate.recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class LoadingFooterAdapter extends RecyclerView.Adapter {
    
    public static final Companion Companion = new Companion();
    
    private final LoadingListItemCreator loadingFactory;
    private final RecyclerView.Adapter wrapped;
    /**
     * Starts true in the constructor, so a new adapter shows the footer until told otherwise.
     */
    private boolean showLoading;
    
    public static final class Companion {
        private Companion() {
        }
        
    }
    
    
    private int loadingPosition() {
        // With 10 wrapped items and loading on, the count is 11 and the footer is at position 10.
        // With loading off, the result is -1, which matches no position.
        return this.showLoading ? this.getItemCount() - 1 : -1;
    }
    
    @Override
    public int getItemCount() {
        return this.showLoading ? this.wrapped.getItemCount() + 1 : this.wrapped.getItemCount();
    }
    
    @Override
    public long getItemId(int position) {
        // The footer gets RecyclerView.NO_ID.
        return this.isLoadingPosition(position) ? RecyclerView.NO_ID : this.wrapped.getItemId(position);
    }
    
    // 2147483597 is the view type reserved for the loading row
    @Override
    public int getItemViewType(int position) {
        return this.isLoadingPosition(position) ? 2147483597 : this.wrapped.getItemViewType(position);
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (this.isLoadingPosition(position)) {
            this.loadingFactory.onBindViewHolder(holder, position);
        } else {
            // Positions are passed through as they are, because indices below the footer line up
            // with the wrapped adapter's own.
            this.wrapped.onBindViewHolder(holder, position);
        }
        
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // The wrapped adapter must not use this view type itself, or its rows would be created by
        // the loading factory.
        if (viewType == 2147483597) {
            holder = this.loadingFactory.onCreateViewHolder(parent, viewType);
        } else {
            holder = this.wrapped.onCreateViewHolder(parent, viewType);
        }
        
        return holder;
    }
    
    /**
     * Only an actual change triggers a refresh. That refresh is a full notifyDataSetChanged, not a
     * single-item insert or remove.
     */
    public final void setShowLoading(boolean showLoading) {
        if(this.showLoading != showLoading) {
            this.showLoading = showLoading;
            this.notifyDataSetChanged();
        }
    }
    
    public final boolean isLoadingPosition(int position) {
        return this.showLoading && position == this.loadingPosition();
    }
    
    public final RecyclerView.Adapter getWrappedAdapter() {
        return this.wrapped;
    }
    
    public LoadingFooterAdapter(RecyclerView.Adapter wrappedAdapter, LoadingListItemCreator loadingFactory) {
        super();
        this.wrapped = wrappedAdapter;
        this.loadingFactory = loadingFactory;
        this.showLoading = true;
    }
    
}
