/*
 * Turns the current region's restaurants into map entities, and keeps the global UiMode in step
 * with the active filters. getViewEntities reads UiMode.currentState() to pick its source, so
 * selectState should run first for the mode to match the filters.
 */
package com.ralvibex.consumer.ui.map.multi

import com.ralvibex.consumer.data.model.Restaurant
import com.ralvibex.consumer.data.repo.FilterRepository
import com.ralvibex.consumer.data.repo.MetadataRepository
import com.ralvibex.consumer.data.repo.RestaurantRepository
import com.ralvibex.consumer.state.UiMode
import com.ralvibex.consumer.ui.map.MapViewEntity
import com.ralvibex.consumer.ui.map.MapViewEntityMapper
import javax.inject.Inject
import rx.Observable

class RestaurantDataInteractor @Inject constructor(
  private val restaurantRepository: RestaurantRepository,
  private val metadataRepository: MetadataRepository,
  private val filterRepository: FilterRepository
) {

  fun getViewEntities(useNearTo: Boolean): Observable<List<MapViewEntity>> {
    // For each region emitted, light restaurants with the light mapping are loaded while the
    // repository reports more to load for the current mode, and the full list otherwise.
    return metadataRepository.currentRegion().flatMap { region ->
      if (restaurantRepository.hasMoreToLoad(UiMode.currentState(), region)) {
         restaurantRepository.loadLightRestaurants(region, useNearTo).map(MapViewEntityMapper::lightMap)
      } else {
        restaurantRepository.loadAllRestaurants(UiMode.currentState(), region)
            .map(MapViewEntityMapper::map)
      }
    }
  }

  fun selectState() {
    // No filter params selects NORMAL mode; any filter selects FILTER.
    if (filterRepository.filterParams().isEmpty) {
      UiMode.currentState(UiMode.NORMAL)
    } else {
      UiMode.currentState(UiMode.FILTER)
    }
  }

  fun getSelectedRestaurant(restaurantId: String?): Observable<Restaurant> {
    return restaurantRepository.singleRestaurant(restaurantId)
  }
}
