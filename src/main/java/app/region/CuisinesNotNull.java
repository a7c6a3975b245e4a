/*
 * Shared predicate that RegionRepository.fetchRegionsCached runs before the emptiness check,
 * passing the cached cuisine list on only when NullCheck.isNotNull accepts it.
 */
package app.region;

import internal.Lambda;

import functions.Function1;

import java.util.List;

import app.analytics.NullCheck;

final class CuisinesNotNull extends Lambda implements Function1 {

   public static final CuisinesNotNull INSTANCE = new CuisinesNotNull();

   CuisinesNotNull() {
      super(1);
   }

   public final Boolean check(List it) {
      return NullCheck.isNotNull(it);
   }

   @Override
   public Object invoke(Object value) {
      return check((List) value);
   }
}
