/*
 * Serves region, neighborhood, cuisine and price metadata as RxJava observables. It checks the
 * in-memory store first and falls back to the remote store only when the cached value is null or
 * empty, then saves what it loads. The current region is resolved the same way through the filter
 * region: the location provider picks one from the region list, and the result is stored back.
 * Lookups by id build on getRegions.
 */
package com.ralvibex.consumer.data.repo

import com.ralvibex.consumer.data.InMemoryStore
import com.ralvibex.consumer.data.helper.RestaurantHelper
import com.ralvibex.consumer.data.model.Cuisine
import com.ralvibex.consumer.data.model.Neighborhood
import com.ralvibex.consumer.data.model.Price
import com.ralvibex.consumer.data.model.Region
import com.ralvibex.consumer.data.remote.RemoteDataStore
import com.ralvibex.consumer.ui.main.filter.filter.FilterRegion
import com.ralvibex.consumer.utils.ListUtils
import com.ralvibex.consumer.utils.LocationProvider
import com.ralvibex.consumer.utils.ObjectUtils
import rx.Observable
import rx.schedulers.Schedulers
import javax.inject.Inject

class MetadataRepository @Inject constructor(
        private val memoryStore: InMemoryStore,
        private val remoteStore: RemoteDataStore,
        private val locationProvider: LocationProvider) {

    fun getRegions(): Observable<List<Region>> {
        val loadAndSave = remoteStore.loadRegions()
                .doOnNext({ regions -> memoryStore.regions(regions) })
        // fromCallable reads the cache at subscription time. A null or empty list is filtered out,
        // so switchIfEmpty subscribes to the remote load, whose doOnNext caches the result.
        return Observable.fromCallable<List<Region>>({ memoryStore.regions() })
                .filter({ ObjectUtils.nonNull(it) }).filter({ ListUtils.notEmpty<Region>(it) })
                .switchIfEmpty(loadAndSave)
    }

    fun currentRegion(): Observable<Region> {
        // Runs on the io scheduler. The filter region's current region goes to the location
        // provider with the list, and the found region is written back so later calls take the
        // cached branch.
        val findAndSaveRegion = getRegions()
                .flatMap({ regions -> locationProvider.findRegion(regions!!, filterRegion().region()) })
                .doOnNext { region -> filterRegion().update(region!!) }
                .subscribeOn(Schedulers.io())
        return Observable.fromCallable<Region>({ filterRegion().region() })
                .filter({ ObjectUtils.nonNull(it) })
                .switchIfEmpty(findAndSaveRegion)
    }

    fun filterRegion(): FilterRegion {
        return memoryStore.filterRegion()
    }

    fun getRegionById(regionId: String): Observable<Region> {
        return getRegions()
                .flatMap({ regions -> Observable.from(regions) })
                .filter({ region -> region.id() == regionId })
                .first()
    }

    @Synchronized
    fun getNeighborhoods(region: Region?): Observable<List<Neighborhood>> {
        val storeAndSave = remoteStore.loadNeighborhood(region)
                .doOnNext({ neighborhoods -> memoryStore.neighborhoods(region!!, neighborhoods!!) })
        return Observable.just(region).map({ memoryStore.neighborhoods(it!!) })
                .filter({ ObjectUtils.nonNull(it) }).filter({ ListUtils.notEmpty<Neighborhood>(it) })
                .switchIfEmpty(storeAndSave)
    }

    @Synchronized
    fun getCuisines(region: Region?): Observable<List<Cuisine>> {
        val loadAndSave = remoteStore.loadCuisines(region)
                .doOnNext({ cuisines -> memoryStore.cuisines(region!!, cuisines!!) })
        return Observable.fromCallable<List<Cuisine>>({ memoryStore.cuisines(region!!) })
                .filter({ ObjectUtils.nonNull(it) }).filter({ ListUtils.notEmpty<Cuisine>(it) })
                .switchIfEmpty(loadAndSave)
    }

    @Synchronized
    fun getPriceLevels(): Observable<List<Price>> {
        return Observable.fromCallable({ RestaurantHelper.generatePriceLevels() })
    }
}
