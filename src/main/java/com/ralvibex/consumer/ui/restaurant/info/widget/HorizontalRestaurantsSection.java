/*
 * Fills a titled container with one tappable card per restaurant, each showing an image loaded
 * with Glide and the restaurant's name. The caller sets the title, then passes a list and a click
 * listener to showRestaurants, which rebuilds the container from scratch on each call. A tap on a
 * card hands that card's Restaurant back through the nested listener interface.
 */
package com.ralvibex.consumer.ui.restaurant.info.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralvibex.consumer.R;
import com.ralvibex.consumer.data.model.Restaurant;

import java.util.List;

import com.ralvibex.consumer.data.helper.RestaurantHelper;
import com.ralvibex.consumer.databinding.WidgetHorizontalRestaurantsLayoutBinding;

public final class HorizontalRestaurantsSection extends LinearLayout {

    private WidgetHorizontalRestaurantsLayoutBinding binding;

    public HorizontalRestaurantsSection(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateBinding();
    }

    private void inflateBinding() {
        binding = WidgetHorizontalRestaurantsLayoutBinding.inflate(
                LayoutInflater.from(getContext()),
                this
        );
    }

    public void setTitle(String title) {
        binding.title.setText(title);
    }

    public void showRestaurants(List<Restaurant> restaurants, OnRestaurantClickListener onRestaurantClickListener) {
        // Clearing first keeps repeated calls from stacking cards, so a null or empty list leaves
        // the container empty rather than showing stale items.
        binding.restaurantsContainer.removeAllViews();
        if (restaurants == null || restaurants.isEmpty()) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (Restaurant restaurant : restaurants) {
            // Inflated with attachToRoot false so the item takes its layout params from the
            // container; it is then added explicitly at the end of the loop.
            View restaurantView = inflater.inflate(R.layout.list_item_restaurant_horizontal,
                    binding.restaurantsContainer,
                    false);
            ImageView imageView = restaurantView.findViewById(R.id.imageView);
            // The raw image URL is adapted through RestaurantHelper using the view's resources
            // before Glide loads it.
            String imageUrl = RestaurantHelper.formatUrl(getResources(), restaurant.imageUrl());
            Glide.with(getContext()).load(imageUrl).into(imageView);

            TextView restaurantNameView = restaurantView.findViewById(R.id.textViewRestaurantName);
            restaurantNameView.setText(restaurant.name());

            // The listener is only invoked on tap, so a null listener fails at click time rather
            // than here.
            restaurantView.setOnClickListener(view -> onRestaurantClickListener.onRestaurantClick(restaurant));

            binding.restaurantsContainer.addView(restaurantView);
        }
    }

    public interface OnRestaurantClickListener {
        void onRestaurantClick(Restaurant restaurant);
    }
}
