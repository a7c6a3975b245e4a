/*
 * Turns EatClient calls into results the app can use. Region, cuisine, neighborhood, promo group
 * and restaurant lookups come back as e_2 streams, while the search, filter, time slot and by-url
 * queries run inside the method and return a RestReturnModel or a List. Each stream builds its
 * call inside the lambda given to e_2.y, calls b() on it and reads the body through a(), then
 * hands Schedulers.io() to P and yd.a_2.b() to F. A missing body leaves the result, or its
 * restaurant and link parts, null; only getListingOpenings falls back to tb.n_2.g(). The direct
 * methods rethrow an IOException from b() as whatever zd.b_2.c returns, which must be unchecked
 * because none of them declares throws.
 */
package api.consumer;

import com.ralvibex.consumer.data.model.Cuisine;
import com.ralvibex.consumer.data.model.CuisinesResponse;
import com.ralvibex.consumer.data.model.FilterParams;
import com.ralvibex.consumer.data.model.ListingOpeningsResponse;
import com.ralvibex.consumer.data.model.Neighborhood;
import com.ralvibex.consumer.data.model.NeighborhoodsResponse;
import com.ralvibex.consumer.data.model.PromoGroup;
import com.ralvibex.consumer.data.model.PromoGroupsResponse;
import com.ralvibex.consumer.data.model.Region;
import com.ralvibex.consumer.data.model.RegionResponse;
import com.ralvibex.consumer.data.model.RestReturnModel;
import com.ralvibex.consumer.data.model.Restaurant;
import com.ralvibex.consumer.data.model.RestaurantResponse;
import com.ralvibex.consumer.data.model.RestaurantsResponse;

import java.io.IOException;
import java.util.List;

import app.analytics.LocationProvider;

import paging.Links;

import rd.f0_2;

import rx.schedulers.Schedulers;

import vd.e_2;

public final class RestaurantRepository {

  /**
   * Both fields are set once in the constructor and shared by every method; locationProvider is
   * used only when it is passed to FilterParams.getSort.
   */
  private final EatClient client;
  private final LocationProvider locationProvider;

  public RestaurantRepository(EatClient eatClient, LocationProvider locationProvider) {
    this.client = eatClient;
    this.locationProvider = locationProvider;
  }

  /** One-shot load of regions. */
  public final e_2<List<Region>> observeRegions() {
    // The request is built inside the lambda, so each run of it issues a fresh call; a null body
    // makes it return null instead of a list.
    return e_2.y(
            () -> {
              final f0_2<RegionResponse> response = client.regions().b();
              List<Region> regions = null;
              if (response.a() != null) {
                regions = response.a().regions();
              }
              return regions;
            })
        .P(Schedulers.io())
        .F(yd.a_2.b());
  }

  /** One-shot loading, caller must tolerate null. */
  public final e_2<Restaurant> observeRestaurant(final String placeId) {
    return e_2.y(
            () -> {
              final Restaurant restaurant = null;
              final rd.b_2<RestaurantResponse> call = client.getRestaurant(placeId);
              final f0_2<RestaurantResponse> response = call.b();
              // Both the body and its restaurant must be non-null; otherwise the null local is
              // returned.
              if (response.a() != null && response.a().restaurant() != null) {
                response.a().shifts(response.a().shifts());
                response.a().experiences(response.a().experiences());
                response.a().rating(response.a().rating());
                return response.a().restaurant();
              }
              return restaurant;
            })
        .P(Schedulers.io())
        .F(yd.a_2.b());
  }

  public final e_2<List<Cuisine>> observeCuisines(final Region region) {
    return e_2.y(
            () -> {
              List<Cuisine> cuisines = null;
              // A null region sends a null region_id rather than failing; every method here that
              // takes a region uses the same guard.
              final rd.b_2<CuisinesResponse> call = client.cuisines(region != null ? region.id() : null);
              final f0_2<CuisinesResponse> response = call.b();
              if (response.a() != null) {
                cuisines = response.a().cuisines();
              }
              return cuisines;
            })
        .P(Schedulers.io())
        .F(yd.a_2.b());
  }

  public final e_2<List<Neighborhood>> observeNeighborhoods(Region region) {
    return e_2.y(
            () -> {
              List<Neighborhood> neighborhoods = null;
              final rd.b_2<NeighborhoodsResponse> call =
                  client.neighborhoods(region != null ? region.id() : null);
              final f0_2<NeighborhoodsResponse> response = call.b();
              if (response.a() != null) {
                neighborhoods = response.a().neighborhoods();
              }
              return neighborhoods;
            })
        .P(Schedulers.io())
        .F(yd.a_2.b());
  }

  public final e_2<List<PromoGroup>> observePromoGroups(Region region) {
    return e_2.y(
            () -> {
              List<PromoGroup> promoGroups = null;
              final rd.b_2<PromoGroupsResponse> call =
                  client.promoGroups(region != null ? region.id() : null);
              final f0_2<PromoGroupsResponse> response = call.b();
              if (response.a() != null) {
                promoGroups = response.a().promoGroups();
              }
              return promoGroups;
            })
        .P(Schedulers.io())
        .F(yd.a_2.b());
  }

