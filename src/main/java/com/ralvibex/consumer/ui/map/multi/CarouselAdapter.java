/*
 * Feeds a pager with one RestaurantCardFragment per MapViewEntity in a list the caller owns, and
 * sends card clicks back to a single callback. Each card it builds gets this adapter as its click
 * listener, and onRestaurantClick forwards the tapped entity to the CarouselCallback given at
 * construction.
 */
package com.ralvibex.consumer.ui.map.multi;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.e0_2;

import com.ralvibex.consumer.data.model.MapViewEntity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class CarouselAdapter extends e0_2 implements RestaurantCardFragment.OnRestaurantClickListener {
    /**
     * Held by reference rather than copied, so changes the caller makes to this list change the
     * page count and contents the adapter reports.
     */
    private final ArrayList carouselData;
    private CarouselCallback callback;

    public interface CarouselCallback {
        void onRestaurantClick(MapViewEntity mapViewEntity);
    }

    // Number of pages
    @Override
    public int g() {
        return this.carouselData.size();
    }

    @Override
    public void onRestaurantClick(MapViewEntity restaurant) {
        this.callback.onRestaurantClick(restaurant);
    }

    // -2 (POSITION_NONE) makes the pager recreate every page when the data changes
    @Override
    public int h(Object object) {
        Intrinsics.checkNotNullParameter(object, "object");
        return -2;
    }

    // Builds the card fragment for the given page
    @Override
    public Fragment w(int position) {
        RestaurantCardFragment.Factory factory = RestaurantCardFragment.factory;
        // A position outside the list throws IndexOutOfBoundsException, and a null element fails
        // the check on the next line.
        Object obj = this.carouselData.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "carouselData[position]");
        RestaurantCardFragment fragmentCreate = factory.create((MapViewEntity) obj);
        fragmentCreate.setListener(this);
        return fragmentCreate;
    }

    public CarouselAdapter(FragmentManager fragmentManager, ArrayList carouselData, CarouselCallback callback) {
        super(fragmentManager);
        Intrinsics.checkNotNullParameter(carouselData, "carouselData");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.carouselData = carouselData;
        this.callback = callback;
    }
}
