/*
 * Declares the remote endpoints for regions, neighborhoods, cuisines, promotional groups,
 * restaurants, time slots, sign-in, sign-up and password reset, binding each method to a relative
 * path and named parameters through annotations. The lookup endpoints take a region_id, and the
 * ids they return feed the list filters of the restaurant queries. RestaurantRepository uses the
 * methods that return rd.b_2: it calls b() on the result and reads the body through a(). The
 * authentication methods return e_2 instead.
 */
package api.consumer;

import com.ralvibex.consumer.data.model.AccountResponse;
import com.ralvibex.consumer.data.model.CuisinesResponse;
import com.ralvibex.consumer.data.model.ListingOpeningsResponse;
import com.ralvibex.consumer.data.model.NeighborhoodsResponse;
import com.ralvibex.consumer.data.model.PromoGroupsResponse;
import com.ralvibex.consumer.data.model.RegionResponse;
import com.ralvibex.consumer.data.model.RestaurantResponse;
import com.ralvibex.consumer.data.model.RestaurantsResponse;
import com.ralvibex.consumer.data.model.request.LoginAccount;
import com.ralvibex.consumer.data.model.request.RequestAccount;
import com.ralvibex.consumer.data.model.request.RestorePassword;

import java.util.List;

import ud.a_2;
import ud.f_2;
import ud.o_2;
import ud.s_2;
import ud.t_2;
import ud.y_2;

import vd.e_2;

public interface EatClient {
  @f_2("regions")
  rd.b_2<RegionResponse> regions();

  @f_2("neighborhoods")
  rd.b_2<NeighborhoodsResponse> neighborhoods(@t_2("region_id") String regionId);

  @f_2("cuisines")
  rd.b_2<CuisinesResponse> cuisines(@t_2("region_id") String regionId);

  @f_2("promotional_groups")
  rd.b_2<PromoGroupsResponse> promoGroups(@t_2("region_id") String regionId);

  /**
   * The path fixes limit to 2147483647 (Integer.MAX_VALUE), so every call carries that limit;
   * filterRestaurants takes the same parameters without it. The keys ending in "[]" take lists,
   * and deal is a Boolean so that the repository can pass null.
   */
  @f_2("restaurants?limit=2147483647")
  rd.b_2<RestaurantsResponse> searchRestaurants(@t_2("region_id") String regionId,
      @t_2("cuisine_id[]") List<String> cuisineIds,
      @t_2("neighborhood_id[]") List<String> neighborhoodIds,
      @t_2("price_level[]") List<String> priceLevels,
      @t_2("promotional_group_id[]") List<String> promotionalGroupIds,
      @t_2("sort") String sort, @t_2("deal") Boolean deal);

  /**
   * Unlike the other methods, the annotation here has no path; the target comes from the url
   * argument as given.
   */
  @f_2 rd.b_2<RestaurantsResponse> restaurantsByUrl(@y_2 String url);

  @f_2("restaurants") rd.b_2<RestaurantsResponse> findRestaurants(
      @t_2("region_id") String regionId, @t_2("q") String query);

  @f_2("restaurants/{id}") rd.b_2<RestaurantResponse> getRestaurant(@s_2("id") String id);

  /**
   * Takes the restaurant id in the path, and covers, duration and a start-time window as query
   * values; the times are plain strings, so their format is up to the caller.
   */
  @f_2("restaurants/{id}/time_slots") rd.b_2<ListingOpeningsResponse> getListingOpenings(
      @s_2("id") String id, @t_2("covers") int covers, @t_2("duration") int duration,
      @t_2("earliest_start_time") String earliestStartTime,
      @t_2("latest_start_time") String latestStartTime);

  @f_2("restaurants") rd.b_2<RestaurantsResponse> filterRestaurants(
      @t_2("region_id") String regionId,
      @t_2("cuisine_id[]") List<String> cuisineIds,
      @t_2("neighborhood_id[]") List<String> neighborhoodIds,
      @t_2("price_level[]") List<String> priceLevels,
      @t_2("promotional_group_id[]") List<String> promotionalGroupIds,
      @t_2("sort") String sort, @t_2("deal") Boolean deal);

  @f_2("restaurants") rd.b_2<RestaurantsResponse> restaurantsByNeighborhood(
      @t_2("per_page") int perPage,
      @t_2("neighborhood_id[]") List<String> neighborhoodIds);

  @f_2("restaurants") rd.b_2<RestaurantsResponse> restaurantsByCuisine(
      @t_2("per_page") int perPage,
      @t_2("region_id") String regionId,
      @t_2("cuisine_id[]") List<String> cuisineId);

  // Authentication
  @o_2("authentication")
  e_2<AccountResponse> login(@a_2 LoginAccount account);

  /**
   * Uses the same path as signUp; the two differ only in returning e_2 rather than rd.b_2.
   */
  @o_2("authentication/signup")
  e_2<AccountResponse> signUpRx(@a_2 RequestAccount account);

  @o_2("authentication/signup")
  rd.b_2<AccountResponse> signUp(@a_2 RequestAccount account);

  @o_2("password_reset")
  e_2<AccountResponse> resetPassword(@a_2 RestorePassword account);
}
