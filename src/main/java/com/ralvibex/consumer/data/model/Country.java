/*
 * Describes one mobile network entry from a bundled JSON asset; countries() parses the whole asset
 * into a list.
 */
package com.ralvibex.consumer.data.model;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;

public class Country implements Serializable {

    @SerializedName("mnc")
    String mnc;

    @SerializedName("mcc")
    String mcc;

    @SerializedName("iso")
    String iso;

    @SerializedName("country")
    String name;

    @SerializedName("network")
    String network;

    @SerializedName("country_code")
    String code;

    /**
     * Streams the asset's top-level array and lets Gson map each element onto a Country by its
     * SerializedName keys, giving one entry per array element. If opening or reading fails with an
     * IOException, the entries parsed before the failure are returned, possibly an empty list.
     */
    public static ArrayList<Country> countries(Context context) {
        ArrayList<Country> result = new ArrayList<>();
        try {
            InputStream is = context.getAssets().open("mcc-mnc-table.json");
            JsonReader reader = new JsonReader(new InputStreamReader(is, "UTF-8"));
            Gson gson = new GsonBuilder().create();
            reader.beginArray();
            while (reader.hasNext()) {
                result.add(gson.fromJson(reader, Country.class));
            }
            reader.close();
        } catch (IOException e) {
        }
        return result;
    }

    public String getCode() {
        return code;
    }

    public String getIso() {
        return iso;
    }

    public String getMcc() {
        return mcc;
    }

    public String getMnc() {
        return mnc;
    }

    public String getName() {
        return name;
    }

    public String getNetwork() {
        return network;
    }
}