  /**
   * details changes only the sort, through getSort(locationProvider, details); getRestaurants
   * always passes false.
   */
  public final e_2<List<Restaurant>> observeRestaurants(
      Region region, final FilterParams filterParams, boolean details) {
    return e_2.y(
            () -> {
              List<Restaurant> restaurants = null;
              // This calls searchRestaurants, whose path fixes the limit, and it keeps only the
              // list, never the links. deal is sent as true only when withDealsOnly() holds and as
              // null otherwise, never false: for example, withDealsOnly() returning false gives
              // deal=null.
              final f0_2<RestaurantsResponse> response =
                  client
                      .searchRestaurants(
                          region != null ? region.id() : null,
                          filterParams.getSelectedCuisineIds(),
                          filterParams.getSelectedNeighborhoodIds(),
                          filterParams.getSelectedPriceIds(),
                          filterParams.getSelectedPromoIds(),
                          filterParams.getSort(locationProvider, details),
                          filterParams.withDealsOnly() ? true : null)
                      .b();
              if (response.a() != null) {
                restaurants = response.a().restaurants();
              }
              return restaurants;
            })
        .P(Schedulers.io())
        .F(yd.a_2.b());
  }

  /**
   * Executes the call within this method rather than in an e_2 stream, and returns the restaurants
   * together with the links from the same body.
   */
  public final RestReturnModel searchRestaurants(
      final Region region, final String query) {
    rd.b_2<RestaurantsResponse> call =
        client.findRestaurants(region != null ? region.id() : null, query);
    try {
      f0_2<RestaurantsResponse> response = call.b();
      List<Restaurant> restaurants = null;
      Links links = null;
      // restaurants and links are read under separate null checks of the same body; when the body
      // is null, RestReturnModel.create receives (null, null).
      if (response.a() != null) {
        restaurants = response.a().restaurants();
      }
      if (response.a() != null) {
        links = response.a().links();
      }
      return RestReturnModel.create(restaurants, links);
    } catch (IOException e) {
      throw zd.b_2.c(e);
    }
  }

  public final RestReturnModel getRestaurants(
      final Region region, final FilterParams filterParams) {
    // Sends the same filters as observeRestaurants, but through filterRestaurants, which has no
    // fixed limit, and with getSort's details flag fixed to false; the body's links are kept
    // alongside the list.
    rd.b_2<RestaurantsResponse> call =
        client.filterRestaurants(
            region != null ? region.id() : null,
            filterParams.getSelectedCuisineIds(),
            filterParams.getSelectedNeighborhoodIds(),
            filterParams.getSelectedPriceIds(),
            filterParams.getSelectedPromoIds(),
            filterParams.getSort(locationProvider, false),
            filterParams.withDealsOnly() ? true : null);
    try {
      f0_2<RestaurantsResponse> response = call.b();
      List<Restaurant> restaurants = null;
      Links links = null;
      if (response.a() != null) {
        restaurants = response.a().restaurants();
      }
      if (response.a() != null) {
        links = response.a().links();
      }
      return RestReturnModel.create(restaurants, links);
    } catch (IOException e) {
      throw zd.b_2.c(e);
    }
  }

  /**
   * Maps size to covers, minutes to duration, hour to earliest_start_time and hour2 to
   * latest_start_time, and returns a raw List.
   */
  public final List getListingOpenings(final String id,
      final int size, final int minutes, final String hour, final String hour2) {
    List openings = null;
    final rd.b_2<ListingOpeningsResponse> listingOpenings =
        this.client.getListingOpenings(id, size, minutes, hour, hour2);
    try {
      final f0_2<ListingOpeningsResponse> execute = listingOpenings.b();
      final ListingOpeningsResponse body = execute.a();
      // A missing body yields tb.n_2.g() rather than null, unlike the other methods in this class.
      if (body != null) {
        openings = body.listingOpenings();
      } else {
        openings = tb.n_2.g();
      }
      return openings;
    }
    catch (IOException ex) {
      throw zd.b_2.c(ex);
    }
  }

  /**
   * The url goes to restaurantsByUrl as given, and the result is built just as in
   * searchRestaurants, with null restaurants and links when the body is missing.
   */
  public final RestReturnModel getRestaurantsByUrl(final String url) {
    try {
      final f0_2<RestaurantsResponse> response =
          client.restaurantsByUrl(url).b();
      List<Restaurant> restaurants = null;
      if (response.a() != null) {
        restaurants = response.a().restaurants();
      }
      Links links = null;
      if (response.a() != null) {
        links = response.a().links();
      }
      return RestReturnModel.create(restaurants, links);
    } catch (IOException e) {
      throw zd.b_2.c(e);
    }
  }
}
