package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvibex.consumer.R;

/**
 * Creates and binds the view for the loading row that LoadingFooterAdapter appends.
 */
public interface LoadingRowFactory {
    
    Companion COMPANION = Companion.INSTANCE;
    
    RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType);
    
    void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position);
    
    final class Companion {
        static final Companion INSTANCE = new Companion();
        
        private Companion() {
        }
        
        /**
         * Default factory. It inflates without attaching to the parent, because RecyclerView
         * attaches item views itself. Bind does nothing because the row shows no per-position
         * data.
         */
        private static final LoadingRowFactory loadingFactory = new LoadingRowFactory() {
            @Override
            public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_row, parent, false);
                return new LoadingViewHolder(view);
            }
            
            @Override
            public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            }
        };
        
        public final LoadingRowFactory getLoadingFactory() {
            return loadingFactory;
        }
    }
}
