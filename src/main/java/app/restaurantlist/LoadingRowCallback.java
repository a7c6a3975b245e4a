/*
 * Supplies the loading rows for the list paginator in RestaurantListFragment. It inflates the
 * loading_row layout into the adapter's EmptyViewHolder and sets each row's minimum height from
 * its position.
 */
package app.restaurantlist;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvibex.consumer.R;

import w4.b_2;

public final class LoadingRowCallback implements b_2 {

    LoadingRowCallback() {
    }

    @Override
    public void b(RecyclerView.ViewHolder holder, int position) {
        // Worked example: on a display 1920 pixels high, 1920 - 1920/3 = 1920 - 640 = 1280. The
        // integer division rounds the subtracted third down.
        if (position == 0) {
            if (holder == null || holder.itemView == null) return;
            // the first loading row takes two thirds of the screen height
            holder.itemView.setMinimumHeight(
                Resources.getSystem().getDisplayMetrics().heightPixels
                    - Resources.getSystem().getDisplayMetrics().heightPixels / 3
            );
        } else {
            // Any later loading row gets a fixed minimum height of 150 pixels. In both branches a
            // null holder or item view leaves the row unchanged.
            if (holder == null || holder.itemView == null) return;
            holder.itemView.setMinimumHeight(150);
        }
    }

    @Override
    public RestaurantListAdapter.EmptyViewHolder a(ViewGroup parent, int viewType) {
        // Passing attachToRoot as false leaves attaching the view to the RecyclerView.
        return new RestaurantListAdapter.EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(
            R.layout.loading_row,
            parent,
            false
        ));
    }

}
