/*
 * Turns calls on the eat client into restaurant data for the app. The paging methods run their
 * request on the caller's thread and wrap each page's restaurants and links in a RestReturnModel.
 * The lookup methods return Observables that run the request on the io scheduler and deliver the
 * result on the Android main thread. The synchronous methods rethrow an IOException unchecked.
 * Apart from the client and the location provider they hold no state.
 */
package com.ralvibex.consumer.data.remote

import com.ralvibex.consumer.data.model.Cuisine
import com.ralvibex.consumer.data.model.ListingOpening
import com.ralvibex.consumer.data.model.Neighborhood
import com.ralvibex.consumer.data.model.PromoGroup
import com.ralvibex.consumer.data.model.Region
import com.ralvibex.consumer.data.model.RestReturnModel
import com.ralvibex.consumer.data.model.Restaurant
import com.ralvibex.consumer.ui.main.filter.filter.FilterParams
import com.ralvibex.consumer.utils.LocationProvider

import java.io.IOException

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.exceptions.Exceptions
import rx.schedulers.Schedulers

class RemoteDataStore(private val eatClient: EatClient, private val locationProvider: LocationProvider) {

    /**
     * If the response has no body, both arguments are null and RestReturnModel.create receives
     * nulls.
     */
    fun searchFirstPage(region: Region?, predicate: String?): RestReturnModel = try {
        val restaurantResponse = eatClient.searchRestaurants(region?.id(), predicate).execute()

        RestReturnModel.create(restaurantResponse.body()?.restaurants(),
                restaurantResponse.body()?.links())
    } catch (e: IOException) {
        // Exceptions.propagate wraps the checked IOException in an unchecked exception, so callers
        // need no catch block.
        throw Exceptions.propagate(e)
    }

    fun filterFirstPage(region: Region?, filterParams: FilterParams): RestReturnModel = try {
        // The sort is built with useNearTo set to false here. The deals flag is sent as true or
        // left as null, never as false, so a request without deals carries no deals filter.
        val restaurantResponse = eatClient.restaurants(
                region?.id(),
                filterParams.selectedCuisineIds,
                filterParams.selectedNeighborhoodIds,
                filterParams.selectedPriceIds,
                filterParams.selectedPromoIds,
                filterParams.getSort(locationProvider, false).orNull(),
                if (filterParams.withDealsOnly()) true else null)
                .execute()

        RestReturnModel.create(restaurantResponse.body()?.restaurants(),
                restaurantResponse.body()?.links())
    } catch (e: IOException) {
        throw Exceptions.propagate(e)
    }

    /**
     * The page address is passed to the client exactly as given, with no region or filter added.
     */
    fun loadNexPage(nextPageUrl: String?): RestReturnModel = try {
        val restaurantResponse = eatClient.restaurantsPage(nextPageUrl).execute()

        RestReturnModel.create(restaurantResponse.body()?.restaurants(),
                restaurantResponse.body()?.links())
    } catch (e: IOException) {
        throw Exceptions.propagate(e)
    }

    /**
     * Unlike the paging methods, this method does not catch anything: fromCallable routes a
     * failure, including an IOException, to the subscriber's onError.
     */
    fun loadLightRestaurants(region: Region?, filterParams: FilterParams, useNearTo: Boolean): Observable<List<Restaurant>?> = Observable.fromCallable {
        eatClient.lightRestaurants(
                region?.id(),
                filterParams.selectedCuisineIds,
                filterParams.selectedNeighborhoodIds,
                filterParams.selectedPriceIds,
                filterParams.selectedPromoIds,
                filterParams.getSort(locationProvider, useNearTo).orNull(),
                if (filterParams.withDealsOnly()) true else null)
                .execute().body()?.restaurants()
    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * The regions list is read straight from the response body, and a missing body yields null.
     */
    fun loadRegions(): Observable<List<Region>> = Observable.fromCallable {
        eatClient.regions().execute().body()?.regions()
    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    fun loadCuisines(region: Region?): Observable<List<Cuisine>> = Observable.fromCallable {
        eatClient.cuisines(region?.id()).execute().body()?.cuisines()
    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    fun loadNeighborhood(region: Region?): Observable<List<Neighborhood>> = Observable.fromCallable {
        eatClient.neighborhoods(region?.id()).execute().body()?.neighborhoods()
    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    fun loadPromoGroups(region: Region?): Observable<List<PromoGroup>> = Observable.fromCallable {
        eatClient.promoGroups(region?.id()).execute().body()?.promoGroups()
    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())


    /**
     * The callable produces the restaurant only when the body contains one, and null otherwise.
     */
    fun loadSingleRestaurant(restaurantId: String?): Observable<Restaurant> = Observable.fromCallable<Restaurant> {
        val singleRestaurantResponse = eatClient.restaurant(restaurantId).execute()
        if (singleRestaurantResponse.body()?.restaurant() != null) {
            singleRestaurantResponse.body()?.shifts(singleRestaurantResponse.body()?.shifts())
            singleRestaurantResponse.body()?.experiences(singleRestaurantResponse.body()?.experiences())
            singleRestaurantResponse.body()?.rating(singleRestaurantResponse.body()?.rating())
            singleRestaurantResponse.body()?.restaurant()
        } else null
    }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * The annotation declares IOException, but the catch below turns it into an unchecked
     * exception.
     */
    @Throws(IOException::class)
    fun listingOpenings(restaurantId: String?, covers: Int, duration: Int, earliestStartTime: String?, latestStartTime: String?): List<ListingOpening> = try {
        // A missing body becomes an empty list, so callers get an empty result instead of null.
        eatClient.timeSlots(restaurantId, covers, duration, earliestStartTime, latestStartTime)
                .execute().body()?.listingOpenings() ?: emptyList()
    } catch (e: IOException) {
        throw Exceptions.propagate(e)
    }
}
