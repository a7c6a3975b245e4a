package com.ralvibex.consumer.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.parceler.Parcel;

/**
 * Gson fills these fields by their serialized names and Parceler copies them by field access, so
 * they stay package-private and non-final with a no-argument constructor.
 */
@Parcel
public class CovidInfo {
    @SerializedName("message_ar")
    String messageAr;
    @SerializedName("region_id")
    String regionId;
    @SerializedName("screens")
    List<String> screens;
    @SerializedName("action")
    String action;
    @SerializedName("message_en")
    String messageEn;

    public String messageAr() {
        return messageAr;
    }

    public String messageEn() {
        return messageEn;
    }

    public String action() {
        return action;
    }

    public String regionId() {
        return regionId;
    }

    /**
     * Returns the list as held, which may be null when the JSON omits "screens".
     */
    public List<String> screens() {
        return screens;
    }
}
