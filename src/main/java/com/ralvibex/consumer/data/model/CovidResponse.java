/*
 * Models a JSON reply holding Arabic and English titles and two lists of CovidInfo. It is parsed
 * from text by get through Gson and made parcelable with Parceler. terms and collection each scan
 * their list in order and return the first entry whose regionId equals the argument, or null when
 * no entry matches.
 */
package com.ralvibex.consumer.data.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class CovidResponse {
    @SerializedName("title_ar")
    String titleAr;
    @SerializedName("terms")
    List<CovidInfo> terms;
    @SerializedName("collections")
    List<CovidInfo> collections;
    @SerializedName("title_en")
    String titleEn;

    public String titleAr() {
        return titleAr;
    }

    public String titleEn() {
        return titleEn;
    }

    public CovidInfo terms(String regionId) {
        // When several entries share a regionId, the earliest one in the list wins.
        for (CovidInfo info : terms) {
            if (info.regionId.equals(regionId)) {
                return info;
            }
        }
        return null;
    }

    public CovidInfo collection(String regionId) {
        for (CovidInfo info : collections) {
            if (info.regionId.equals(regionId)) {
                return info;
            }
        }
        return null;
    }

    public static CovidResponse get(String response) {
        return new Gson().fromJson(response, CovidResponse.class);
    }
}
