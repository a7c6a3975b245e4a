/*
 * Wires the app's object graph as a tree of dependency-injection components. A Builder creates one
 * application-wide SingletonCImpl, which hands out builders for activity-retained and service
 * components. The retained component yields activity components, and those yield fragment, view
 * and view-model components, each child keeping references to its ancestors. Seven objects
 * (session manager, shared preferences, event bus, in-memory store, remote data store, location
 * provider, resource manager) are created lazily, once per singleton component, through
 * DoubleCheck. Every repository, API client, HTTP client and presenter is requested afresh from
 * its module or constructor on each use, with no caching in these components. The singleton
 * component must be built first, with an application context module supplied, because every other
 * component reaches its dependencies through it.
 */
package com.ralvibex.consumer;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.ralvibex.consumer.data.InMemoryStore;
import com.ralvibex.consumer.data.remote.EatClient;
import com.ralvibex.consumer.data.remote.EatClientAuth;
import com.ralvibex.consumer.data.remote.EatClientPublic;
import com.ralvibex.consumer.data.remote.RemoteDataStore;
import com.ralvibex.consumer.data.repo.CountryRepository;
import com.ralvibex.consumer.data.repo.FilterRepository;
import com.ralvibex.consumer.data.repo.MetadataRepository;
import com.ralvibex.consumer.data.repo.PromoGroupRepository;
import com.ralvibex.consumer.data.repo.ReservationsRepository;
import com.ralvibex.consumer.data.repo.RestaurantRepository;
import com.ralvibex.consumer.data.repo.UserRepository;
import com.ralvibex.consumer.di.app.AppModule;
import com.ralvibex.consumer.di.app.AppModule_ProvideLocationProviderFactory;
import com.ralvibex.consumer.di.app.AppModule_ProvideResourceManagerFactory;
import com.ralvibex.consumer.di.app.AppModule_ProvideRxBusFactory;
import com.ralvibex.consumer.di.app.RepositoryModule;
import com.ralvibex.consumer.di.app.RepositoryModule_ProvideCountryRepositoryFactory;
import com.ralvibex.consumer.di.app.RepositoryModule_ProvideFilterRepositoryFactory;
import com.ralvibex.consumer.di.app.RepositoryModule_ProvideMetadataRepositoryFactory;
import com.ralvibex.consumer.di.app.RepositoryModule_ProvidePromoGroupRepositoryFactory;
import com.ralvibex.consumer.di.app.RepositoryModule_ProvideReservationsRepositoryFactory;
import com.ralvibex.consumer.di.app.RepositoryModule_ProvideRestaurantRepositoryFactory;
import com.ralvibex.consumer.di.app.RestModule;
import com.ralvibex.consumer.di.app.RestModule_ProvideHttpLoggingInterceptorFactory;
import com.ralvibex.consumer.di.app.RestModule_ProvideOkHttpClientFactory;
import com.ralvibex.consumer.di.app.RestModule_ProvideVersionInterceptorFactory;
import com.ralvibex.consumer.di.app.RestModule_ProvidesEatClientFactory;
import com.ralvibex.consumer.di.app.RestModule_ProvidesEatClientPublicFactory;
import com.ralvibex.consumer.di.app.RestModule_ProvidesGsonFactory;
import com.ralvibex.consumer.di.app.StoreModule;
import com.ralvibex.consumer.di.app.StoreModule_ProvideInMemoryStoreFactory;
import com.ralvibex.consumer.di.app.StoreModule_ProvideLoginManagerFactory;
import com.ralvibex.consumer.di.app.StoreModule_ProvideRemoteDataStoreFactory;
import com.ralvibex.consumer.di.app.StoreModule_ProvideSharedPreferencesFactory;
import com.ralvibex.consumer.di.session.SessionModule;
import com.ralvibex.consumer.di.session.SessionModule_ProvideAuthOkHttpClientFactory;
import com.ralvibex.consumer.di.session.SessionModule_ProvidesAuthInterceptorFactory;
import com.ralvibex.consumer.di.session.SessionModule_ProvidesEatClientAuthFactory;
import com.ralvibex.consumer.domain.SessionManager;
import com.ralvibex.consumer.domain.SignUpInteractor;
import com.ralvibex.consumer.ui.StartActivity;
import com.ralvibex.consumer.ui.StartActivity_MembersInjector;
import com.ralvibex.consumer.ui.about.AboutActivity;
import com.ralvibex.consumer.ui.about.AboutFragment;
import com.ralvibex.consumer.ui.account.AccountActivity;
import com.ralvibex.consumer.ui.account.AccountSelectorActivity;
import com.ralvibex.consumer.ui.account.AccountSelectorFragment;
import com.ralvibex.consumer.ui.account.AccountSelectorFragment_MembersInjector;
import com.ralvibex.consumer.ui.account.country.CountrySelectorActivity;
import com.ralvibex.consumer.ui.account.country.CountrySelectorFragment;
import com.ralvibex.consumer.ui.account.country.CountrySelectorFragment_MembersInjector;
import com.ralvibex.consumer.ui.account.create.CreateAccountFragment;
import com.ralvibex.consumer.ui.account.create.CreateAccountFragment_MembersInjector;
import com.ralvibex.consumer.ui.account.create.EditAccountFragment;
import com.ralvibex.consumer.ui.account.create.EditAccountFragment_MembersInjector;
import com.ralvibex.consumer.ui.account.info.AccountInfoFragment;
import com.ralvibex.consumer.ui.account.info.AccountInfoFragment_MembersInjector;
import com.ralvibex.consumer.ui.account.info.AccountInfoPresenter;
import com.ralvibex.consumer.ui.account.login.LoginFragment;
import com.ralvibex.consumer.ui.account.login.LoginFragment_MembersInjector;
import com.ralvibex.consumer.ui.account.login.LoginPresenter;
import com.ralvibex.consumer.ui.account.region.RegionActivity;
import com.ralvibex.consumer.ui.account.region.RegionFragment;
import com.ralvibex.consumer.ui.account.region.RegionFragment_MembersInjector;
import com.ralvibex.consumer.ui.account.restore.PasswordRestoreDialogFragment;
import com.ralvibex.consumer.ui.account.restore.PasswordRestoreDialogFragment_MembersInjector;
import com.ralvibex.consumer.ui.account.restore.PasswordRestoreDialogPresenter;
import com.ralvibex.consumer.ui.base.EatActivity_MembersInjector;
import com.ralvibex.consumer.ui.booking.BookingActivity;
import com.ralvibex.consumer.ui.booking.BookingActivity_MembersInjector;
import com.ralvibex.consumer.ui.booking.confirm.BookingConfirmFragment;
import com.ralvibex.consumer.ui.booking.confirm.BookingConfirmFragment_MembersInjector;
import com.ralvibex.consumer.ui.booking.date.BookingDateFragment;
import com.ralvibex.consumer.ui.booking.date.BookingDateFragment_MembersInjector;
import com.ralvibex.consumer.ui.booking.date.BookingDatePresenter;
import com.ralvibex.consumer.ui.booking.info.ReservationInfoFragment;
import com.ralvibex.consumer.ui.booking.info.ReservationInfoFragment_MembersInjector;
import com.ralvibex.consumer.ui.booking.login.LoginDialogFragment;
import com.ralvibex.consumer.ui.booking.login.LoginDialogFragment_MembersInjector;
import com.ralvibex.consumer.ui.booking.login.LoginDialogPresenter;
import com.ralvibex.consumer.ui.booking.notes.BookingNotesFragment;
import com.ralvibex.consumer.ui.booking.notes.BookingNotesFragment_MembersInjector;
import com.ralvibex.consumer.ui.booking.notes.BookingNotesPresenter;
import com.ralvibex.consumer.ui.booking.password.PasswordInputFragment;
import com.ralvibex.consumer.ui.booking.password.PasswordInputFragment_MembersInjector;
import com.ralvibex.consumer.ui.importing.ImportReservationActivity;
import com.ralvibex.consumer.ui.importing.ImportReservationFragment;
import com.ralvibex.consumer.ui.importing.ImportReservationFragment_MembersInjector;
import com.ralvibex.consumer.ui.importing.ImportReservationPresenter;
import com.ralvibex.consumer.ui.main.collections.PromoGroupsListFragment;
import com.ralvibex.consumer.ui.main.collections.PromoGroupsListFragment_MembersInjector;
import com.ralvibex.consumer.ui.main.collections.PromoGroupsPresenter;
import com.ralvibex.consumer.ui.main.filter.FilterActivity;
import com.ralvibex.consumer.ui.main.filter.FilterByParamsFragment;
import com.ralvibex.consumer.ui.main.filter.FilterByParamsFragment_MembersInjector;
import com.ralvibex.consumer.ui.main.filter.FilterByParamsPresenter;
import com.ralvibex.consumer.ui.main.main.MainActivity;
import com.ralvibex.consumer.ui.main.main.MainActivityPresenter;
import com.ralvibex.consumer.ui.main.main.MainActivity_MembersInjector;
import com.ralvibex.consumer.ui.main.promo.PromoActivity;
import com.ralvibex.consumer.ui.main.promo.PromoPromoRestaurantListFragment;
import com.ralvibex.consumer.ui.main.promo.PromoPromoRestaurantListFragment_MembersInjector;
import com.ralvibex.consumer.ui.main.promo.PromoRestaurantsPresenter;
import com.ralvibex.consumer.ui.main.restaurants.RestaurantListFragment;
import com.ralvibex.consumer.ui.main.restaurants.RestaurantListFragment_MembersInjector;
import com.ralvibex.consumer.ui.main.restaurants.RestaurantListPresenter;
import com.ralvibex.consumer.ui.main.search.SearchRestaurantsActivity;
import com.ralvibex.consumer.ui.main.search.SearchRestaurantsFragment;
import com.ralvibex.consumer.ui.main.search.SearchRestaurantsFragment_MembersInjector;
import com.ralvibex.consumer.ui.main.search.SearchRestaurantsPresenter;
import com.ralvibex.consumer.ui.map.multi.RestaurantDataInteractor;
import com.ralvibex.consumer.ui.map.multi.RestaurantMapFragment;
import com.ralvibex.consumer.ui.map.multi.RestaurantMapFragment_MembersInjector;
import com.ralvibex.consumer.ui.map.multi.RestaurantMapPresenter;
import com.ralvibex.consumer.ui.map.multi.RestaurantsMapActivity;
import com.ralvibex.consumer.ui.map.single.MapsActivity;
import com.ralvibex.consumer.ui.onboarding.OnboardingActivity;
import com.ralvibex.consumer.ui.reservations.list.ReservationFragment;
import com.ralvibex.consumer.ui.reservations.list.ReservationFragment_MembersInjector;
import com.ralvibex.consumer.ui.reservations.tabs.ReservationsFragment;
import com.ralvibex.consumer.ui.reservations.tabs.ReservationsFragment_MembersInjector;
import com.ralvibex.consumer.ui.reservations.tabs.ReservationsPresenter;
import com.ralvibex.consumer.ui.restaurant.InfoActivity;
import com.ralvibex.consumer.ui.restaurant.experience.ExperienceActivity;
import com.ralvibex.consumer.ui.restaurant.info.RestaurantInfoFragment;
import com.ralvibex.consumer.ui.restaurant.info.RestaurantInfoFragment_MembersInjector;
import com.ralvibex.consumer.ui.restaurant.info.RestaurantInfoPresenter;
import com.ralvibex.consumer.ui.restaurant.tripadvisor.TripAdvisorActivity;
import com.ralvibex.consumer.utils.LocationProvider;
import com.ralvibex.consumer.utils.ResourceManager;
import com.ralvibex.consumer.utils.RxBus;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Holder for the root component's construction; it has no instances, and builder() is its only
 * public member.
 */
