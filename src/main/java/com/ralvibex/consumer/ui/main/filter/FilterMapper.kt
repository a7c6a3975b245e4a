/*
 * Converts data between the repositories and the filter screen. Option lists become three
 * expandable groups, and stored FilterParams convert to and from FilterParamsViewModel.
 */
package com.ralvibex.consumer.ui.main.filter

import android.content.Context
import com.ralvibex.consumer.R
import com.ralvibex.consumer.data.model.Cuisine
import com.ralvibex.consumer.data.model.FilterItem
import com.ralvibex.consumer.data.model.Neighborhood
import com.ralvibex.consumer.data.model.Price
import com.ralvibex.consumer.ui.main.filter.filter.FilterParams
import com.ralvibex.consumer.ui.main.filter.filter.FilterParamsViewModel

object FilterMapper {

    /**
     * Groups come out in a fixed order: price, cuisine, neighbourhood. Each carries an icon, a
     * string resource id and that string's resolved title. The nullable parameters are asserted
     * non-null, so a null list throws.
     */
    fun mapParamsParentObjects(context: Context, availableCuisines: List<Cuisine>?,
                               availableNeighbourhoods: List<Neighborhood>?, availablePrices: List<Price>?): List<PreferenceGroup> = listOf(
                            PreferenceGroup(
                                            R.drawable.vector_drawable_credit_card, R.string.price,
                                            context.resources.getString(R.string.price),
                                            ArrayList<FilterItem>().apply {
                                                // Items are copied into a new list before sorting by
                                                // FilterItem's natural order, so the caller's list
                                                // keeps its order.
                                                addAll(availablePrices!!)
                                                sort()
                                            }),
                            PreferenceGroup(
                                            R.drawable.vector_drawable_cuisine, R.string.cuisine,
                                            context.resources.getString(R.string.cuisine),
                                            ArrayList<FilterItem>().apply {
                                                addAll(availableCuisines!!)
                                                sort()
                                            }),
                            PreferenceGroup(
                                            R.drawable.vector_drawable_place, R.string.neighbourhood,
                                            context.resources.getString(R.string.neighbourhood),
                                            ArrayList<FilterItem>().apply {
                                                addAll(availableNeighbourhoods!!)
                                                sort()
                                            })
            )

    fun mapParams(filterParams: FilterParams): FilterParamsViewModel = filterParams.toViewModel()

    /**
     * A null view model throws NullPointerException despite the nullable parameter type.
     */
    fun mapParams(viewModel: FilterParamsViewModel?): FilterParams = viewModel!!.toParams()

}
