// Stand-in for android-maps-extensions' SupportMapFragment (com.androidmapsextensions:android-maps-extensions:2.4.0), the served class jetified: the served one returns android.support.v4's FragmentActivity from getContext() and can't load in this androidx app; the rest of the served library is used as it is.
package com.androidmapsextensions;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.maps.GoogleMapOptions;

/** Google's SupportMapFragment that hands out the extended map. */
public class SupportMapFragment extends com.google.android.gms.maps.SupportMapFragment implements MapHolder.Delegate {

    private final MapHolder mapHolder = new MapHolder(this);

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    public static SupportMapFragment newInstance(GoogleMapOptions options) {
        SupportMapFragment fragment = new SupportMapFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("MapOptions", options);
        fragment.setArguments(arguments);
        return fragment;
    }

    public GoogleMap getExtendedMap() {
        return mapHolder.getExtendedMap();
    }

    public void getExtendedMapAsync(OnMapReadyCallback callback) {
        mapHolder.getExtendedMapAsync(callback);
    }

    @Override
    public Context getContext() {
        return getActivity();
    }
}
