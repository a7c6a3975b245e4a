/*
 * Shared predicate that RegionRepository.loadAllRegions applies to the cached region list. It lets
 * the list through only when ListUtils.isNotEmpty accepts it, so an empty cache leads to the
 * remote fetch.
 */
package app.region;

import internal.Intrinsics;

import internal.Lambda;

import functions.Function1;

import java.util.List;

import app.analytics.ListUtils;

final class AllRegionsNotEmpty extends Lambda implements Function1 {

   public static final AllRegionsNotEmpty INSTANCE = new AllRegionsNotEmpty();

   AllRegionsNotEmpty() {
      super(1);
   }

   public final Boolean check(List it) {
      Intrinsics.checkNotNullExpressionValue(it, "it");
      return ListUtils.isNotEmpty(it);
   }

   @Override
   public Object invoke(Object value) {
      return check((List) value);
   }
}
