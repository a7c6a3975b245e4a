/*
 * Shows a list of regions as image-and-name rows, styling the selected one with a green background
 * and white text, and reports a tapped row's Region through RegionSelectCallback. The list is held
 * as given, and selection state comes from each Region's isSelected flag.
 */
package com.ralvibex.consumer.ui.account.region

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralvibex.consumer.R
import com.ralvibex.consumer.data.helper.RestaurantHelper
import com.ralvibex.consumer.data.model.Region
import com.ralvibex.consumer.databinding.ListItemRegionBinding
import com.ralvibex.consumer.utils.EatUtils

class RegionAdapter(
    private val regionSelectCallback: RegionSelectCallback,
    private val dataSet: List<Region>?
) :
    RecyclerView.Adapter<RegionAdapter.RegionViewHolder>() {

    /**
     * Receives the Region of the tapped row; the adapter itself does not change any selection
     * flag.
     */
    interface RegionSelectCallback {
        fun onRegionSelect(region: Region)
    }

    class RegionViewHolder(private val binding: ListItemRegionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(context: Context, region: Region) {

            // The same dimension is used for width and height, so the formatted image URL asks for
            // a square image.
            val imageSize = context.resources.getDimension(R.dimen.region_image).toInt()

            // Clips the image to the view's outline shape.
            binding.regionImage.clipToOutline = true
            Glide.with(context)
                .load(RestaurantHelper.formatUrl(region.imageUrl(), imageSize, imageSize))
                .into(binding.regionImage)
            binding.regionName.text = EatUtils.safeValue(region.name())
            binding.container.setBackgroundResource(if (region.isSelected) R.color.green else R.color.white)
            binding.regionName.setTextColor(
                if (region.isSelected) ContextCompat.getColor(
                    context,
                    R.color.white
                ) else ContextCompat.getColor(context, R.color.dark_black)
            )
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegionViewHolder {
        val binding = ListItemRegionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return RegionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RegionViewHolder, position: Int) {
        val context = holder.itemView.context
        // dataSet must be non-null here and in getItemCount, or !! throws.
        holder.bind(context, dataSet!![position])

        // The listener captures the position given to this bind, so a tap reports the item at that
        // index.
        holder.itemView.setOnClickListener {
            regionSelectCallback.onRegionSelect(dataSet!![position])
        }
    }

    override fun getItemCount(): Int {
        return dataSet!!.size
    }
}
