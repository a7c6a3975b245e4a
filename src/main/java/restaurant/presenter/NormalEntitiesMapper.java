/*
 * Single shared Function1 that turns a list into the markers returned by
 * RestaurantMarkerMapper.normalMarkers. RestaurantDataInteractor uses it when every restaurant in
 * a region is loaded.
 */
package restaurant.presenter;

import app.marker.RestaurantMarkerMapper;

import dc.Function1;

import ec.Lambda;

import java.util.List;

final class NormalEntitiesMapper extends Lambda implements Function1 {
    public static final NormalEntitiesMapper INSTANCE;

    static {
        INSTANCE = new NormalEntitiesMapper();
    }

    NormalEntitiesMapper() {
        super(1);
    }


    /**
     * Takes the raw List type and passes it straight to normalMarkers without any check of its
     * own.
     */
    public final List mapEntities(List list) {
        return RestaurantMarkerMapper.normalMarkers(list);
    }

    @Override
    public Object invoke(Object o) {
        return this.mapEntities(((List)o));
    }
}
