/*
 * Converts Restaurant models into MapViewEntity objects. The single-item map copies the fields,
 * passing id and name through EatUtils.safeValue, and uses RestaurantHelper to build the address
 * and the LatLng. Both list versions skip restaurants whose coordinates give a null LatLng.
 * lightMap also numbers the entries it keeps.
 */
package com.ralvibex.consumer.ui.map;

import com.ralvibex.consumer.data.helper.RestaurantHelper;
import com.ralvibex.consumer.data.model.Restaurant;
import com.ralvibex.consumer.utils.EatUtils;

import java.util.ArrayList;
import java.util.List;

public final class MapViewEntityMapper {
    private MapViewEntityMapper() {
    }

    public static MapViewEntity map(Restaurant restaurant) {
        MapViewEntity mapViewEntity = new MapViewEntity();
        mapViewEntity.id(EatUtils.safeValue(restaurant.id()));
        mapViewEntity.name(EatUtils.safeValue(restaurant.name()));
        mapViewEntity.address(RestaurantHelper.formatAddress(restaurant.addressLine1(), restaurant.addressLine2()));
        mapViewEntity.imageUrl(restaurant.imageUrl());
        mapViewEntity.latLng(RestaurantHelper.toLatLng(restaurant.latitude(), restaurant.longitude()));
        mapViewEntity.cuisine(restaurant.cuisineName());
        return mapViewEntity;
    }

    public static List<MapViewEntity> map(List<Restaurant> restaurants) {
        // The list is sized for the whole input, but restaurants without coordinates are skipped,
        // so the result may be shorter.
        List<MapViewEntity> mapViewEntities = new ArrayList<>(restaurants.size());
        for (Restaurant restaurant : restaurants) {
            if (RestaurantHelper.toLatLng(restaurant.latitude(), restaurant.longitude()) != null) {
                mapViewEntities.add(map(restaurant));
            }
        }
        return mapViewEntities;
    }

    public static List<MapViewEntity> lightMap(List<Restaurant> restaurants) {
        List<MapViewEntity> mapViewEntities = new ArrayList<>(restaurants.size());
        // count only advances for kept entries, so indices have no gaps. For example, inputs A (no
        // coordinates), B and C give B index 0 and C index 1.
        int count = 0;
        for (Restaurant restaurant : restaurants) {
            if (RestaurantHelper.toLatLng(restaurant.latitude(), restaurant.longitude()) != null) {
                MapViewEntity model = map(restaurant);
                model.index(count);
                mapViewEntities.add(model);
                count++;
            }
        }

        return mapViewEntities;
    }
}
