package com.ralvibex.consumer.data.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;
/**
 * JSON wrapper whose "data" array holds the regions.
 */
public class RegionResponse {
    @SerializedName("data")
    List<Region> regions;

    public List<Region> regions() {
        return regions;
    }
}
