/*
 * Single shared Function1 that turns a list into the markers returned by
 * RestaurantMarkerMapper.filteredMarkers. RestaurantDataInteractor uses it on the
 * filtered-restaurants path.
 */
package restaurant.presenter;

import app.marker.RestaurantMarkerMapper;

import dc.Function1;

import ec.Lambda;

import java.util.List;

final class FilteredEntitiesMapper extends Lambda implements Function1 {
    public static final FilteredEntitiesMapper INSTANCE;

    static {
        INSTANCE = new FilteredEntitiesMapper();
    }

    FilteredEntitiesMapper() {
        super(1);
    }


    /**
     * Takes the raw List type and passes it straight to filteredMarkers without any check of its
     * own.
     */
    public final List mapEntities(List list) {
        return RestaurantMarkerMapper.filteredMarkers(list);
    }

    @Override
    public Object invoke(Object o) {
        return this.mapEntities(((List)o));
    }
}
