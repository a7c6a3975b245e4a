/*
 * Static helpers turning raw restaurant fields into display text, resized image URLs and map
 * coordinates. Price text repeats currencySymbol once per level, and generatePriceLevels builds
 * its entries through formatPriceLevel, so both always show the same symbol. Image URLs take the
 * list row height and screen width from resources and gain transform path segments. Coordinates
 * share one rule: null or zero on either axis means no location.
 */
package com.ralvibex.consumer.data.helper;

import android.content.res.Resources;
import android.location.Location;
import android.net.Uri;

import com.ralvibex.consumer.R;
import com.ralvibex.consumer.data.model.Price;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import com.ralvibex.consumer.utils.EatUtils;

/**
 * Helpers for restaurant prices, images and locations.
 */
public abstract class RestaurantHelper {
    /**
     * Count of entries generatePriceLevels returns; it is also that list's initial capacity.
     */
    private static int priceLevels = 3;
    /**
     * Repeated once per level by formatPriceLevel, so it also fixes every name generatePriceLevels
     * creates.
     */
    private static String currencySymbol = "$";

    /**
     * Concatenates the two lines in order, each first passed through EatUtils.safeValue; no
     * separator is inserted.
     */
    public static String formatAddress(String firstLine, String secondLine) {
        return String.format("%s%s", EatUtils.safeValue(firstLine), EatUtils.safeValue(secondLine));
    }

    public static String formatPriceLevel(Long l) {
        if (l == null) return "";
        StringBuilder sb = new StringBuilder();
        // Appends one currency symbol per level, so 3 gives "$$$"; zero or a negative value gives
        // an empty string, as does null.
        for (int i = 0; i < l; i++) {
            sb.append(currencySymbol);
        }

        return sb.toString();
    }

    /**
     * A null URL returns null before any resource is read, so callers must handle a null result.
     */
    public static String formatUrl(Resources resources, String imgUrl) {

        if (imgUrl == null) return null;
        // The height is the list row's fixed height and the width is the full screen width, so the
        // image is cropped to one row.
        int height = resources.getDimensionPixelSize(R.dimen.list_item_restaurant_height);
        int width = resources.getDisplayMetrics().widthPixels;
        return formatUrl(imgUrl, height, width);
    }

    /**
     * Keeps any query or fragment of the parsed URL; only the path grows.
     */
    public static String formatUrl(String imgUrl, int height, int width) {
        // Width comes first, so a 1080 px wide, 240 px high slot gives "1080x240".
        String suffix = width + "x" + height;
        Uri imgURI = Uri.parse(imgUrl);
        Uri.Builder builder = imgURI.buildUpon();
        // Each transform token becomes its own path segment after the original path; the trailing
        // empty segment leaves the URL ending in a slash.
        builder = builder.appendPath("-").appendPath("scale_crop").appendPath(suffix).appendPath("center").appendPath("-").appendPath("quality").appendPath("lightest").appendPath("-").appendPath("format").appendPath("webp").appendPath("");
        // A path "/a.jpg" with width 1080 and height 240 becomes
        // "/a.jpg/-/scale_crop/1080x240/center/-/quality/lightest/-/format/webp/".
        imgUrl =  builder.build().toString();

        return imgUrl;
    }

    /**
     * Non-null entries keep their order; an empty input gives an empty list.
     */
    public static List<String> formatUrls(Resources resources, List<String> images) {
        List<String> results = new ArrayList<>(images.size());
        for (String s : images) {
            // Null entries are dropped, so the result can be shorter than the input; a null list
            // itself throws here.
            if (s == null) continue;
            String url = formatUrl(resources, s);
            results.add(url);
        }
        return results;
    }

    /**
     * Returns a new list on each call, so callers may change it without affecting later calls.
     */
    public static List<Price> generatePriceLevels() {
        Price p;
        List<Price> priceList = new ArrayList<>(priceLevels);
        // Ids start at "1", giving ("1","$"), ("2","$$"), ("3","$$$") for three levels.
        for (int i = 1; i <= priceLevels; i++) {
            String id = String.valueOf(i);
            String level = formatPriceLevel((long) i);
            p = new Price(id, level);
            priceList.add(p);
        }
        return priceList;
    }

    public static LatLng toLatLng(Float lat, Float lng) {
        // A zero on either axis counts as no location, so a real point on the equator or prime
        // meridian yields null.
        return lat != null && lng != null && lat != 0 && lng != 0 ? new LatLng(lat, lng) : null;
    }

    public static Location toLocation(Float lat, Float lng) {
        // Same rule as toLatLng: null or zero on either coordinate means no location.
        if (lat == null || lng == null || lat == 0 || lng == 0) return null;
        else {
            // The provider string is only a label; accuracy, altitude and time stay unset.
            Location l = new Location("Restaurant");
            l.setLatitude(lat);
            l.setLongitude(lng);
            return l;
        }

    }
}
