/*
 * Shared predicate that RegionRepository.findCurrentRegion applies to the stored current region.
 * When NullCheck.isNotNull rejects it, the region is resolved from the region list and saved
 * instead.
 */
package app.region;

import com.ralvibex.consumer.data.model.Region;

import internal.Lambda;

import functions.Function1;

import app.analytics.NullCheck;

final class RegionNotNull extends Lambda implements Function1 {

   public static final RegionNotNull INSTANCE = new RegionNotNull();

   RegionNotNull() {
      super(1);
   }

   public final Boolean check(Region it) {
      return NullCheck.isNotNull(it);
   }

   @Override
   public Object invoke(Object value) {
      return check((Region) value);
   }
}
