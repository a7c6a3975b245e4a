/*
 * Loads region reference data: cuisines, neighborhoods, the list of all regions, the current
 * region and price levels. Each loader except loadPriceLevels returns an Observable that first
 * reads InMemoryStore. Only when a null or empty check drops that value does it switch to a remote
 * stream from RestaurantRepository, whose emissions are saved back into the store.
 * findCurrentRegion builds on loadAllRegions and the LocationProvider, and persists its result
 * through the RegionSource that the memory store supplies. The static helpers unwrap the shared
 * Function1 predicates and callbacks for the stream operators.
 */
package app.region;

import com.ralvibex.consumer.data.model.Region;

import functions.Function1;

import internal.Intrinsics;

import internal.Lambda;

import java.util.List;

import api.consumer.RestaurantRepository;

import app.util.RestaurantUtils;

import memory.InMemoryStore;

import app.analytics.LocationProvider;

import rx.schedulers.Schedulers;

import stdlib.Unit;

import reactive.Observable;

import settings.RegionSource;

public final class RegionRepository {

   /**
    * Cache read first by the cuisine, neighborhood and region-list loaders and written by their
    * doOnNext callbacks; it also supplies the RegionSource.
    */
   private final InMemoryStore memoryStore;

   private final RestaurantRepository remoteStore;

   /**
    * Turns the full region list into the current region inside findCurrentRegion.
    */
   private final LocationProvider locationProvider;

   public RegionRepository(InMemoryStore memoryStore, RestaurantRepository remoteStore, LocationProvider locationProvider) {
      Intrinsics.checkNotNullParameter(memoryStore, "memoryStore");
      Intrinsics.checkNotNullParameter(remoteStore, "remoteStore");
      Intrinsics.checkNotNullParameter(locationProvider, "locationProvider");
      this.memoryStore = memoryStore;
      this.remoteStore = remoteStore;
      this.locationProvider = locationProvider;
   }

   /**
    * Adapts a Function1 callback to a void stream action; this one drives SaveRegion in
    * findCurrentRegion, and the other void adapters drive the store callbacks.
    */
   private static final void callVoidSave(Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      function.invoke(value);
   }

   /**
    * Called from fromCallable, so the stored region is looked up again on every subscription.
    */
   private static final Region resolveCurrentRegion(RegionRepository repository) {
      Intrinsics.checkNotNullParameter(repository, "this$0");
      return repository.getRegionSource().getCurrentRegion();
   }

   /**
    * Unwraps the Boolean from RegionNotNull for the filter in findCurrentRegion.
    */
   private static final Boolean callPredicate(Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      return (Boolean)function.invoke(value);
   }

   private static final void callVoidStore(Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      function.invoke(value);
   }

   /**
    * Called from fromCallable in fetchRegionsCached, so the cuisine cache is read each time the
    * stream is subscribed; the region must be non-null.
    */
   private static final List loadMemoryRegions(RegionRepository repository, Region region) {
      Intrinsics.checkNotNullParameter(repository, "this$0");
      InMemoryStore memoryStore = repository.memoryStore;
      Intrinsics.checkNotNull((Object)region);
      return memoryStore.getCuisines(region);
   }

   private static final Boolean testCuisinesNotNull(Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      return (Boolean)function.invoke(value);
   }

   private static final Boolean testCuisinesNotEmpty(Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      return (Boolean)function.invoke(value);
   }

   private static final void callVoidRefresh(Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      function.invoke(value);
   }

   /**
    * Casts the result of LoadNeighborhoods to a List for map in getRegionsRefreshed.
    */
   private static final List callListMap(Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      return (List)function.invoke(value);
   }

   private static final Boolean testNeighborhoodsNotNull(Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      return (Boolean)function.invoke(value);
   }

   private static final Boolean testNeighborhoodsNotEmpty(Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      return (Boolean)function.invoke(value);
   }

   /**
    * Supplier for loadPriceLevels; it is called once per subscription, with no cache and no remote
    * fallback.
    */
   private static final List defaultPriceLevels() {
      return RestaurantUtils.createPriceList();
   }

   private static final void callVoidLoad(Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      function.invoke(value);
   }

   /**
    * Reads the whole cached region list; unlike the per-region readers it takes no region key.
    */
   private static final List loadMemoryAll(RegionRepository repository) {
      Intrinsics.checkNotNullParameter(repository, "this$0");
      return repository.memoryStore.getAllRegions();
   }

   private static final Boolean testRegionsNotNull(Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      return (Boolean)function.invoke(value);
   }

   private static final Boolean testRegionsNotEmpty(Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      return (Boolean)function.invoke(value);
   }

   /**
    * Accessors that let the local callback classes reach the private fields of the enclosing
    * repository.
    */
   public static final LocationProvider getLocationProvider(RegionRepository repository) {
      return repository.locationProvider;
   }

   public static final InMemoryStore getMemoryStore(RegionRepository repository) {
      return repository.memoryStore;
   }

   /**
    * Casts the result of ResolveRegions to the Observable that flatMap subscribes to.
    */
   private static final Observable callMapRegion(Function1 function, Object value) {
      Intrinsics.checkNotNullParameter(function, "$tmp0");
      return (Observable)function.invoke(value);
   }