public final class DaggerEatApplication_HiltComponents_SingletonC {
  private DaggerEatApplication_HiltComponents_SingletonC() {
  }

  /**
   * Returns a new Builder on each call. Two separate build() results mean two separate graphs,
   * each with its own set of the seven cached objects.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects module instances before the root component exists. Every setter rejects null through
   * Preconditions.checkNotNull, which throws NullPointerException. Setters may be called in any
   * order or repeatedly, and the last value wins.
   */
  public static final class Builder {
    private AppModule appModule;

    private ApplicationContextModule applicationContextModule;

    private RepositoryModule repositoryModule;

    private RestModule restModule;

    private SessionModule sessionModule;

    private StoreModule storeModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * The argument is only null-checked and then dropped: no field keeps it and build() never
     * reads it, so calling this changes nothing but the null check.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder restModule(RestModule restModule) {
      this.restModule = Preconditions.checkNotNull(restModule);
      return this;
    }

    public Builder sessionModule(SessionModule sessionModule) {
      this.sessionModule = Preconditions.checkNotNull(sessionModule);
      return this;
    }

    public Builder storeModule(StoreModule storeModule) {
      this.storeModule = Preconditions.checkNotNull(storeModule);
      return this;
    }

    /**
     * Five of the six modules get a default instance when none was set. The application context
     * module has no default, so checkBuilderRequirement throws IllegalStateException if
     * applicationContextModule() was never called. Example:
     * builder().applicationContextModule(m).build() creates five new modules and passes them
     * together with m.
     */
    public EatApplication_HiltComponents.SingletonC build() {
      if(appModule == null) {
        this.appModule = new AppModule();
      }
      // The check sits between the defaulting steps, but it reads only applicationContextModule.
      // If it throws, appModule has already been filled on this builder, and nothing else has been
      // built.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if(repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if(restModule == null) {
        this.restModule = new RestModule();
      }
      if(sessionModule == null) {
        this.sessionModule = new SessionModule();
      }
      if(storeModule == null) {
        this.storeModule = new StoreModule();
      }
      // The arguments follow the constructor's parameter order, not the order in which the fields
      // are declared.
      return new SingletonCImpl(appModule, applicationContextModule, repositoryModule, restModule, sessionModule, storeModule);
    }
  }

  /**
   * Root component. It owns every module and the seven DoubleCheck providers, and descendants
   * reach both through their singletonCImpl reference. Most other members are factory methods with
   * no caching: each call asks the module again.
   */
  private static final class SingletonCImpl extends EatApplication_HiltComponents.SingletonC {
    private final AppModule appModule;

    private final RepositoryModule repositoryModule;

    private final RestModule restModule;

    private final SessionModule sessionModule;

    private final StoreModule storeModule;

    private final ApplicationContextModule applicationContextModule;

    /**
     * Field initializers run before the constructor body, so this self-reference is already set
     * when initialize() passes it to each SwitchingProvider.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Each of the seven provider fields is assigned once in initialize(). Through DoubleCheck, its
     * module method runs at most once, on the first get(), and later get() calls from any thread
     * return that same object.
     */
    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    private Provider<RxBus> provideRxBusProvider;

    private Provider<InMemoryStore> provideInMemoryStoreProvider;

    private Provider<SessionManager> provideLoginManagerProvider;

    private Provider<LocationProvider> provideLocationProvider;

    private Provider<RemoteDataStore> provideRemoteDataStoreProvider;

    private Provider<ResourceManager> provideResourceManagerProvider;

    /**
     * The module fields are stored before initialize() runs. The SwitchingProviders read those
     * fields only inside get(), and nothing calls get() during construction, so the modules are
     * always in place before the first object is created.
     */
    private SingletonCImpl(AppModule appModuleParam,
        ApplicationContextModule applicationContextModuleParam,
        RepositoryModule repositoryModuleParam, RestModule restModuleParam,
        SessionModule sessionModuleParam, StoreModule storeModuleParam) {
      this.appModule = appModuleParam;
      this.repositoryModule = repositoryModuleParam;
      this.restModule = restModuleParam;
      this.sessionModule = sessionModuleParam;
      this.storeModule = storeModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      initialize(appModuleParam, applicationContextModuleParam, repositoryModuleParam, restModuleParam, sessionModuleParam, storeModuleParam);

    }

    /**
     * Not cached: each call invokes the repository module again, passing the single cached
     * InMemoryStore and the application context. Case 0 of SwitchingProvider also calls this while
     * building the session manager, as a request separate from those made for activities and
     * fragments.
     */
    private ReservationsRepository reservationsRepository() {
      return RepositoryModule_ProvideReservationsRepositoryFactory.provideReservationsRepository(repositoryModule, provideInMemoryStoreProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Plain HTTP client for requests without the authorization interceptor. The version and
     * logging interceptors are requested from the rest module again on every call. Both
     * eatClient() and eatClientPublic() call this, so each API client comes from its own client
     * request.
     */
    private OkHttpClient okHttpClient() {
      return RestModule_ProvideOkHttpClientFactory.provideOkHttpClient(restModule, RestModule_ProvideVersionInterceptorFactory.provideVersionInterceptor(restModule), RestModule_ProvideHttpLoggingInterceptorFactory.provideHttpLoggingInterceptor(restModule));
    }

    /**
     * Unauthenticated API client. Its arguments are context, HTTP client, Gson, in that order.
     * Each call also requests a Gson, so a caller that takes several clients gets each one from
     * separate requests.
     */
    private EatClient eatClient() {
      return RestModule_ProvidesEatClientFactory.providesEatClient(restModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), okHttpClient(), RestModule_ProvidesGsonFactory.providesGson(restModule));
    }

    /**
     * Takes three cached objects, and the first get() of the remote data store can cascade.
     * Example trace: RemoteDataStore (case 4) calls eatClient(), then LocationProvider (case 5),
     * which needs SessionManager (case 0). SessionManager in turn needs SharedPreferences (1),
     * RxBus (2) and a reservations repository, and that repository needs InMemoryStore (3). So the
     * first metadata repository can create six cached objects.
     */
    private MetadataRepository metadataRepository() {
      return RepositoryModule_ProvideMetadataRepositoryFactory.provideMetadataRepository(repositoryModule, provideInMemoryStoreProvider.get(), provideRemoteDataStoreProvider.get(), provideLocationProvider.get());
    }

    /**
     * Same inputs and order as eatClient(), but it uses a different module method, which returns
     * the EatClientPublic type.
     */
    private EatClientPublic eatClientPublic() {
      return RestModule_ProvidesEatClientPublicFactory.providesEatClientPublic(restModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), okHttpClient(), RestModule_ProvidesGsonFactory.providesGson(restModule));
    }

    /**
     * Shares the cached in-memory store and remote data store with every other repository
     * requested from this component.
     */
    private RestaurantRepository restaurantRepository() {
      return RepositoryModule_ProvideRestaurantRepositoryFactory.provideRestaurantRepository(repositoryModule, provideInMemoryStoreProvider.get(), provideRemoteDataStoreProvider.get());
    }

    /**
     * Uses the cached in-memory store plus the application context. Nearly every presenter
     * requests this, each time through a new module call.
     */
    private FilterRepository filterRepository() {
      return RepositoryModule_ProvideFilterRepositoryFactory.provideFilterRepository(repositoryModule, provideInMemoryStoreProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Built around the single cached session manager, so every authorized HTTP client assembled
     * here refers to that same session manager object.
     */
    private Interceptor namedInterceptor() {
      return SessionModule_ProvidesAuthInterceptorFactory.providesAuthInterceptor(sessionModule, provideLoginManagerProvider.get());
    }

    /**
     * Authorized HTTP client. The auth interceptor, version interceptor and logging interceptor
     * are handed to the session module in that argument order. The version and logging
     * interceptors are requested again here rather than taken from okHttpClient().
     */
    private OkHttpClient namedOkHttpClient() {
      return SessionModule_ProvideAuthOkHttpClientFactory.provideAuthOkHttpClient(sessionModule, namedInterceptor(), RestModule_ProvideVersionInterceptorFactory.provideVersionInterceptor(restModule), RestModule_ProvideHttpLoggingInterceptorFactory.provideHttpLoggingInterceptor(restModule));
    }

    /**
     * The argument order differs from eatClient(): here Gson comes before the HTTP client. Each
     * call walks the whole chain again, from the interceptor through the authorized HTTP client
     * and a Gson to the client.
     */
    private EatClientAuth eatClientAuth() {
      return SessionModule_ProvidesEatClientAuthFactory.providesEatClientAuth(sessionModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), RestModule_ProvidesGsonFactory.providesGson(restModule), namedOkHttpClient());
    }

    /**
     * Only the in-memory store is needed, so the first call does not touch any network object,
     * though it may create the store.
     */
    private CountryRepository countryRepository() {
      return RepositoryModule_ProvideCountryRepositoryFactory.provideCountryRepository(repositoryModule, provideInMemoryStoreProvider.get());
    }

    /**
     * Same dependency shape as restaurantRepository(): the cached in-memory store and the cached
     * remote data store.
     */
    private PromoGroupRepository promoGroupRepository() {
      return RepositoryModule_ProvidePromoGroupRepositoryFactory.providePromoGroupRepository(repositoryModule, provideInMemoryStoreProvider.get(), provideRemoteDataStoreProvider.get());
    }

    /**
     * Only wraps SwitchingProviders and creates no object, so the assignment order has no effect
     * as long as all seven are set before any get(). The ids do not follow assignment order: the
     * session manager is id 0 though assigned fourth, and the remote data store is id 4 though
     * assigned after the location provider (id 5).
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam,
        final ApplicationContextModule applicationContextModuleParam,
        final RepositoryModule repositoryModuleParam, final RestModule restModuleParam,
        final SessionModule sessionModuleParam, final StoreModule storeModuleParam) {
      this.provideSharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonCImpl, 1));
      this.provideRxBusProvider = DoubleCheck.provider(new SwitchingProvider<RxBus>(singletonCImpl, 2));
      this.provideInMemoryStoreProvider = DoubleCheck.provider(new SwitchingProvider<InMemoryStore>(singletonCImpl, 3));
      this.provideLoginManagerProvider = DoubleCheck.provider(new SwitchingProvider<SessionManager>(singletonCImpl, 0));
      this.provideLocationProvider = DoubleCheck.provider(new SwitchingProvider<LocationProvider>(singletonCImpl, 5));
      this.provideRemoteDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<RemoteDataStore>(singletonCImpl, 4));
      this.provideResourceManagerProvider = DoubleCheck.provider(new SwitchingProvider<ResourceManager>(singletonCImpl, 6));
    }

    /**
     * The application object has no injected fields, so there is nothing to set.
     */
    @Override
    public void injectEatApplication(EatApplication eatApplication) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // No Boolean values are bound into this set, so callers always receive an empty set.
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call creates a new builder and, after build(), a new retained component that shares
      // this root component's cached objects.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // The service component built from this has no injections and keeps only the root reference.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * One provider class serves all seven cached bindings, and id selects which module method
     * get() runs. It resolves dependencies through singletonCImpl at call time and keeps no result
     * itself. Caching comes only from the DoubleCheck wrapper, so an unwrapped instance would call
     * the module on every get().
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      /**
       * The cast to T is unchecked. The type argument chosen in initialize() must match the object
       * produced for the id, or a ClassCastException surfaces where the caller uses the value.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.ralvibex.consumer.domain.SessionManager 
          // The arguments are evaluated left to right, so the preferences, the bus and then the
          // in-memory store (through reservationsRepository()) are created first if they do not
          // exist yet.
          return (T) StoreModule_ProvideLoginManagerFactory.provideLoginManager(singletonCImpl.storeModule, singletonCImpl.provideSharedPreferencesProvider.get(), singletonCImpl.provideRxBusProvider.get(), singletonCImpl.reservationsRepository());

          case 1: // android.content.SharedPreferences 
          // Needs only the application context. It is one of the leaves of the cached graph and
          // depends on no other cached object.
          return (T) StoreModule_ProvideSharedPreferencesFactory.provideSharedPreferences(singletonCImpl.storeModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // com.ralvibex.consumer.utils.RxBus 
          return (T) AppModule_ProvideRxBusFactory.provideRxBus(singletonCImpl.appModule);

          case 3: // com.ralvibex.consumer.data.InMemoryStore 
          return (T) StoreModule_ProvideInMemoryStoreFactory.provideInMemoryStore(singletonCImpl.storeModule);

          case 4: // com.ralvibex.consumer.data.remote.RemoteDataStore 
          // eatClient() is resolved before the location provider. On a first request this builds
          // an HTTP client and API client, then the location provider, and inside it the session
          // manager.
          return (T) StoreModule_ProvideRemoteDataStoreFactory.provideRemoteDataStore(singletonCImpl.storeModule, singletonCImpl.eatClient(), singletonCImpl.provideLocationProvider.get());

          case 5: // com.ralvibex.consumer.utils.LocationProvider 
          // Depends on the session manager, and the session manager's chain (preferences, bus,
          // reservations repository, store) never asks for the location provider, so no cycle
          // exists between these cached objects.
          return (T) AppModule_ProvideLocationProviderFactory.provideLocationProvider(singletonCImpl.appModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideLoginManagerProvider.get());

          case 6: // com.ralvibex.consumer.utils.ResourceManager 
          return (T) AppModule_ProvideResourceManagerFactory.provideResourceManager(singletonCImpl.appModule);

          // Reached only if a SwitchingProvider is built with an id outside 0 to 6. The
          // AssertionError carries the bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Middle component for the retained-activity scope. It caches only the lifecycle object and
   * hands out activity component builders that carry both this component and the root.
   */
  private static final class ActivityRetainedCImpl extends EatApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    /**
     * Self-reference set before the constructor body runs, so initialize() can pass it to the
     * SwitchingProvider.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Wrapped in DoubleCheck, so getActivityRetainedLifecycle() returns the same lifecycle
      // object for the whole life of this component.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Every activity component built from the returned builder shares this retained component,
      // and with it the same retained lifecycle.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same dispatch scheme as the root's SwitchingProvider, but with a single id. Id 0 yields the
     * retained lifecycle and any other id throws AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Per-activity component. It injects activity fields and builds activity-level helpers on
   * demand. The Activity argument is not stored, and nothing here is cached, so each injection
   * receives newly built presenters and interactors.
   */
  private static final class ActivityCImpl extends EatApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Each public inject method forwards to a private variant of the same name plus 2, which sets
     * the fields and returns the instance. The public form returns nothing.
     */
    @Override
    public void injectStartActivity(StartActivity startActivity) {
      injectStartActivity2(startActivity);
    }

    @Override
    public void injectAboutActivity(AboutActivity aboutActivity) {
      injectAboutActivity2(aboutActivity);
    }

    @Override
    public void injectAccountActivity(AccountActivity accountActivity) {
      injectAccountActivity2(accountActivity);
    }

    @Override
    public void injectAccountSelectorActivity(AccountSelectorActivity accountSelectorActivity) {
      injectAccountSelectorActivity2(accountSelectorActivity);
    }

    @Override
    public void injectCountrySelectorActivity(CountrySelectorActivity countrySelectorActivity) {
      injectCountrySelectorActivity2(countrySelectorActivity);
    }

    @Override
    public void injectRegionActivity(RegionActivity regionActivity) {
      injectRegionActivity2(regionActivity);
    }

    @Override
    public void injectBookingActivity(BookingActivity bookingActivity) {
      injectBookingActivity2(bookingActivity);
    }

    @Override
    public void injectImportReservationActivity(ImportReservationActivity importReservationActivity) {
      injectImportReservationActivity2(importReservationActivity);
    }

    @Override
    public void injectFilterActivity(FilterActivity filterActivity) {
      injectFilterActivity2(filterActivity);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectPromoActivity(PromoActivity promoActivity) {
      injectPromoActivity2(promoActivity);
    }

    @Override
    public void injectSearchRestaurantsActivity(SearchRestaurantsActivity searchRestaurantsActivity) {
      injectSearchRestaurantsActivity2(searchRestaurantsActivity);
    }

    @Override
    public void injectRestaurantsMapActivity(RestaurantsMapActivity restaurantsMapActivity) {
      injectRestaurantsMapActivity2(restaurantsMapActivity);
    }

    @Override
    public void injectMapsActivity(MapsActivity mapsActivity) {
      injectMapsActivity2(mapsActivity);
    }

    @Override
    public void injectOnboardingActivity(OnboardingActivity onboardingActivity) {
      injectOnboardingActivity2(onboardingActivity);
    }

    @Override
    public void injectInfoActivity(InfoActivity infoActivity) {
      injectInfoActivity2(infoActivity);
    }

    @Override
    public void injectExperienceActivity(ExperienceActivity experienceActivity) {
      injectExperienceActivity2(experienceActivity);
    }

    @Override
    public void injectTripAdvisorActivity(TripAdvisorActivity tripAdvisorActivity) {
      injectTripAdvisorActivity2(tripAdvisorActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Creates a new factory and a new view-model component builder on every call. Because the
      // key set is empty, the factory has no view-model bindings to offer.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // No view-model bindings exist, so the key set is always empty. Both the factory above and
      // ViewModelCImpl's empty map rely on this.
      return Collections.<String>emptySet();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * New presenter per call, combining the application context, the cached bus and session
     * manager, and a freshly requested metadata repository.
     */
    private MainActivityPresenter mainActivityPresenter() {
      return new MainActivityPresenter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideRxBusProvider.get(), singletonCImpl.metadataRepository(), singletonCImpl.provideLoginManagerProvider.get());
    }

    /**
     * Not scoped even though it lives in the activity component. Each call requests the
     * restaurant, metadata and filter repositories again, so every presenter that takes an
     * interactor, here or in FragmentCImpl, gets its own.
     */
    private RestaurantDataInteractor restaurantDataInteractor() {
      return new RestaurantDataInteractor(singletonCImpl.restaurantRepository(), singletonCImpl.metadataRepository(), singletonCImpl.filterRepository());
    }

    /**
     * Eight constructor arguments, including both the public and the authorized API clients and
     * its own interactor. The result is rebuilt per call, so MainActivity, AccountInfoFragment,
     * ReservationInfoFragment and ReservationsFragment each hold a separate presenter, and state
     * in one is not visible to the others.
     */
    private ReservationsPresenter reservationsPresenter() {
      return new ReservationsPresenter(singletonCImpl.reservationsRepository(), singletonCImpl.provideRxBusProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.eatClientPublic(), restaurantDataInteractor(), singletonCImpl.provideLoginManagerProvider.get(), singletonCImpl.eatClientAuth(), singletonCImpl.restaurantRepository());
    }

    private StartActivity injectStartActivity2(StartActivity instance) {
      // The base-activity field is set first and the subclass fields after it. Each of these
      // private methods sets the session manager this way.
      EatActivity_MembersInjector.injectSessionManager(instance, singletonCImpl.provideLoginManagerProvider.get());
      StartActivity_MembersInjector.injectMetadataRepository(instance, singletonCImpl.metadataRepository());
      StartActivity_MembersInjector.injectReservationsRepository(instance, singletonCImpl.reservationsRepository());
      return instance;
    }

    /**
     * Of the activities injected here, only StartActivity, BookingActivity and MainActivity
     * receive fields beyond the base session manager. All the others get just that one cached
     * object.
     */
    private AboutActivity injectAboutActivity2(AboutActivity instance) {
      EatActivity_MembersInjector.injectSessionManager(instance, singletonCImpl.provideLoginManagerProvider.get());
      return instance;
    }

    private AccountActivity injectAccountActivity2(AccountActivity instance) {
      EatActivity_MembersInjector.injectSessionManager(instance, singletonCImpl.provideLoginManagerProvider.get());
      return instance;
    }

    private AccountSelectorActivity injectAccountSelectorActivity2(
        AccountSelectorActivity instance) {
      EatActivity_MembersInjector.injectSessionManager(instance, singletonCImpl.provideLoginManagerProvider.get());
      return instance;
    }

    private CountrySelectorActivity injectCountrySelectorActivity2(
        CountrySelectorActivity instance) {
      EatActivity_MembersInjector.injectSessionManager(instance, singletonCImpl.provideLoginManagerProvider.get());
      return instance;
    }

    private RegionActivity injectRegionActivity2(RegionActivity instance) {
      EatActivity_MembersInjector.injectSessionManager(instance, singletonCImpl.provideLoginManagerProvider.get());
      return instance;
    }

    private BookingActivity injectBookingActivity2(BookingActivity instance) {
      EatActivity_MembersInjector.injectSessionManager(instance, singletonCImpl.provideLoginManagerProvider.get());
      // The resource manager is the cached singleton, so this activity and the booking fragments
      // share one instance.
      BookingActivity_MembersInjector.injectResourceManager(instance, singletonCImpl.provideResourceManagerProvider.get());
      return instance;
    }

    private ImportReservationActivity injectImportReservationActivity2(
        ImportReservationActivity instance) {
      EatActivity_MembersInjector.injectSessionManager(instance, singletonCImpl.provideLoginManagerProvider.get());
      return instance;
    }

    private FilterActivity injectFilterActivity2(FilterActivity instance) {
      EatActivity_MembersInjector.injectSessionManager(instance, singletonCImpl.provideLoginManagerProvider.get());
      return instance;
    }

    /**
     * MainActivity receives two freshly built presenters and freshly requested repositories.
     * Injecting the same activity again would replace all four with new objects, while the session
     * manager stays the same cached object.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      EatActivity_MembersInjector.injectSessionManager(instance, singletonCImpl.provideLoginManagerProvider.get());
      MainActivity_MembersInjector.injectMainPresenter(instance, mainActivityPresenter());
      MainActivity_MembersInjector.injectReservationsPresenter(instance, reservationsPresenter());
      MainActivity_MembersInjector.injectReservationsRepository(instance, singletonCImpl.reservationsRepository());
      MainActivity_MembersInjector.injectFilterRepo(instance, singletonCImpl.filterRepository());
      return instance;
    }

    private PromoActivity injectPromoActivity2(PromoActivity instance) {
      EatActivity_MembersInjector.injectSessionManager(instance, singletonCImpl.provideLoginManagerProvider.get());
      return instance;
    }

    private SearchRestaurantsActivity injectSearchRestaurantsActivity2(
        SearchRestaurantsActivity instance) {
      EatActivity_MembersInjector.injectSessionManager(instance, singletonCImpl.provideLoginManagerProvider.get());
      return instance;
    }

    private RestaurantsMapActivity injectRestaurantsMapActivity2(RestaurantsMapActivity instance) {
      EatActivity_MembersInjector.injectSessionManager(instance, singletonCImpl.provideLoginManagerProvider.get());
      return instance;
    }

    private MapsActivity injectMapsActivity2(MapsActivity instance) {
      EatActivity_MembersInjector.injectSessionManager(instance, singletonCImpl.provideLoginManagerProvider.get());
      return instance;
    }

    private OnboardingActivity injectOnboardingActivity2(OnboardingActivity instance) {
      EatActivity_MembersInjector.injectSessionManager(instance, singletonCImpl.provideLoginManagerProvider.get());
      return instance;
    }

    private InfoActivity injectInfoActivity2(InfoActivity instance) {
      EatActivity_MembersInjector.injectSessionManager(instance, singletonCImpl.provideLoginManagerProvider.get());
      return instance;
    }

    private ExperienceActivity injectExperienceActivity2(ExperienceActivity instance) {
      EatActivity_MembersInjector.injectSessionManager(instance, singletonCImpl.provideLoginManagerProvider.get());
      return instance;
    }

    private TripAdvisorActivity injectTripAdvisorActivity2(TripAdvisorActivity instance) {
      EatActivity_MembersInjector.injectSessionManager(instance, singletonCImpl.provideLoginManagerProvider.get());
      return instance;
    }
  }

  /**
   * Per-fragment component. Presenters built here take cached objects from singletonCImpl, and
   * interactors and the reservations presenter come from activityCImpl. The Fragment argument is
   * not stored, and no presenter is cached, so each injection builds new ones.
   */
  private static final class FragmentCImpl extends EatApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * AboutFragment has no injected fields, so nothing is set.
     */
    @Override
    public void injectAboutFragment(AboutFragment aboutFragment) {
    }

    @Override
    public void injectAccountSelectorFragment(AccountSelectorFragment accountSelectorFragment) {
      injectAccountSelectorFragment2(accountSelectorFragment);
    }

    @Override
    public void injectCountrySelectorFragment(CountrySelectorFragment countrySelectorFragment) {
      injectCountrySelectorFragment2(countrySelectorFragment);
    }

    @Override
    public void injectCreateAccountFragment(CreateAccountFragment createAccountFragment) {
      injectCreateAccountFragment2(createAccountFragment);
    }

    @Override
    public void injectEditAccountFragment(EditAccountFragment editAccountFragment) {
      injectEditAccountFragment2(editAccountFragment);
    }

    @Override
    public void injectAccountInfoFragment(AccountInfoFragment accountInfoFragment) {
      injectAccountInfoFragment2(accountInfoFragment);
    }

    @Override
    public void injectLoginFragment(LoginFragment loginFragment) {
      injectLoginFragment2(loginFragment);
    }

    @Override
    public void injectRegionFragment(RegionFragment regionFragment) {
      injectRegionFragment2(regionFragment);
    }

    @Override
    public void injectPasswordRestoreDialogFragment(
        PasswordRestoreDialogFragment passwordRestoreDialogFragment) {
      injectPasswordRestoreDialogFragment2(passwordRestoreDialogFragment);
    }

    @Override
    public void injectBookingConfirmFragment(BookingConfirmFragment bookingConfirmFragment) {
      injectBookingConfirmFragment2(bookingConfirmFragment);
    }

    @Override
    public void injectBookingDateFragment(BookingDateFragment bookingDateFragment) {
      injectBookingDateFragment2(bookingDateFragment);
    }

    @Override
    public void injectReservationInfoFragment(ReservationInfoFragment reservationInfoFragment) {
      injectReservationInfoFragment2(reservationInfoFragment);
    }

    @Override
    public void injectLoginDialogFragment(LoginDialogFragment loginDialogFragment) {
      injectLoginDialogFragment2(loginDialogFragment);
    }

    @Override
    public void injectBookingNotesFragment(BookingNotesFragment bookingNotesFragment) {
      injectBookingNotesFragment2(bookingNotesFragment);
    }

    @Override
    public void injectPasswordInputFragment(PasswordInputFragment passwordInputFragment) {
      injectPasswordInputFragment2(passwordInputFragment);
    }

    @Override
    public void injectImportReservationFragment(ImportReservationFragment importReservationFragment) {
      injectImportReservationFragment2(importReservationFragment);
    }

    @Override
    public void injectPromoGroupsListFragment(PromoGroupsListFragment promoGroupsListFragment) {
      injectPromoGroupsListFragment2(promoGroupsListFragment);
    }

    @Override
    public void injectFilterByParamsFragment(FilterByParamsFragment filterByParamsFragment) {
      injectFilterByParamsFragment2(filterByParamsFragment);
    }

    @Override
    public void injectPromoPromoRestaurantListFragment(
        PromoPromoRestaurantListFragment promoPromoRestaurantListFragment) {
      injectPromoPromoRestaurantListFragment2(promoPromoRestaurantListFragment);
    }

    @Override
    public void injectRestaurantListFragment(RestaurantListFragment restaurantListFragment) {
      injectRestaurantListFragment2(restaurantListFragment);
    }

    @Override
    public void injectSearchRestaurantsFragment(
        SearchRestaurantsFragment searchRestaurantsFragment) {
      injectSearchRestaurantsFragment2(searchRestaurantsFragment);
    }

    @Override
    public void injectRestaurantMapFragment(RestaurantMapFragment restaurantMapFragment) {
      injectRestaurantMapFragment2(restaurantMapFragment);
    }

    @Override
    public void injectReservationFragment(ReservationFragment reservationFragment) {
      injectReservationFragment2(reservationFragment);
    }

    @Override
    public void injectReservationsFragment(ReservationsFragment reservationsFragment) {
      injectReservationsFragment2(reservationsFragment);
    }

    @Override
    public void injectRestaurantInfoFragment(RestaurantInfoFragment restaurantInfoFragment) {
      injectRestaurantInfoFragment2(restaurantInfoFragment);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the host activity's component, so a fragment gets the same empty view-model
      // setup as its activity.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // The resulting component keeps references to all four ancestors but declares no injections
      // of its own.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Built per call around a fresh authorized client. accountInfoPresenter() is the only user in
     * this component.
     */
    private UserRepository userRepository() {
      return new UserRepository(singletonCImpl.eatClientAuth());
    }

    private AccountInfoPresenter accountInfoPresenter() {
      return new AccountInfoPresenter(userRepository());
    }

    /**
     * Uses the unauthenticated client, with no authorization interceptor, together with the cached
     * session manager.
     */
    private LoginPresenter loginPresenter() {
      return new LoginPresenter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.eatClient(), singletonCImpl.provideLoginManagerProvider.get());
    }

    private PasswordRestoreDialogPresenter passwordRestoreDialogPresenter() {
      // Needs only the unauthenticated client, so building it does not create any session-related
      // object apart from what eatClient() requires.
      return new PasswordRestoreDialogPresenter(singletonCImpl.eatClient());
    }

    private BookingDatePresenter bookingDatePresenter() {
      // Mixes the cached resource manager and remote data store with a new interactor from the
      // activity component.
      return new BookingDatePresenter(singletonCImpl.provideResourceManagerProvider.get(), singletonCImpl.provideRemoteDataStoreProvider.get(), activityCImpl.restaurantDataInteractor());
    }

    private LoginDialogPresenter loginDialogPresenter() {
      // Seven arguments in constructor order. It receives both the unauthenticated and the
      // authorized client, each assembled through its own HTTP client request.
      return new LoginDialogPresenter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.eatClient(), singletonCImpl.provideLoginManagerProvider.get(), singletonCImpl.provideResourceManagerProvider.get(), singletonCImpl.provideRxBusProvider.get(), singletonCImpl.filterRepository(), singletonCImpl.eatClientAuth());
    }

    private SignUpInteractor signUpInteractor() {
      // This Gson is requested separately from the one built into eatClient(), so the interactor
      // and the client get their Gson from different requests.
      return new SignUpInteractor(singletonCImpl.eatClient(), RestModule_ProvidesGsonFactory.providesGson(singletonCImpl.restModule));
    }

    private BookingNotesPresenter bookingNotesPresenter() {
      // Nine arguments. The sign-up interactor is built first as its own chain, and the cached
      // shared preferences object is the same one the session manager was created with.
      return new BookingNotesPresenter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideResourceManagerProvider.get(), singletonCImpl.provideLoginManagerProvider.get(), singletonCImpl.provideRxBusProvider.get(), signUpInteractor(), singletonCImpl.reservationsRepository(), singletonCImpl.filterRepository(), singletonCImpl.provideSharedPreferencesProvider.get(), singletonCImpl.eatClientAuth());
    }

    private ImportReservationPresenter importReservationPresenter() {
      // The interactor comes from activityCImpl and so is new for this presenter. The public
      // client is also assembled anew.
      return new ImportReservationPresenter(singletonCImpl.reservationsRepository(), singletonCImpl.eatClientPublic(), activityCImpl.restaurantDataInteractor(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private PromoGroupsPresenter promoGroupsPresenter() {
      // Uses the promo group repository, the only place in these components where it is requested.
      return new PromoGroupsPresenter(singletonCImpl.provideRxBusProvider.get(), singletonCImpl.promoGroupRepository(), singletonCImpl.filterRepository(), singletonCImpl.metadataRepository());
    }

    private FilterByParamsPresenter filterByParamsPresenter() {
      // The filter and metadata repositories are requested again here, separately from any
      // requests for the fragment's own fields.
      return new FilterByParamsPresenter(singletonCImpl.filterRepository(), singletonCImpl.metadataRepository(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private PromoRestaurantsPresenter promoRestaurantsPresenter() {
      return new PromoRestaurantsPresenter(singletonCImpl.filterRepository(), singletonCImpl.restaurantRepository());
    }

    private RestaurantListPresenter restaurantListPresenter() {
      // The presenter receives its own filter and metadata repository requests, separate from the
      // ones injectRestaurantListFragment2 puts into the fragment's fields.
      return new RestaurantListPresenter(singletonCImpl.filterRepository(), singletonCImpl.restaurantRepository(), singletonCImpl.metadataRepository(), singletonCImpl.provideRxBusProvider.get());
    }

    private SearchRestaurantsPresenter searchRestaurantsPresenter() {
      return new SearchRestaurantsPresenter(singletonCImpl.filterRepository(), singletonCImpl.restaurantRepository(), singletonCImpl.metadataRepository());
    }

    private RestaurantMapPresenter restaurantMapPresenter() {
      // The bus is the cached instance shared with the fragment field injected next to this
      // presenter.
      return new RestaurantMapPresenter(singletonCImpl.filterRepository(), singletonCImpl.provideRxBusProvider.get(), activityCImpl.restaurantDataInteractor());
    }

    private RestaurantInfoPresenter restaurantInfoPresenter() {
      // Its only dependency is a new interactor from the activity component.
      return new RestaurantInfoPresenter(activityCImpl.restaurantDataInteractor());
    }

    private AccountSelectorFragment injectAccountSelectorFragment2(
        AccountSelectorFragment instance) {
      AccountSelectorFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.provideLoginManagerProvider.get());
      return instance;
    }

    private CountrySelectorFragment injectCountrySelectorFragment2(
        CountrySelectorFragment instance) {
      // Country selection needs only the country repository, and with it the cached in-memory
      // store.
      CountrySelectorFragment_MembersInjector.injectCountryRepository(instance, singletonCImpl.countryRepository());
      return instance;
    }

    private CreateAccountFragment injectCreateAccountFragment2(CreateAccountFragment instance) {
      CreateAccountFragment_MembersInjector.injectCountryRepository(instance, singletonCImpl.countryRepository());
      return instance;
    }

    /**
     * Four fields. The session manager and preferences are the cached objects, while the country
     * repository and the authorized client are fresh for this fragment.
     */
    private EditAccountFragment injectEditAccountFragment2(EditAccountFragment instance) {
      EditAccountFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.provideLoginManagerProvider.get());
      EditAccountFragment_MembersInjector.injectCountryRepository(instance, singletonCImpl.countryRepository());
      EditAccountFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.provideSharedPreferencesProvider.get());
      EditAccountFragment_MembersInjector.injectAuthClient(instance, singletonCImpl.eatClientAuth());
      return instance;
    }

    /**
     * The reservations presenter is a new one from activityCImpl, separate from MainActivity's
     * even when this fragment is hosted there.
     */
    private AccountInfoFragment injectAccountInfoFragment2(AccountInfoFragment instance) {
      AccountInfoFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.provideLoginManagerProvider.get());
      AccountInfoFragment_MembersInjector.injectReservationsRepository(instance, singletonCImpl.reservationsRepository());
      AccountInfoFragment_MembersInjector.injectReservationsPresenter(instance, activityCImpl.reservationsPresenter());
      AccountInfoFragment_MembersInjector.injectAccountInfoPresenter(instance, accountInfoPresenter());
      return instance;
    }

    private LoginFragment injectLoginFragment2(LoginFragment instance) {
      LoginFragment_MembersInjector.injectPresenter(instance, loginPresenter());
      return instance;
    }

    /**
     * Six fields. Both API clients are included, plus a Gson requested separately from those
     * inside the clients.
     */
    private RegionFragment injectRegionFragment2(RegionFragment instance) {
      RegionFragment_MembersInjector.injectMetaRepo(instance, singletonCImpl.metadataRepository());
      RegionFragment_MembersInjector.injectEatClient(instance, singletonCImpl.eatClient());
      RegionFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.provideLoginManagerProvider.get());
      RegionFragment_MembersInjector.injectFilterRepo(instance, singletonCImpl.filterRepository());
      RegionFragment_MembersInjector.injectEatClientAuth(instance, singletonCImpl.eatClientAuth());
      RegionFragment_MembersInjector.injectGson(instance, RestModule_ProvidesGsonFactory.providesGson(singletonCImpl.restModule));
      return instance;
    }

    private PasswordRestoreDialogFragment injectPasswordRestoreDialogFragment2(
        PasswordRestoreDialogFragment instance) {
      PasswordRestoreDialogFragment_MembersInjector.injectPresenter(instance, passwordRestoreDialogPresenter());
      return instance;
    }

    private BookingConfirmFragment injectBookingConfirmFragment2(BookingConfirmFragment instance) {
      BookingConfirmFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.provideLoginManagerProvider.get());
      BookingConfirmFragment_MembersInjector.injectResourceManager(instance, singletonCImpl.provideResourceManagerProvider.get());
      return instance;
    }

    private BookingDateFragment injectBookingDateFragment2(BookingDateFragment instance) {
      BookingDateFragment_MembersInjector.injectPresenter(instance, bookingDatePresenter());
      return instance;
    }

    private ReservationInfoFragment injectReservationInfoFragment2(
        ReservationInfoFragment instance) {
      // Five fields. Both the reservations repository and the reservations presenter are newly
      // obtained, so the repository held here is a different request from the one inside the
      // presenter.
      ReservationInfoFragment_MembersInjector.injectEatClientAuth(instance, singletonCImpl.eatClientAuth());
      ReservationInfoFragment_MembersInjector.injectRxBus(instance, singletonCImpl.provideRxBusProvider.get());
      ReservationInfoFragment_MembersInjector.injectReservationsRepository(instance, singletonCImpl.reservationsRepository());
      ReservationInfoFragment_MembersInjector.injectReservationsPresenter(instance, activityCImpl.reservationsPresenter());
      ReservationInfoFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.provideLoginManagerProvider.get());
      return instance;
    }

    private LoginDialogFragment injectLoginDialogFragment2(LoginDialogFragment instance) {
      LoginDialogFragment_MembersInjector.injectPresenter(instance, loginDialogPresenter());
      return instance;
    }

    private BookingNotesFragment injectBookingNotesFragment2(BookingNotesFragment instance) {
      // The presenter is set first, and the country repository and shared preferences fields after
      // it. The preferences object is the one the presenter also received.
      BookingNotesFragment_MembersInjector.injectPresenter(instance, bookingNotesPresenter());
      BookingNotesFragment_MembersInjector.injectCountryRepository(instance, singletonCImpl.countryRepository());
      BookingNotesFragment_MembersInjector.injectSharedPreferences(instance, singletonCImpl.provideSharedPreferencesProvider.get());
      return instance;
    }

    private PasswordInputFragment injectPasswordInputFragment2(PasswordInputFragment instance) {
      // The authorized client is built anew, but the session manager it wraps is the same cached
      // one set on the field just before it.
      PasswordInputFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.provideLoginManagerProvider.get());
      PasswordInputFragment_MembersInjector.injectEatClientAuth(instance, singletonCImpl.eatClientAuth());
      return instance;
    }

    private ImportReservationFragment injectImportReservationFragment2(
        ImportReservationFragment instance) {
      // Sets the country repository first, then a presenter that carries its own interactor and
      // public client.
      ImportReservationFragment_MembersInjector.injectCountryRepository(instance, singletonCImpl.countryRepository());
      ImportReservationFragment_MembersInjector.injectImportReservationPresenter(instance, importReservationPresenter());
      return instance;
    }

    private PromoGroupsListFragment injectPromoGroupsListFragment2(
        PromoGroupsListFragment instance) {
      PromoGroupsListFragment_MembersInjector.injectPresenter(instance, promoGroupsPresenter());
      return instance;
    }

    private FilterByParamsFragment injectFilterByParamsFragment2(FilterByParamsFragment instance) {
      FilterByParamsFragment_MembersInjector.injectPresenter(instance, filterByParamsPresenter());
      return instance;
    }

    private PromoPromoRestaurantListFragment injectPromoPromoRestaurantListFragment2(
        PromoPromoRestaurantListFragment instance) {
      PromoPromoRestaurantListFragment_MembersInjector.injectPresenter(instance, promoRestaurantsPresenter());
      return instance;
    }

    private RestaurantListFragment injectRestaurantListFragment2(RestaurantListFragment instance) {
      // Four fields. The filter repository and metadata repository are set on the fragment and
      // also requested separately for the presenter built on the next line.
      RestaurantListFragment_MembersInjector.injectFilterRepo(instance, singletonCImpl.filterRepository());
      RestaurantListFragment_MembersInjector.injectPresenter(instance, restaurantListPresenter());
      RestaurantListFragment_MembersInjector.injectRxBus(instance, singletonCImpl.provideRxBusProvider.get());
      RestaurantListFragment_MembersInjector.injectMetaRepo(instance, singletonCImpl.metadataRepository());
      return instance;
    }

    private SearchRestaurantsFragment injectSearchRestaurantsFragment2(
        SearchRestaurantsFragment instance) {
      SearchRestaurantsFragment_MembersInjector.injectPresenter(instance, searchRestaurantsPresenter());
      return instance;
    }

    private RestaurantMapFragment injectRestaurantMapFragment2(RestaurantMapFragment instance) {
      // The location provider set next is the cached singleton, the same object the remote data
      // store was built with.
      RestaurantMapFragment_MembersInjector.injectPresenter(instance, restaurantMapPresenter());
      RestaurantMapFragment_MembersInjector.injectRxBus(instance, singletonCImpl.provideRxBusProvider.get());
      RestaurantMapFragment_MembersInjector.injectLocationProvider(instance, singletonCImpl.provideLocationProvider.get());
      return instance;
    }

    private ReservationFragment injectReservationFragment2(ReservationFragment instance) {
      // Only one field, a freshly requested reservations repository.
      ReservationFragment_MembersInjector.injectReservationsRepository(instance, singletonCImpl.reservationsRepository());
      return instance;
    }

    private ReservationsFragment injectReservationsFragment2(ReservationsFragment instance) {
      // The presenter comes from the activity component, so the tabs fragment and its host
      // activity do not share it.
      ReservationsFragment_MembersInjector.injectReservationsPresenter(instance, activityCImpl.reservationsPresenter());
      ReservationsFragment_MembersInjector.injectReservationsRepository(instance, singletonCImpl.reservationsRepository());
      ReservationsFragment_MembersInjector.injectSessionManager(instance, singletonCImpl.provideLoginManagerProvider.get());
      return instance;
    }

    private RestaurantInfoFragment injectRestaurantInfoFragment2(RestaurantInfoFragment instance) {
      // The in-memory store set here is the cached singleton that every repository in the graph
      // also wraps.
      RestaurantInfoFragment_MembersInjector.injectPresenter(instance, restaurantInfoPresenter());
      RestaurantInfoFragment_MembersInjector.injectMetaRepo(instance, singletonCImpl.metadataRepository());
      RestaurantInfoFragment_MembersInjector.injectEatClient(instance, singletonCImpl.eatClient());
      RestaurantInfoFragment_MembersInjector.injectMemoryStore(instance, singletonCImpl.provideInMemoryStoreProvider.get());
      return instance;
    }
  }

  /**
   * Holds ancestor references only. It declares no injections and does not keep the View argument.
   */
  private static final class ViewWithFragmentCImpl extends EatApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Same shape as ViewWithFragmentCImpl without the fragment reference. The View argument is
   * dropped.
   */
  private static final class ViewCImpl extends EatApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * activity() must be called before build(). A null argument throws NullPointerException, and a
   * missing one makes build() throw IllegalStateException.
   */
  private static final class ActivityCBuilder implements EatApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public EatApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Takes no inputs, so build() always succeeds and returns a new retained component.
   */
  private static final class ActivityRetainedCBuilder implements EatApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public EatApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * No service injections are declared, and the Service argument is not stored.
   */
  private static final class ServiceCImpl extends EatApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * service() must be called with a non-null value before build(), or build() throws
   * IllegalStateException.
   */
  private static final class ServiceCBuilder implements EatApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public EatApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * View components for views attached directly to an activity. The view is required but the
   * component does not keep it.
   */
  private static final class ViewCBuilder implements EatApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public EatApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * The fragment is required before build(), and FragmentCImpl then drops it after construction.
   */
  private static final class FragmentCBuilder implements EatApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public EatApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Carries all four ancestors so that views inside a fragment can reach fragment, activity and
   * root objects, though no injections use them.
   */
  private static final class ViewWithFragmentCBuilder implements EatApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public EatApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * The view-model component keeps only ancestor references. The saved-state handle and lifecycle
   * arguments are not stored.
   */
  private static final class ViewModelCImpl extends EatApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Always an empty map, matching the empty key set in ActivityCImpl.
      return Collections.<String, Provider<ViewModel>>emptyMap();
    }
  }

  /**
   * Both the saved-state handle and the view-model lifecycle must be set before build(). Each
   * setter null-checks its argument, and build() checks that both are present.
   */
  private static final class ViewModelCBuilder implements EatApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public EatApplication_HiltComponents.ViewModelC build() {
      // The checks run in order, so when neither value was set the IllegalStateException names
      // SavedStateHandle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }
}
