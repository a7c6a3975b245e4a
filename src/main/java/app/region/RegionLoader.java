/*
 * Serves the promo groups for a region from an in-memory cache and falls back to the remote
 * repository, caching what it returns. loadRegionsAndStore builds an Observable that reads the
 * memory store when subscribed and passes the list through the PromoGroupsNotNull and
 * PromoGroupsNotEmpty predicates. Only if either predicate drops the list does it switch to the
 * remote stream, and each remote emission is written back to the store under the same region. The
 * static helpers adapt the shared Function1 objects to the stream operators.
 */
package app.region;

import com.ralvibex.consumer.data.model.Region;

import functions.Function1;

import internal.Intrinsics;

import internal.Lambda;

import java.util.List;

import api.consumer.RestaurantRepository;

import memory.InMemoryStore;

import stdlib.Unit;

import reactive.Observable;

public final class RegionLoader {

   private final InMemoryStore memoryStore;

   private final RestaurantRepository remoteStore;

   public RegionLoader(InMemoryStore memoryStore, RestaurantRepository remoteStore) {
      Intrinsics.checkNotNullParameter(memoryStore, "memoryStore");
      Intrinsics.checkNotNullParameter(remoteStore, "remoteStore");
      this.memoryStore = memoryStore;
      this.remoteStore = remoteStore;
   }

   /**
    * Lets the local StorePromoGroups class reach the memory store of its enclosing loader.
    */
   public static final InMemoryStore getMemoryStore(RegionLoader loader) {
      return loader.memoryStore;
   }

   private static final void callVoidStore(Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      function.invoke(value);
   }

   /**
    * Runs inside fromCallable, so the cache is read at subscription time rather than when
    * loadRegionsAndStore is called; the region must be non-null here.
    */
   private static final List fetchStoredRegions(RegionLoader loader, Region region) {
      Intrinsics.checkNotNullParameter(loader, "this$0");
      InMemoryStore memoryStore = loader.memoryStore;
      Intrinsics.checkNotNull((Object)region);
      return memoryStore.getPromoGroups(region);
   }

   /**
    * Unwraps the Boolean from a shared predicate so filter can use it; the emptiness variant below
    * works the same way.
    */
   private static final Boolean testPromoGroupsNotNull(Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      return (Boolean)function.invoke(value);
   }

   private static final Boolean testPromoGroupsNotEmpty(Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      return (Boolean)function.invoke(value);
   }

   public final Observable loadRegionsAndStore(final Region region) {
      // The remote stream is created when the method is called, but switchIfEmpty subscribes to it
      // only when both filters drop the cached list.
      Observable observable = remoteStore.observePromoGroups(region);
      final class StorePromoGroups extends Lambda implements Function1 {
         StorePromoGroups() {
            super(1);
         }

         /**
          * Writes each list the remote stream emits into the memory store under the captured
          * region, replacing what is cached there, so later subscriptions are served from memory.
          */
         public final void save(List it) {
            InMemoryStore store = RegionLoader.getMemoryStore(RegionLoader.this);
            Region targetRegion = region;
            Intrinsics.checkNotNull((Object)targetRegion);
            Intrinsics.checkNotNull(it);
            store.savePromoGroups(targetRegion, it);
         }

         @Override
         public Object invoke(Object value) {
            save((List) value);
            return Unit.INSTANCE;
         }
      }
      Function1 storeCallback = new StorePromoGroups();
      // doOnNext stores each remote emission and then passes it downstream unchanged, so the
      // caller receives the same list that was cached.
      Observable loadAndSave = observable.doOnNext((value) -> callVoidStore(storeCallback, value));
      RegionLoader loader = RegionLoader.this;
      // Serve the cached list when it is present and not empty, otherwise fetch and cache it.
      observable = Observable.fromCallable(() -> fetchStoredRegions(loader, region));
      Function1 promoGroupsNotNull = PromoGroupsNotNull.INSTANCE;
      Observable memorySource = observable.filter((value) -> testPromoGroupsNotNull(promoGroupsNotNull, value));
      Function1 promoGroupsNotEmpty = PromoGroupsNotEmpty.INSTANCE;
      observable = memorySource.filter((value) -> testPromoGroupsNotEmpty(promoGroupsNotEmpty, value)).switchIfEmpty(loadAndSave);
      Intrinsics.checkNotNullExpressionValue(observable, "fromCallable { memorySto…witchIfEmpty(loadAndSave)");
      return observable;
   }
}
