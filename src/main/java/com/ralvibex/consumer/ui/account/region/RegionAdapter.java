/*
 * Lists regions in a RecyclerView, one row per entry in the list given to the constructor. Each
 * row shows the region's image, loaded with Glide at a square size taken from a dimension
 * resource, and its name. A selected region gets a green background with white text; any other
 * gets a white background with dark text. Tapping a row passes that row's region to the
 * RegionSelectListener.
 */
package com.ralvibex.consumer.ui.account.region;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralvibex.consumer.R;
import com.ralvibex.consumer.data.model.Region;

import app.analytics.ObjectUtils;

import app.databinding.RegionItemBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.util.RestaurantUtils;

public final class RegionAdapter extends RecyclerView.Adapter<RegionAdapter.RegionViewHolder> {
    private final RegionSelectListener callback;
    /**
     * Held as given, without a copy. It may be null at construction, but getItemCount and
     * onBindViewHolder throw if it is still null when they run.
     */
    private final List<Region> regions;

    public interface RegionSelectListener {
        void onRegionSelected(Region region);
    }

    public static final class RegionViewHolder extends RecyclerView.ViewHolder {
        private final RegionItemBinding binding;

        public RegionViewHolder(RegionItemBinding regionItemBinding) {
            super(regionItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(regionItemBinding, "binding");
            this.binding = regionItemBinding;
        }

        public final void bind(Context context, Region region) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(region, "region");
            // The dimension is converted to whole pixels and used for both width and height, so
            // the requested image is square.
            int dimension = (int) context.getResources().getDimension(R.dimen.region_image);
            // Clips the loaded image to the view's outline, so a shaped background also shapes the
            // image.
            this.binding.regionImage.setClipToOutline(true);
            Glide.with(context).load(RestaurantUtils.buildImageUrl(region.imageUrl(), dimension, dimension)).into(this.binding.regionImage);
            // A null name is shown as an empty string rather than null.
            this.binding.regionName.setText(ObjectUtils.orEmptyString(region.name()));
            // Background and text color are both set on every bind, so a recycled row never keeps
            // the colors of its previous region.
            this.binding.container.setBackgroundResource(region.isSelected() ? R.color.green : R.color.white);
            this.binding.regionName.setTextColor(region.isSelected() ? ContextCompat.getColor(context, R.color.white) : ContextCompat.getColor(context, R.color.dark_black));
        }
    }

    private static final void onItemClick(RegionAdapter regionAdapter, int i, View view) {
        Intrinsics.checkNotNullParameter(regionAdapter, "this$0");
        // Looks up the region at the position captured when the row was bound.
        regionAdapter.callback.onRegionSelected(regionAdapter.regions.get(i));
    }

    @Override
    public int getItemCount() {
        List<Region> list = this.regions;
        Intrinsics.checkNotNull(list);
        return list.size();
    }

    @Override
    public void onBindViewHolder(RegionViewHolder regionViewHolder, int i) {
        Intrinsics.checkNotNullParameter(regionViewHolder, "holder");
        Context context = regionViewHolder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "holder.itemView.context");
        List<Region> list = this.regions;
        Intrinsics.checkNotNull(list);
        regionViewHolder.bind(context, list.get(i));
        // A new listener is set on each bind, so a recycled view reports the position it currently
        // shows.
        regionViewHolder.itemView.setOnClickListener(view -> onItemClick(this, i, view));
    }

    @Override
    public RegionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row view itself.
        RegionItemBinding inflate = RegionItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new RegionViewHolder(inflate);
    }

    public RegionAdapter(RegionSelectListener regionSelectListener, List<Region> list) {
        // Only the listener is checked for null; the list is not.
        Intrinsics.checkNotNullParameter(regionSelectListener, "regionSelectCallback");
        this.callback = regionSelectListener;
        this.regions = list;
    }
}
