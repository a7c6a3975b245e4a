/*
 * Shows a list of restaurants in a RecyclerView, one inflated item layout per restaurant. The
 * owner passes a new list and the last known device location to updateRestaurants, and that
 * refreshes every row. Binding a row fills in the name, address, distance, price, deal, rating and
 * tag views, and sends row and button taps to the supplied callback. The constructor also starts a
 * region lookup that stores the current region's id once it arrives.
 */
package app.restaurantlist;

import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralvibex.consumer.data.model.Restaurant;

import app.analytics.DistanceFormatter;
import app.analytics.MixpanelTracker;
import app.analytics.ObjectUtils;
import app.databinding.RestaurantItemBinding;
import app.logging.Logger;
import app.region.RegionRepository;
import app.util.RestaurantUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import yd.a_2;

/**
 * RecyclerView adapter for displaying restaurants.
 */
public final class RestaurantListAdapter extends RecyclerView.Adapter {
  private final Context context;
  /**
   * Owned by the adapter: updates copy the caller's items into this list instead of keeping the
   * caller's list.
   */
  private final List restaurants;
  private RestaurantClickListener callback;
  /**
   * May be null, and then every row hides its distance text.
   */
  private Location lastLocation;
  /**
   * Stays null until the region lookup delivers a non-null id.
   */
  private String regionId;

  public RestaurantListAdapter(Context context, final RestaurantClickListener callback, RegionRepository regionRepository) {
    super();

    this.context = context;
    this.callback = callback;
    restaurants = new ArrayList<>();
    Objects.requireNonNull(regionRepository);
    // Each region is mapped to its id through RegionIdMapper, which gives null when there is no
    // region; lookup failures are only logged.
    regionRepository.findCurrentRegion()
        .F(a_2.b())
        .B(region -> (String) RegionIdMapper.INSTANCE.invoke(region))
        .M(name -> {
              // A null id leaves the earlier value in place.
              if (name != null) {
                regionId = name;
              }
            },
            throwable -> Logger.error(throwable, "Error loading Collections"));
  }

  public final RestaurantClickListener getCallback() {
    return callback;
  }

  @Override
  public RestaurantViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    RestaurantItemBinding binding = RestaurantItemBinding.inflate(inflater, parent, false);
    return new RestaurantViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    RestaurantViewHolder viewHolder = (RestaurantViewHolder) holder;
    viewHolder.bind(context, (Restaurant) restaurants.get(position), lastLocation);

    // The position captured at bind time is used to read the list again when the row is tapped.
    viewHolder.itemView.setOnClickListener(v -> {
      callback.onRestaurantOpen((Restaurant) restaurants.get(position));
    });
  }

  /**
   * A null list fails with NullPointerException, because an ArrayList never equals null and
   * requireNonNull then throws.
   */
  public final void updateRestaurants(final List newRestaurants, Location lastLocation) {
    this.lastLocation = lastLocation;

    // only update if list has changed
    if (!restaurants.equals(newRestaurants)) {
      restaurants.clear();
      restaurants.addAll((Collection) Objects.requireNonNull(newRestaurants));
    }

    // Runs even when the list is unchanged, so a new lastLocation still reaches every row's
    // distance text.
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return restaurants.size();
  }

  public final class RestaurantViewHolder extends RecyclerView.ViewHolder {
    private final RestaurantItemBinding binding;

    public RestaurantViewHolder(RestaurantItemBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public final void bind(Context context, Restaurant restaurant, Location lastLocation) {
      Objects.requireNonNull(context);
      Glide.with(context).load(RestaurantUtils.getListImageUrl(context.getResources(), restaurant.imageUrl())).into(binding.imageView);
      binding.textViewRestaurantName.setText(ObjectUtils.orEmptyString(restaurant.name()));
      binding.textViewCuisine.setText(ObjectUtils.orEmptyString(restaurant.cuisineName()));

      CharSequence city = ObjectUtils.orEmptyString(restaurant.city());
      CharSequence address = ObjectUtils.orEmptyString(restaurant.addressLine1());
      // With address "1 High St" and city "Leeds" this shows "1 High St, Leeds"; an empty city
      // shows the address alone.
      if (city.length() > 0) {
        binding.textViewLocation.setText(String.format("%s, %s", address, city));
      } else {
        binding.textViewLocation.setText(address);
      }


      Location restaurantLocation = RestaurantUtils.toLocation(restaurant.latitude(), restaurant.longitude());
      // Distance is shown only when both the device location and the restaurant coordinates exist;
      // distanceTo gives metres, and DistanceFormatter turns them into text.
      if (lastLocation != null && restaurantLocation != null) {
        binding.textNearMe.setVisibility(View.VISIBLE);
        binding.textNearMe.setText(DistanceFormatter.INSTANCE.formatDistance(lastLocation.distanceTo(restaurantLocation)));
      } else {
        binding.textNearMe.setVisibility(View.GONE);
      }

      binding.textViewPrice.setText(RestaurantUtils.formatPriceLevel(restaurant.priceLevel()));
      // The book button reports the restaurant through onRestaurantFavorite and then records a
      // booking start from the list page.
      binding.bookNowButton.setOnClickListener(view -> {
        RestaurantListAdapter.this.getCallback()
            .onRestaurantFavorite(restaurant);
        MixpanelTracker.INSTANCE
            .startBooking(context, MixpanelTracker.PageLocation.LIST_PAGE);
      });

      // Show the deal icon if there is a deal for the restaurant
      boolean isVisible = restaurant.deal() != null && !restaurant.deal()
          .isEmpty();

      // INVISIBLE, unlike GONE, keeps the icon's space in the layout.
      binding.dealIcon.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);

      // Ratings show only when an external ratings URL exists; an average of 4.5 with 120 ratings
      // reads "4.5 - 120 Reviews".
      if (restaurant.externalRatingsUrl() != null) {
        binding.reviewText.setVisibility(View.VISIBLE);
        binding.reviewText.setText(
            String.format(Locale.getDefault(), "%s - %d Reviews", restaurant.averageRating(),
                restaurant.numberOfRatings()));
      } else {
        binding.reviewText.setVisibility(View.GONE);
      }
      // The tag appears only when the labels contain exactly "COVID-19-READY".
      binding.covidTag.setVisibility(restaurant.labels()
          .contains("COVID-19-READY") ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Wraps any given view as a row holder and rejects a null view.
   */
  public static final class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(View v) {
      super(Objects.requireNonNull(v));
    }
  }
}