   /**
    * Fetched from the memory store on every call instead of being held in a field, so each caller
    * uses whatever source the store returns at that moment.
    */
   public final RegionSource getRegionSource() {
      return memoryStore.getRegionSource();
   }

   /**
    * The lock is held only while the chain is assembled, including the call to observeCuisines;
    * the cache read and any save run later, when the returned Observable is subscribed.
    */
   public final synchronized Observable fetchRegionsCached(final Region region) {
      Observable observable = remoteStore.observeCuisines(region);
      final class StoreCuisines extends Lambda implements Function1 {
         StoreCuisines() {
            super(1);
         }

         /**
          * Overwrites the cached cuisines for the captured region with each remote emission, so
          * the next subscription is served from memory.
          */
         public final void save(List cuisines) {
            InMemoryStore store = RegionRepository.getMemoryStore(RegionRepository.this);
            Region targetRegion = region;
            Intrinsics.checkNotNull((Object)targetRegion);
            Intrinsics.checkNotNull(cuisines);
            store.saveCuisines(targetRegion, cuisines);
         }

         @Override
         public Object invoke(Object value) {
            save((List) value);
            return Unit.INSTANCE;
         }
      }
      Function1 storeCallback = new StoreCuisines();
      Observable loadAndSave = observable.doOnNext((value) -> callVoidStore(storeCallback, value));
      RegionRepository repository = RegionRepository.this;
      // Serve the cached list when it is present and not empty, otherwise fetch and cache it.
      observable = Observable.fromCallable(() -> loadMemoryRegions(repository, region));
      // The null check runs first, so CuisinesNotEmpty only sees lists that NullCheck accepted.
      Function1 cuisinesNotNull = CuisinesNotNull.INSTANCE;
      Observable memorySource = observable.filter((value) -> testCuisinesNotNull(cuisinesNotNull, value));
      Function1 cuisinesNotEmpty = CuisinesNotEmpty.INSTANCE;
      // For example, an empty cached list fails the second filter and nothing is emitted, so
      // switchIfEmpty subscribes to loadAndSave, which fetches and stores the remote list. A
      // cached list of two cuisines is emitted directly, and the remote stream is never
      // subscribed.
      observable = memorySource.filter((value) -> testCuisinesNotEmpty(cuisinesNotEmpty, value)).switchIfEmpty(loadAndSave);
      Intrinsics.checkNotNullExpressionValue(observable, "fromCallable { memorySto…witchIfEmpty(loadAndSave)");
      return observable;
   }

   /**
    * Uses the same cache-then-remote pattern as fetchRegionsCached, this time for neighborhoods,
    * but the memory read is a map over Observable.just(region) rather than fromCallable.
    */
   public final synchronized Observable getRegionsRefreshed(final Region region) {
      Observable observable = remoteStore.observeNeighborhoods(region);
      final class StoreNeighborhoods extends Lambda implements Function1 {
         StoreNeighborhoods() {
            super(1);
         }

         /**
          * Saves each remote neighborhood list under the captured region, replacing the cached
          * one.
          */
         public final void save(List neighborhoods) {
            InMemoryStore store = RegionRepository.getMemoryStore(RegionRepository.this);
            Region targetRegion = region;
            Intrinsics.checkNotNull((Object)targetRegion);
            Intrinsics.checkNotNull(neighborhoods);
            store.saveNeighborhoods(targetRegion, neighborhoods);
         }

         @Override
         public Object invoke(Object value) {
            save((List) value);
            return Unit.INSTANCE;
         }
      }
      Function1 storeCallback = new StoreNeighborhoods();
      Observable storeAndSave = observable.doOnNext((value) -> callVoidRefresh(storeCallback, value));
      // just carries the region as the stream item, so LoadNeighborhoods receives it as its
      // argument rather than capturing it.
      observable = Observable.just(region);
      final class LoadNeighborhoods extends Lambda implements Function1 {
         LoadNeighborhoods() {
            super(1);
         }

         /**
          * Runs inside map at subscription time; the location must be non-null.
          */
         public final List load(Region location) {
            InMemoryStore store = RegionRepository.getMemoryStore(RegionRepository.this);
            Intrinsics.checkNotNull((Object)location);
            return store.getNeighborhoods(location);
         }

         @Override
         public Object invoke(Object value) {
            return load((Region) value);
         }
      }
      Function1 loadCallback = new LoadNeighborhoods();
      observable = observable.map((value) -> callListMap(loadCallback, value));
      Function1 neighborhoodsNotNull = NeighborhoodsNotNull.INSTANCE;
      observable = observable.filter((value) -> testNeighborhoodsNotNull(neighborhoodsNotNull, value));
      Function1 neighborhoodsNotEmpty = NeighborhoodsNotEmpty.INSTANCE;
      // If either filter drops the cached list, switchIfEmpty subscribes to storeAndSave, so the
      // remote neighborhoods are fetched and cached before reaching the caller.
      observable = observable.filter((value) -> testNeighborhoodsNotEmpty(neighborhoodsNotEmpty, value)).switchIfEmpty(storeAndSave);
      Intrinsics.checkNotNullExpressionValue(observable, "@Synchronized\n    fun ge…Empty(storeAndSave)\n    }");
      return observable;
   }

