/*
 * Shared predicate that RegionRepository.getRegionsRefreshed runs on the neighborhood list read
 * from memory, keeping it only when NullCheck.isNotNull accepts it.
 */
package app.region;

import internal.Lambda;

import functions.Function1;

import java.util.List;

import app.analytics.NullCheck;

final class NeighborhoodsNotNull extends Lambda implements Function1 {

   public static final NeighborhoodsNotNull INSTANCE = new NeighborhoodsNotNull();

   NeighborhoodsNotNull() {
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
