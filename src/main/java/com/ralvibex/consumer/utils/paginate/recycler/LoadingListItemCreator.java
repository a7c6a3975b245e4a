/*
 * RecyclerPaginate uses a creator to build the holder for its loading row, and takes
 * loadingFactory through COMPANION when its builder was given none. onCreateViewHolder returns a
 * holder for the row, and onBindViewHolder is then called with that holder and its position. The
 * shared default inflates R.layout.loading_row into a LoadingViewHolder.
 */
package com.ralvibex.consumer.utils.paginate.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvibex.consumer.R;

/**
 * Creates and binds the view for the loading row that LoadingFooterAdapter appends.
 */
public interface LoadingListItemCreator {
    
    /**
     * An interface constant, so callers reach the default as
     * LoadingListItemCreator.COMPANION.getLoadingFactory().
     */
    Companion COMPANION = Companion.INSTANCE;
    
    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);
    
    void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position);
    
    final class Companion {
        /**
         * Created when the class loads, so INSTANCE and loadingFactory both exist before any
         * caller reaches them.
         */
        static final Companion INSTANCE = new Companion();
        
        private Companion() {
        }
        
        /**
         * Default factory. It inflates without attaching to the parent, because RecyclerView
         * attaches item views itself. Bind does nothing because the row shows no per-position
         * data.
         */
        private static final LoadingListItemCreator loadingFactory = new LoadingListItemCreator() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_row, parent, false);
                return new LoadingViewHolder(view);
            }
            
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            }
        };
        
        /**
         * Every call returns the same object. It holds no fields, so one instance serves every
         * list.
         */
        public final LoadingListItemCreator getLoadingFactory() {
            return loadingFactory;
        }
    }
}
