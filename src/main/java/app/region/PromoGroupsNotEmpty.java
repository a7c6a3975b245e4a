/*
 * Shared predicate that RegionLoader.loadRegionsAndStore applies to cached promo groups. When
 * ListUtils.isNotEmpty rejects the list, it is dropped and the remote promo groups are fetched and
 * cached instead.
 */
package app.region;

import internal.Intrinsics;

import internal.Lambda;

import functions.Function1;

import java.util.List;

import app.analytics.ListUtils;

final class PromoGroupsNotEmpty extends Lambda implements Function1 {

   public static final PromoGroupsNotEmpty INSTANCE = new PromoGroupsNotEmpty();

   PromoGroupsNotEmpty() {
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
