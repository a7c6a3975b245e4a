/*
 * Shared predicate that RegionRepository.loadAllRegions runs first on the cached region list,
 * passing it on only when NullCheck.isNotNull accepts it.
 */
package app.region;

import internal.Lambda;

import functions.Function1;

import java.util.List;

import app.analytics.NullCheck;

final class AllRegionsNotNull extends Lambda implements Function1 {

   public static final AllRegionsNotNull INSTANCE = new AllRegionsNotNull();

   AllRegionsNotNull() {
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
