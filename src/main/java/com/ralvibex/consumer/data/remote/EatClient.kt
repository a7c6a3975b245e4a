/*
 * Declares Retrofit endpoints for regions, restaurant listings, cuisine, neighborhood and
 * promo-group lookups, time slots and account authentication. Listing and lookup calls return Call
 * objects for the caller to execute or enqueue, while token fetching, sign-up and password reset
 * return RxJava Observables. Paging works by passing a next-page URL to restaurantsPage.
 * Region-scoped calls take region_id, and list parameters use names ending in "[]" so that
 * Retrofit repeats each element as its own query pair.
 */
package com.ralvibex.consumer.data.remote

import com.ralvibex.consumer.data.model.AccountResponse
import com.ralvibex.consumer.data.model.CuisinesResponse
import com.ralvibex.consumer.data.model.ListingOpeningsResponse
import com.ralvibex.consumer.data.model.NeighborhoodsResponse
import com.ralvibex.consumer.data.model.PromoGroupsResponse
import com.ralvibex.consumer.data.model.RegionResponse
import com.ralvibex.consumer.data.model.RestaurantResponse
import com.ralvibex.consumer.data.model.RestaurantsResponse
import com.ralvibex.consumer.data.model.request.LoginAccount
import com.ralvibex.consumer.data.model.request.RequestAccount
import com.ralvibex.consumer.data.model.request.RestorePassword

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

import rx.Observable

interface EatClient {

    @GET("regions")
    fun regions(): Call<RegionResponse>

    /**
     * Unfiltered listing for one region.
     */
    @GET("restaurants")
    fun restaurants(@Query("region_id") regionId: String?): Call<RestaurantsResponse>

    /**
     * Retrofit omits null query values, so this one method serves any combination of filters, sort
     * and deal flag.
     */
    @GET("restaurants")
    fun restaurants(@Query("region_id") regionId: String?,
                    @Query("cuisine_id[]") cuisines: List<String>?,
                    @Query("neighborhood_id[]") neighborhoods: List<String>?,
                    @Query("price_level[]") priceLevels: List<String>?,
                    @Query("promotional_group_id[]") promoGroups: List<String>?,
                    @Query("sort") sort: String?,
                    @Query("deal") deal: Boolean?): Call<RestaurantsResponse>

    /**
     * The fixed limit in the path is Int.MAX_VALUE. Retrofit merges it with the annotated query
     * parameters, whose filters match the full listing method.
     */
    @GET("restaurants?limit=2147483647")
    fun lightRestaurants(@Query("region_id") regionId: String?,
                         @Query("cuisine_id[]") cuisines: List<String>?,
                         @Query("neighborhood_id[]") neighborhoods: List<String>?,
                         @Query("price_level[]") priceLevels: List<String>?,
                         @Query("promotional_group_id[]") promoGroups: List<String>?,
                         @Query("sort") sort: String?,
                         @Query("deal") deal: Boolean?): Call<RestaurantsResponse>

    @GET
    fun restaurantsPage(@Url url: String?): Call<RestaurantsResponse>

    @GET("restaurants")
    fun searchRestaurants(@Query("region_id") regionId: String?, @Query("q") predicate: String?): Call<RestaurantsResponse>

    @GET("cuisines")
    fun cuisines(@Query("region_id") regionId: String?): Call<CuisinesResponse>

    @GET("neighborhoods")
    fun neighborhoods(@Query("region_id") regionId: String?): Call<NeighborhoodsResponse>

    @GET("promotional_groups")
    fun promoGroups(@Query("region_id") regionId: String?): Call<PromoGroupsResponse>

    /**
     * perPage is a non-null Int, so it is always sent, unlike the nullable region and cuisine
     * list.
     */
    @GET("restaurants")
    fun restaurantsByCuisine(@Query("per_page") perPage: Int, @Query("region_id") regionId: String?, @Query("cuisine_id[]") cuisineIds: List<String>?): Call<RestaurantsResponse>

    /**
     * Unlike the cuisine variant, this sends no region_id.
     */
    @GET("restaurants")
    fun restaurantsByNeighbourhoods(@Query("per_page") perPage: Int,
                                    @Query("neighborhood_id[]") neighborhoodsIds: List<String>?): Call<RestaurantsResponse>

    @GET("restaurants/{id}")
    fun restaurant(@Path("id") restaurantId: String?): Call<RestaurantResponse>

    /**
     * covers and duration are non-null Ints and always sent. The start-time bounds are left out of
     * the query when null.
     */
    @GET("restaurants/{id}/time_slots") fun timeSlots(@Path("id") restaurantId: String?,
                                                      @Query("covers") covers: Int,
                                                      @Query("duration") duration: Int,
                                                      @Query("earliest_start_time") earliestStartTime: String?,
                                                      @Query("latest_start_time") latestStartTime: String?): Call<ListingOpeningsResponse>

    @POST("authentication")
    fun fetchToken(@Body requestAccount: LoginAccount): Observable<AccountResponse>

    @POST("authentication/signup")
    fun signUp(@Body requestAccount: RequestAccount): Observable<AccountResponse>

    /**
     * Same endpoint as signUp, but it returns a Call rather than an Observable.
     */
    @POST("authentication/signup")
    fun signUpCall(@Body requestAccount: RequestAccount?): Call<AccountResponse>

    @POST("password_reset")
    fun restorePassword(@Body restorePassword: RestorePassword): Observable<AccountResponse>
}
