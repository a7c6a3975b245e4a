/*
 * Feeds a list widget with promo groups. The constructor copies the given list, and count and item
 * lookups read that copy. Each row view is inflated once from a binding and then reused through
 * its tag. Each bound row shows the group's name, its restaurant count text and an image that
 * Glide loads from a formatted URL.
 */
package com.ralvibex.consumer.ui.main.collections

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.bumptech.glide.Glide
import com.ralvibex.consumer.data.helper.RestaurantHelper
import com.ralvibex.consumer.data.model.PromoGroup
import com.ralvibex.consumer.databinding.ListItemPromoGroupBinding

class PromoGroupsAdapter(items: List<PromoGroup>?) : BaseAdapter() {

    private val items = ArrayList<PromoGroup>()

    /**
     * A null list leaves the adapter empty instead of failing.
     */
    init {
        if (items != null) {
            this.items.addAll(items)
        }
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        // The row position doubles as the item id.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val holder: ViewHolder

        if (convertView == null) {
            val binding = ListItemPromoGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            convertView = binding.root
            holder = ViewHolder(binding).also { convertView.tag = it }
        } else {
            // A reused row carries the holder that was stored in its tag when it was first
            // inflated.
            holder = convertView.tag as ViewHolder
        }

        val item = items[position]
        val context = parent.context

        holder.apply {
            binding.groupName.text = item.name()
            binding.numberOfRestaurants.text = item.restaurantsCountText()
            Glide.with(context)
                .load(RestaurantHelper.formatUrl(context.resources, item.imageUrl()))
                .into(binding.imageView)
        }

        return convertView
    }

    class ViewHolder(val binding: ListItemPromoGroupBinding)
}
