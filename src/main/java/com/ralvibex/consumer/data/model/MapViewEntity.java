/*
 * Plain mutable holder of eight values: name, address, cuisine, id, an index, an image held both
 * as a Bitmap and as a URL string, and a LatLng. Each field is public and also has a getter and a
 * setter that share the field's name, the setter being told apart by its single parameter. None of
 * these methods checks or converts its value.
 */
package com.ralvibex.consumer.data.model;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.LatLng;

public class MapViewEntity {

    /**
     * image and imageUrl are separate fields, so setting one does not update the other.
     */
    public Bitmap image;
    public String address;
    public String imageUrl;
    public String name;
    public int index;
    public String cuisine;
    public String id;
    public LatLng latLng;

    public String address() {
        return address;
    }

    public String cuisine() {
        return cuisine;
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

    public int index() {
        return index;
    }

    public LatLng latLng() {
        return latLng;
    }

    public String name() {
        return name;
    }

    public void address(String address) {
        this.address = address;
    }

    public void cuisine(String cuisine) {
        this.cuisine = cuisine;
    }

    public void id(String id) {
        this.id = id;
    }

    public void image(Bitmap image) {
        this.image = image;
    }

    public void imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void index(int index) {
        this.index = index;
    }

    public void latLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public void name(String name) {
        this.name = name;
    }
}
