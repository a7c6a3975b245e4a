/*
 * Filters restaurants by the country code of the selected region and announces region changes on
 * the RxBus. When no region is set, every restaurant passes.
 */
package com.ralvibex.consumer.ui.main.filter.filter

import android.content.Context
import com.ralvibex.consumer.R
import com.ralvibex.consumer.data.model.Region
import com.ralvibex.consumer.data.model.Restaurant
import com.ralvibex.consumer.msg.MsgRegionChanged
import com.ralvibex.consumer.utils.EatUtils
import com.ralvibex.consumer.utils.RxBus
import com.google.gson.Gson

class FilterRegion : Filter {

    private var region: Region? = null

    fun region(): Region? = region

    override fun contains(restaurant: Restaurant): Boolean {
        return region?.run { EatUtils.safeValue(restaurant.countryCode()) == countryCode() } ?: true
    }

    fun update(region: Region) {
        // Compares by identity, so a different instance with equal content still replaces the
        // region and sends a change message.
        if (this.region !== region) {
            this.region = region
            RxBus.getInstance().send(MsgRegionChanged.create(region))
        }
    }

    /**
     * Writes the given region as JSON under REGION_KEY in the preferences file named after the
     * app. It does not change the in-memory region, and apply saves asynchronously.
     */
    fun putRegionIntoPrefs(region: Region?, context: Context){
        val prefs = context.getSharedPreferences(context.resources.getString(R.string.app_name), Context.MODE_PRIVATE)
        prefs.edit().putString(REGION_KEY, Gson().toJson(region)).apply()
    }

    companion object{

        private const val REGION_KEY = "region"
    }
}
