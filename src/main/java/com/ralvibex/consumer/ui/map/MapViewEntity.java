/*
 * Holds what the map shows for one restaurant: id, name, address, cuisine, an image URL or bitmap,
 * coordinates and a position index. The fields are package-private so the parcel wrapper in this
 * package can read and write them directly. Each field has a getter and a setter that share its
 * name.
 */
package com.ralvibex.consumer.ui.map;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.LatLng;

import org.parceler.Parcel;

@Parcel
public class MapViewEntity {
    String id;
    Bitmap image;
    String imageUrl;
    String name;
    String address;
    LatLng latLng;
    /**
     * Set only by MapViewEntityMapper.lightMap. Entities built by map alone keep the default 0.
     */
    int index;
    String cuisine;

    public void id(String id) {
        this.id = id;
    }

    public void image(Bitmap image) {
        this.image = image;
    }

    public void imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void name(String name) {
        this.name = name;
    }

    public void address(String address) {
        this.address = address;
    }

    public void latLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public void cuisine(String cuisine) {
        this.cuisine = cuisine;
    }


    public String id() {
        return id;
    }

    public Bitmap image() {
        return image;
    }

    public String imageUrl() {
        return imageUrl;
    }

    public String name() {
        return name;
    }

    public String address() {
        return address;
    }

    public LatLng latLng() {
        return latLng;
    }

    public String cuisine() {
        return cuisine;
    }

    public int index() {
        return index;
    }

    public void index(int index) {
        this.index = index;
    }
}