   /**
    * Returns price levels from RestaurantUtils without touching the cache or the remote
    * repository; each subscription calls defaultPriceLevels again.
    */
   public final synchronized Observable loadPriceLevels() {
      Observable observable = Observable.fromCallable(RegionRepository::defaultPriceLevels);
      Intrinsics.checkNotNullExpressionValue(observable, "fromCallable { Restauran\u2026r.generatePriceLevels() }");
      return observable;
   }

   /**
    * The cached full region list is served if it passes both checks; otherwise the remote list is
    * fetched, stored and emitted.
    */
   public final Observable loadAllRegions() {
      Observable observable = remoteStore.observeRegions();
      final class StoreAllRegions extends Lambda implements Function1 {
         StoreAllRegions() {
            super(1);
         }

         /**
          * Replaces the cached region list with each remote emission; it needs no key because the
          * list covers all regions.
          */
         public final void save(List regions) {
            RegionRepository.getMemoryStore(RegionRepository.this).saveAllRegions(regions);
         }

         @Override
         public Object invoke(Object value) {
            save((List) value);
            return Unit.INSTANCE;
         }
      }
      Function1 storeCallback = new StoreAllRegions();
      Observable loadAndSave = observable.doOnNext((value) -> callVoidLoad(storeCallback, value));
      RegionRepository repository = this;
      observable = Observable.fromCallable(() -> loadMemoryAll(repository));
      Function1 allRegionsNotNull = AllRegionsNotNull.INSTANCE;
      Observable memorySource = observable.filter((value) -> testRegionsNotNull(allRegionsNotNull, value));
      Function1 allRegionsNotEmpty = AllRegionsNotEmpty.INSTANCE;
      observable = memorySource.filter((value) -> testRegionsNotEmpty(allRegionsNotEmpty, value)).switchIfEmpty(loadAndSave);
      Intrinsics.checkNotNullExpressionValue(observable, "fromCallable { memorySto…witchIfEmpty(loadAndSave)");
      return observable;
   }

   /**
    * The fallback reuses loadAllRegions, so the region list itself comes from the cache when
    * possible and from the remote store otherwise, before the LocationProvider picks a region.
    */
   public final Observable findCurrentRegion() {
      Observable fetchRegions = loadAllRegions();
      final class ResolveRegions extends Lambda implements Function1 {
         ResolveRegions() {
            super(1);
         }

         /**
          * Passes the full region list together with the region source's current region, which is
          * read at the moment the list arrives.
          */
         public final Observable resolve(List regions) {
            LocationProvider provider = RegionRepository.getLocationProvider(RegionRepository.this);
            Intrinsics.checkNotNull(regions);
            return provider.resolveRegions(regions, RegionRepository.this.getRegionSource().getCurrentRegion());
         }

         @Override
         public Object invoke(Object value) {
            return resolve((List) value);
         }
      }
      Function1 resolveCallback = new ResolveRegions();
      // flatMap subscribes to the Observable returned by resolveRegions, so every region it emits
      // for one list flows on to the save step.
      Observable observable = fetchRegions.flatMap((value) -> callMapRegion(resolveCallback, value));
      final class SaveRegion extends Lambda implements Function1 {
         SaveRegion() {
            super(1);
         }

         /**
          * Persists each resolved region through the RegionSource that the memory store currently
          * returns.
          */
         public final void saveRegion(Region region) {
            RegionSource source = RegionRepository.this.getRegionSource();
            Intrinsics.checkNotNull(region);
            source.saveRegion(region);
         }

         @Override
         public Object invoke(Object value) {
            saveRegion((Region) value);
            return Unit.INSTANCE;
         }
      }
      Function1 saveCallback = new SaveRegion();
      // subscribeOn(Schedulers.io()) applies only to the fallback chain, so loading the list,
      // resolving and saving run on the IO scheduler, while the stored-region read runs on the
      // subscribing thread.
      Observable findAndSaveRegion = observable.doOnNext((value) -> callVoidSave(saveCallback, value)).subscribeOn(Schedulers.io());
      RegionRepository repository = RegionRepository.this;
      // Use the stored region if there is one, otherwise resolve it from the region list and save it.
      observable = Observable.fromCallable(() -> resolveCurrentRegion(repository));
      Function1 regionNotNull = RegionNotNull.INSTANCE;
      // For example, if RegionNotNull rejects the stored region, the filter emits nothing and
      // switchIfEmpty runs findAndSaveRegion. A stored region that passes is emitted as is, and
      // neither the region list nor the provider is used.
      observable = observable.filter((value) -> callPredicate(regionNotNull, value)).switchIfEmpty(findAndSaveRegion);
      Intrinsics.checkNotNullExpressionValue(observable, "fromCallable<Region> { f…fEmpty(findAndSaveRegion)");
      return observable;
   }
}
