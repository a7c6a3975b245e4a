/*
 * Holds the promo groups Gson reads from the JSON "data" key, and its accessor returns that list.
 */
package com.ralvibex.consumer.data.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PromoGroupsResponse {

    @SerializedName("data")
    List<PromoGroup> promoGroups;

    public List<PromoGroup> promoGroups() {
        return promoGroups;
    }
}
