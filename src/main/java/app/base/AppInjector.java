/*
 * Wires the app's objects together by hand in the shape of a Hilt component tree: an application
 * component, an activity-retained component, and per-activity, per-fragment and view-model
 * components. Each parent hands out a small builder for the next level down. The application
 * component keeps seven lazily built objects behind DoubleCheck providers, shared app-wide, and
 * builds every other dependency fresh through private create methods that call module factory
 * methods. Activity and fragment components reach back into the application component for both
 * kinds, and their inject methods push the results into the target's fields through static setter
 * helpers. Builders that take an input refuse to build without it.
 */
package app.base;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import api.consumer.EatClient;
import api.consumer.ImportReservationClient;
import api.consumer.RemoteDataStore;
import api.consumer.ReservationClient;

import app.account.AccountInjector;
import app.account.ui.AccountFragment;
import app.account.ui.AccountFragmentBinder;
import app.account.ui.AccountInfoPresenter;
import app.analytics.ApiRequest;
import app.analytics.LocationProvider;
import app.analytics.RxBus;
import app.booking.BookingFragment;
import app.booking.BookingTimePresenter;
import app.booking.PresenterInjection;
import app.booking.injector.BookingInjector;
import app.booking.notes.BookingNotesFieldInjector;
import app.booking.notes.BookingNotesFragment;
import app.booking.notes.ReservationPresenter;
import app.booking2.LoginDialogBinder;
import app.booking2.LoginDialogFragment;
import app.card.CardFragment;
import app.card.CardInjector;
import app.card.CardPresenter;
import app.detail.DetailListener;
import app.filter.FilterFragment;
import app.filter.FilterPresenter;
import app.filter.FilterPresenterInjector;
import app.importing.ImportFragmentInjector;
import app.importing.ImportReservationPresenter;
import app.network.NetworkModule;
import app.network.NetworkModule_ProvideApiFactory;
import app.network.NetworkModule_ProvideAuthInterceptorFactory;
import app.network.NetworkModule_ProvideOkHttpClientFactory;
import app.promo.list.PromoListFieldInjector;
import app.promo.list.PromoListFragment;
import app.promo.list.PromoListPresenter;
import app.region.CountryStore;
import app.region.FilterStore;
import app.region.RegionLoader;
import app.region.ReservationLoader;
import app.region.ReservationStore;
import app.region.RestaurantRepository;
import app.region.UserLoader;
import app.region.UserProfileLoader;
import app.region.list.RegionListInjector;
import app.reservation.details.DetailInjector;
import app.reservation.details.ReservationDetailFragment;
import app.reservations.ReservationsFragment;
import app.reservations.ReservationsFragmentInjector;
import app.reservations.ReservationsPresenter;
import app.restaurantlist.FragmentFieldSetter;
import app.restaurantlist.RestaurantListFragment;
import app.restaurantlist.RestaurantListPresenter;
import app.restore.RestorePasswordDialog;
import app.restore.RestorePasswordMembersInjector;
import app.restore.RestorePasswordPresenter;
import app.session.PreferencesEditor;
import app.session.SessionManager;
import app.startup.StartActivityFieldInjector;
import app.status.ReservationListFragment;
import app.status.StatusInjector;
import app.store.InMemoryStore;
import app.sync.SyncFragment;
import app.sync.SyncInjector;
import app.table.TableFragmentHolder;
import app.table.TableHelperHolder;
import app.table.TableInjectorHolder;
import app.ui.main.MainActivityFields;
import app.ui.main.MainPresenter;
import app.ui.promo.PromoInjector;
import app.ui.promo.PromoPresenter;

import com.ralvibex.consumer.EatApplication;
import com.ralvibex.consumer.ui.StartActivity;
import com.ralvibex.consumer.ui.about.AboutActivity;
import com.ralvibex.consumer.ui.account.AccountActivity;
import com.ralvibex.consumer.ui.account.AccountSelectorActivity;
import com.ralvibex.consumer.ui.account.AccountSelectorFragment;
import com.ralvibex.consumer.ui.account.country.CountrySelectorActivity;
import com.ralvibex.consumer.ui.account.region.RegionActivity;
import com.ralvibex.consumer.ui.account.region.RegionSelectFragment;
import com.ralvibex.consumer.ui.booking.BookingActivity;
import com.ralvibex.consumer.ui.importing.ImportReservationActivity;
import com.ralvibex.consumer.ui.importing.ImportReservationFragment;
import com.ralvibex.consumer.ui.main.filter.FilterActivity;
import com.ralvibex.consumer.ui.main.main.MainActivity;
import com.ralvibex.consumer.ui.main.promo.PromoActivity;
import com.ralvibex.consumer.ui.main.promo.PromoFragment;
import com.ralvibex.consumer.ui.main.search.FragmentInjectors;
import com.ralvibex.consumer.ui.main.search.SearchFragment;
import com.ralvibex.consumer.ui.main.search.SearchPresenter;
import com.ralvibex.consumer.ui.main.search.SearchRestaurantsActivity;
import com.ralvibex.consumer.ui.map.multi.MapFragment;
import com.ralvibex.consumer.ui.map.multi.RestaurantsMapActivity;
import com.ralvibex.consumer.ui.map.single.MapsActivity;
import com.ralvibex.consumer.ui.onboarding.OnboardingActivity;
import com.ralvibex.consumer.ui.restaurant.InfoActivity;
import com.ralvibex.consumer.ui.restaurant.experience.ExperienceActivity;
import com.ralvibex.consumer.ui.restaurant.tripadvisor.TripAdvisorActivity;

import confirmation.ConfirmationFieldInjector;
import confirmation.ConfirmationFragment;

import country.select.CountrySelectorFragment;
import country.select.CountrySelectorFragmentInjections;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import di.AuthRepositoryFactory;
import di.ContextRepositoryFactory;
import di.DeviceHelperFactory;
import di.EatClientPublicFactory;
import di.GsonFactory;
import di.HttpLoggingInterceptorFactory;
import di.InMemoryRepositoryFactory;
import di.InMemoryStoreFactory;
import di.LocationModule;
import di.LocationProviderFactory;
import di.OkHttpClientFactory;
import di.RemoteDataStoreFactory;
import di.RemoteRepositoryFactory;
import di.RepositoryModule;
import di.ReservationsRepositoryFactory;
import di.RxBusFactory;
import di.ServicesModule;
import di.SessionManagerFactory;
import di.SharedPreferencesFactory;
import di.SyncRepositoryFactory;
import di.UserLoaderFactory;
import di.UserProfileLoaderFactory;
import di.VersionInterceptorFactory;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import restaurant.presenter.RestaurantDataInteractor;
import restaurant.presenter.RestaurantsMapFragmentInjections;
import restaurant.presenter.RestaurantsPresenter;

import ui.account.edit.EditAccountFragment;
import ui.account.edit.EditAccountMembersInjector;
import ui.account.edit.PromoInjector2;
import ui.base.SessionInjector;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import static dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext;

/**
 * Only the static builder is public here; callers receive an ApplicationComponentBase and never
 * see the implementation classes nested below.
 */
public abstract class AppInjector {
    /**
     * Each call returns a new, empty Builder; setApplication must be called on it before build or
     * build throws.
     */
    public static Builder builder() {
        return new Builder();
    }
    /**
     * Collects the modules the application component needs. Only the application context module
     * can be set from outside; the other five are filled in at build time with new default
     * instances when they are still null.
     */
    public static final class Builder {
        private ApplicationContextModule application;
        private ServicesModule apiModule;
        private RepositoryModule storageModule;
        /**
         * di.NetworkModule and app.network.NetworkModule are two different classes; the fully
         * qualified name keeps them apart here and in AppComponentImpl, where prefsModule and
         * cacheModule feed different factories.
         */
        private di.NetworkModule prefsModule;
        private NetworkModule cacheModule;
        private LocationModule locationModule;
        private Builder() {
        }
        public Builder setApplication(ApplicationContextModule application) {
            // checkNotNull rejects a null module at this call, so the failure points at the caller
            // instead of surfacing later inside build.
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        /**
         * Returns a new AppComponentImpl on every call; building twice gives two independent
         * graphs, each with its own set of cached providers and so its own SessionManager,
         * SharedPreferences, RxBus and other shared objects.
         */
        public ApplicationComponentBase build() {
            if (this.apiModule == null) {
                this.apiModule = new ServicesModule();
            }
            // Throws if setApplication was never called. Defaults can be made for the other
            // modules, but not for the application context, which the context-based factories
            // below all read through provideContext.
            Preconditions.checkBuilderRequirement(this.application, ApplicationContextModule.class);
            if (this.storageModule == null) {
                this.storageModule = new RepositoryModule();
            }
            if (this.prefsModule == null) {
                this.prefsModule = new di.NetworkModule();
            }
            if (this.cacheModule == null) {
                this.cacheModule = new NetworkModule();
            }
            if (this.locationModule == null) {
                this.locationModule = new LocationModule();
            }
            // Argument order follows the AppComponentImpl constructor, which takes apiModule first
            // and the application module second.
            return new AppComponentImpl(apiModule, application, storageModule, prefsModule, cacheModule, locationModule);
        }
    }
    /**
     * Root of the graph. It owns the module instances, seven memoized providers for objects shared
     * across the whole app, and create methods that build unshared objects on every call. Child
     * components keep a reference to it and call both kinds directly, so anything added here is
     * reachable from activity and fragment injection.
     */
    private static final class AppComponentImpl extends ApplicationComponentBase {
        private final LocationModule locationModule;
        private final ApplicationContextModule application;
        private final ServicesModule apiModule;
        private final RepositoryModule storageModule;
        private final di.NetworkModule prefsModule;
        private final NetworkModule cacheModule;
        /**
         * Handed to each AppSwitchingProvider so the provider can read this component's modules
         * and its other providers at the moment get runs.
         */
        private final AppComponentImpl self = this;
        /**
         * Caches the SharedPreferences (switch id 1). The providers are raw-typed, so every get
         * result is cast at the use site and a wrong cast only shows up as a ClassCastException
         * when that line runs.
         */
        private Provider networkProvider;
        /**
         * Caches the RxBus (id 2), used by presenters and fragments alike.
         */
        private Provider retrofitProvider;
        /**
         * Caches the InMemoryStore (id 3); each repository-style create method below receives this
         * one instance.
         */
        private Provider serviceProvider;
        /**
         * Caches the SessionManager (id 0); nearly every activity and many fragments read it.
         */
        private Provider apiClientProvider;
        /**
         * Caches the LocationProvider (id 5), which is built from the SessionManager.
         */
        private Provider preferencesProvider;
        /**
         * Caches the RemoteDataStore (id 4), built from an EatClient and the LocationProvider.
         */
        private Provider repositoryProvider;
        /**
         * Caches the object from DeviceHelperFactory (id 6); callers cast it to ApiRequest.
         */
        private Provider interceptorProvider;

        private AppComponentImpl(ServicesModule apiModule, ApplicationContextModule application, RepositoryModule storageModule, di.NetworkModule prefsModule, NetworkModule cacheModule, LocationModule locationModule) {

            this.locationModule = locationModule;
            this.application = application;
            this.apiModule = apiModule;
            this.storageModule = storageModule;
            this.prefsModule = prefsModule;
            this.cacheModule = cacheModule;
            // Runs last, after all module fields are assigned; the providers it creates read those
            // fields only when get is first called, not during this call.
            initProviders(apiModule, application, storageModule, prefsModule, cacheModule, locationModule);
        }

        /**
         * Builds an EatClient on each call over the OkHttpClient from createTimerHelper, which
         * carries the version and logging interceptors but not the session-based auth interceptor.
         * GsonFactory and the whole client chain are called again every time, since nothing here
         * caches their results.
         */
        private EatClient createAuthRepository() {
            return AuthRepositoryFactory.provideAuthRepository(prefsModule, provideContext(application), createTimerHelper(), GsonFactory.provideGson(prefsModule));
        }

        /**
         * Builds a ReservationClient over createLocationHelper's OkHttpClient, the one chain in
         * this class that adds the auth interceptor. The first call forces the SessionManager
         * provider, and through it the SharedPreferences, RxBus and InMemoryStore providers, if
         * they have not run yet.
         */
        private ReservationClient createSearchRepository() {
            return NetworkModule_ProvideApiFactory.provideApi(cacheModule, provideContext(application), GsonFactory.provideGson(prefsModule), createLocationHelper());
        }

        /**
         * Builds an ImportReservationClient through EatClientPublicFactory on the same kind of
         * client as createAuthRepository, so its requests get no auth interceptor from this class.
         */
        private ImportReservationClient createListRepository() {
            return EatClientPublicFactory.provideEatClientPublic(prefsModule, provideContext(application), createTimerHelper(), GsonFactory.provideGson(prefsModule));
        }

        /**
         * Returns a FilterStore from ContextRepositoryFactory, given the application context and
         * the shared InMemoryStore; each call makes a new FilterStore, and every one of them is
         * handed that same store.
         */
        private FilterStore createRemoteConfig() {
            return ContextRepositoryFactory.provideContextRepository(storageModule, (InMemoryStore) serviceProvider.get(), provideContext(application));
        }

        /**
         * Wraps each id in DoubleCheck, which caches the first value its get returns and hands
         * back that value afterwards. Assignment order here does not matter, because nothing is
         * built until a get call and by then every field is set. For example, the first
         * repositoryProvider.get() runs case 4, which calls createAuthRepository and
         * preferencesProvider.get(); that runs case 5, which needs apiClientProvider.get() and so
         * case 0, which in turn pulls cases 1, 2 and 3.
         */
        private void initProviders(ServicesModule apiModule, ApplicationContextModule application, RepositoryModule storageModule, di.NetworkModule prefsModule, NetworkModule cacheModule, LocationModule locationModule) {
            this.networkProvider = DoubleCheck.provider(new AppSwitchingProvider(self, 1));
            this.retrofitProvider = DoubleCheck.provider(new AppSwitchingProvider(self, 2));
            this.serviceProvider = DoubleCheck.provider(new AppSwitchingProvider(self, 3));
            this.apiClientProvider = DoubleCheck.provider(new AppSwitchingProvider(self, 0));
            this.preferencesProvider = DoubleCheck.provider(new AppSwitchingProvider(self, 5));
            this.repositoryProvider = DoubleCheck.provider(new AppSwitchingProvider(self, 4));
            this.interceptorProvider = DoubleCheck.provider(new AppSwitchingProvider(self, 6));
        }

        /**
         * Makes a UserProfileLoader from three cached objects: the InMemoryStore, the
         * RemoteDataStore and the LocationProvider. Its first call can build most of the shared
         * graph, as traced in initProviders.
         */
        private UserProfileLoader createSessionRepository() {
            return UserProfileLoaderFactory.provideUserProfileLoader(storageModule, (InMemoryStore) serviceProvider.get(), (RemoteDataStore) repositoryProvider.get(), (LocationProvider) preferencesProvider.get());
        }

        /**
         * The auth interceptor is given the single cached SessionManager, so every authed client
         * built here shares that one SessionManager object.
         */
        private Interceptor createClientHelper() {
            return NetworkModule_ProvideAuthInterceptorFactory.provideAuthInterceptor(cacheModule, (SessionManager) apiClientProvider.get());
        }

        /**
         * Combines the auth interceptor with version and logging interceptors from prefsModule;
         * createSearchRepository is its only caller in this class.
         */
        private OkHttpClient createLocationHelper() {
            return NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(cacheModule, createClientHelper(), VersionInterceptorFactory.provideVersionInterceptor(prefsModule), HttpLoggingInterceptorFactory.provideHttpLoggingInterceptor(prefsModule));
        }

        /**
         * Like createLocationHelper but without the auth interceptor, and built through
         * OkHttpClientFactory on di.NetworkModule rather than through app.network.NetworkModule.
         * createAuthRepository and createListRepository use it.
         */
        private OkHttpClient createTimerHelper() {
            return OkHttpClientFactory.provideOkHttpClient(prefsModule, VersionInterceptorFactory.provideVersionInterceptor(prefsModule), HttpLoggingInterceptorFactory.provideHttpLoggingInterceptor(prefsModule));
        }

        /**
         * Builds a RegionLoader from the InMemoryStore and RemoteDataStore; createMenuPresenter in
         * FragmentImpl is its only caller.
         */
        private RegionLoader createStartRepository() {
            return RemoteRepositoryFactory.provideRemoteRepository(storageModule, (InMemoryStore) serviceProvider.get(), (RemoteDataStore) repositoryProvider.get());
        }

        /**
         * Also runs inside case 0 of the switch, so the SessionManager is built with a
         * ReservationStore from this method. The factory is called again for every other use, and
         * nothing in this class makes that store the same object as the ones injected into
         * activities and fragments.
         */
        private ReservationStore createSyncRepository() {
            return ReservationsRepositoryFactory.provideReservationsRepository(storageModule, (InMemoryStore) serviceProvider.get(), provideContext(application));
        }

        /**
         * Builds a RestaurantRepository through SyncRepositoryFactory from the InMemoryStore and
         * RemoteDataStore; presenters for search, promo, restaurant lists and reservations take
         * one.
         */
        private RestaurantRepository createSettingsRepository() {
            return SyncRepositoryFactory.provideSyncRepository(storageModule, (InMemoryStore) serviceProvider.get(), (RemoteDataStore) repositoryProvider.get());
        }

        /**
         * Wraps a ReservationClient from createSearchRepository in a UserLoader, so each call also
         * builds an authed HTTP client chain; StartActivity is the only receiver.
         */
        private UserLoader createLocalRepository() {
            return UserLoaderFactory.provideUserLoader(storageModule, createSearchRepository());
        }

        /**
         * Builds a CountryStore from the InMemoryStore; the country selector, both promo-related
         * account screens, edit account, import and booking notes fragments receive one.
         */
        private CountryStore createRemoteRepository() {
            return InMemoryRepositoryFactory.provideInMemoryRepository(storageModule, (InMemoryStore) serviceProvider.get());
        }

        @Override
        public Set<Boolean> getHiltGeneratedClassesHandledByManuallyAddedSet() {
            return Collections.<Boolean>emptySet();
        }

        @Override
        public void inject(EatApplication app) {
        }

        @Override
        public ActivityRetainedComponentBuilder activityRetainedComponentBuilder() {
            // Returns a new builder on every call; each ActivityRetainedImpl it produces points at
            // this component and so shares its cached objects.
            return new ActivityRetainedBuilder(self);
        }

        /**
         * One provider class serves all seven cached objects: the id chosen in initProviders
         * selects the branch in get. It holds the component rather than copies of its fields, so
         * it reads the other providers lazily and may depend on providers assigned after it.
         */
        private static final class AppSwitchingProvider implements Provider {
            private final AppComponentImpl appComponent;
            private final int id;

            AppSwitchingProvider(AppComponentImpl component, int id) {
                this.appComponent = component;
                this.id = id;
            }

            @Override
            public Object get() {
                // Ids 0 to 6 are the only ones initProviders creates; adding a shared object means
                // a new case here plus a new DoubleCheck field with a matching id.
                switch (this.id) {
                    case 0:
                        // SessionManager needs the cached SharedPreferences and RxBus plus a
                        // ReservationStore from createSyncRepository, which in turn pulls the
                        // InMemoryStore.
                        return SessionManagerFactory.provideSessionManager(appComponent.locationModule, (SharedPreferences) appComponent.networkProvider.get() , (RxBus) appComponent.retrofitProvider.get(), appComponent.createSyncRepository());
                    case 1:
                        // The SharedPreferences come from the location module given the
                        // application context.
                        return SharedPreferencesFactory.provideSharedPreferences(appComponent.locationModule, provideContext(appComponent.application));
                    case 2:
                        // The RxBus comes from the services module, with no other inputs.
                        return RxBusFactory.provideRxBus(appComponent.apiModule);
                    case 3:
                        // The InMemoryStore comes from the location module and needs no other
                        // object.
                        return InMemoryStoreFactory.provideInMemoryStore(appComponent.locationModule);
                    case 4:
                        // Calls createAuthRepository once for the life of the cached
                        // RemoteDataStore; other callers of createAuthRepository trigger their own
                        // factory calls.
                        return RemoteDataStoreFactory.provideRemoteDataStore(appComponent.locationModule, appComponent.createAuthRepository(), (LocationProvider) appComponent.preferencesProvider.get());
                    case 5:
                        // LocationProvider depends on the SessionManager, so case 0 must never
                        // need this provider or case 4; otherwise the first get would call back
                        // into a provider whose value is still being made.
                        return LocationProviderFactory.provideLocationProvider(appComponent.apiModule, provideContext(appComponent.application), (SessionManager) appComponent.apiClientProvider.get());
                    case 6:
                        // The result is cast to ApiRequest by BookingActivity and by the
                        // booking-related fragments and presenters.
                        return DeviceHelperFactory.provideHelper(appComponent.apiModule);
                    default:
                        // Reached only if an AppSwitchingProvider is created with an id outside 0
                        // to 6.
                        throw new AssertionError(id);
                }
            }
        }
    }
    /**
     * Sits between the application component and its activities. It keeps one
     * ActivityRetainedLifecycle and gives every activity builder both itself and the application
     * component.
     */
    private static final class ActivityRetainedImpl extends ServiceComponentBase {

        private final AppComponentImpl appImpl;
        private final ActivityRetainedImpl self = this;
        private Provider retainedProvider;

        private ActivityRetainedImpl(AppComponentImpl appImpl) {
            this.appImpl = appImpl;
            initialize();
        }

        private void initialize() {
            // DoubleCheck makes getActivityRetainedLifecycle return the same lifecycle object on
            // every call for this instance; a new ActivityRetainedImpl gets a new one.
            this.retainedProvider = DoubleCheck.provider(new RetainedSwitchingProvider(appImpl, self, 0));
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // A new ActivityBuilder per call, so every activity component built from here shares
            // this retained component.
            return new ActivityBuilder(appImpl, self);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // The cast is needed because retainedProvider is raw-typed; id 0 is the only case and
            // it yields the lifecycle.
            return (ActivityRetainedLifecycle) retainedProvider.get();
        }

        /**
         * Same id-switch pattern as AppSwitchingProvider, with id 0 as its only case.
         */
        private static final class RetainedSwitchingProvider implements Provider {
            RetainedSwitchingProvider(
                    AppComponentImpl appImpl, ActivityRetainedImpl retainedImpl, int id) {
                this.appImpl = appImpl;
                this.retainedImpl = retainedImpl;
                this.id = id;
            }

            @Override
            public Object get() {
                switch (id) {
                    case 0:
                        // The lifecycle object comes from Hilt's activity-retained lifecycle
                        // module factory, which takes no inputs.
                        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

                    default:
                        throw new AssertionError(id);
                }
            }

            private final AppComponentImpl appImpl;
            private final ActivityRetainedImpl retainedImpl;
            private final int id;
        }
    }
    /**
     * Made by ViewModelBuilder after both of its required inputs are set; the SavedStateHandle and
     * ViewModelLifecycle are checked there but not stored here.
     */
    private static final class ViewModelImpl extends ViewModelComponentBase {

        private final AppComponentImpl appImpl;
        private final ActivityRetainedImpl retainedImpl;
        private final ViewModelImpl self = this;

        private ViewModelImpl(AppComponentImpl appImpl, ActivityRetainedImpl retainedImpl,
                              SavedStateHandle savedStateHandleParam, ViewModelLifecycle
                                      viewModelLifecycleParam) {

            this.appImpl = appImpl;
            this.retainedImpl = retainedImpl;
        }


        @Override
        public Map<Class<?>, Object> createViewModelMap() {
            // An empty map, so this component binds no view model classes.
            return Collections.<Class<?>, Object>emptyMap();
        }
    }
    /**
     * Per-activity component. Each inject override forwards to a private method that writes fields
     * through static helper classes; most activities receive only the shared SessionManager. The
     * Activity passed to the constructor is not kept.
     */
    private static final class ActivityImpl extends ComponentBase {
        private final AppComponentImpl appImpl;
        private final ActivityRetainedImpl retainedImpl;
        private final ActivityImpl self = this;

        private ActivityImpl(AppComponentImpl appImpl, ActivityRetainedImpl retainedImpl,
                             Activity activityParam) {

            this.appImpl = appImpl;
            this.retainedImpl = retainedImpl;
        }

        @Override
        public void inject(MainActivity mainActivity) {
            injectMain(mainActivity);
        }

        @Override
        public void injectIntoAbout(AboutActivity aboutActivity) {
            injectAbout(aboutActivity);
        }

        @Override
        public void injectIntoAccount(AccountActivity accountActivity) {
            injectAccount(accountActivity);
        }
        @Override
        public void injectActivity(CountrySelectorActivity countrySelectorActivity) {
            injectCountrySelector(countrySelectorActivity);
        }
        @Override
        public void injectIntoRegion(RegionActivity regionActivity) {
            injectRegion(regionActivity);
        }
        @Override
        public void injectIntoBooking(BookingActivity paymentActivity) {
            injectBooking(paymentActivity);
        }

        @Override
        public void onInfoActivityReady(InfoActivity infoActivity) {
            injectInfo(infoActivity);
        }

        @Override
        public void injectActivity(RestaurantsMapActivity mapsActivity) {
            injectRestaurantsMap(mapsActivity);
        }

        @Override
        public void injectIntoPromo(PromoActivity promoActivity) {
            injectPromo(promoActivity);
        }

        @Override
        public void injectIntoOnboarding(OnboardingActivity onboardingActivity) {
            injectOnboarding(onboardingActivity);
        }

        @Override
        public void injectFilterActivity(FilterActivity filterActivity) {
            injectFilter(filterActivity);
        }

        @Override
        public void inject(SearchRestaurantsActivity searchRestaurantsActivity) {
            injectSearchRestaurants(searchRestaurantsActivity);
        }

        @Override
        public void injectIntoMaps(MapsActivity mapsActivity) {
            injectMaps(mapsActivity);
        }

        @Override
        public void injectIntoTripAdvisor(TripAdvisorActivity restaurantInfoActivity) {
            injectTripAdvisor(restaurantInfoActivity);
        }

        @Override
        public void injectIntoExperience(ExperienceActivity restaurantInfoActivity) {
            injectExperience(restaurantInfoActivity);
        }

        @Override
        public void inject(StartActivity startActivity) {
            injectStart(startActivity);
        }

        @Override
        public void injectIntoAccountSelector(AccountSelectorActivity accountSelectorActivity) {
            injectAccountSelector(accountSelectorActivity);
        }

        @Override
        public void inject(ImportReservationActivity importReservation) {
            injectImportReservation(importReservation);
        }

        @Override
        public FragmentComponentBuilder createFragmentBuilder() {
            // Each fragment builder carries all three ancestors, so fragment injections can use
            // application-wide cached objects as well as this activity's create methods.
            return new FragmentBuilder(appImpl, retainedImpl, self);
        }
        /**
         * MainActivity gets the shared SessionManager plus four objects made for it: a
         * MainPresenter, a ReservationsPresenter, a ReservationStore and a FilterStore. Presenters
         * are created with new, so the ReservationsPresenter here is a different object from the
         * one a ReservationsFragment in the same activity receives.
         */
        private MainActivity injectMain(MainActivity mainActivity) {
            SessionInjector.injectSessionManager(mainActivity, (SessionManager) appImpl.apiClientProvider.get());

            // createMainTracker returns the MainPresenter and createMainPresenter the
            // ReservationsPresenter.
            MainActivityFields.injectMainPresenter(mainActivity, createMainTracker());
            MainActivityFields.injectReservationsPresenter(mainActivity, createMainPresenter());
            MainActivityFields.injectReservationStore(mainActivity, appImpl.createSyncRepository());
            MainActivityFields.injectFilterStore(mainActivity, appImpl.createRemoteConfig());
            return mainActivity;
        }

        private AboutActivity injectAbout(AboutActivity aboutActivity) {
            SessionInjector.injectSessionManager(aboutActivity, (SessionManager) appImpl.apiClientProvider.get());
            return aboutActivity;
        }


        /**
         * MainPresenter gets the application context, the cached RxBus and SessionManager, and a
         * new UserProfileLoader.
         */
        private MainPresenter createMainTracker() {
            return new MainPresenter(provideContext(appImpl.application), (RxBus) appImpl.retrofitProvider.get(), appImpl.createSessionRepository(), (SessionManager) appImpl.apiClientProvider.get());
        }

        private AccountActivity injectAccount(AccountActivity accountActivity) {
            SessionInjector.injectSessionManager(accountActivity, (SessionManager) appImpl.apiClientProvider.get());
            return accountActivity;
        }

        /**
         * Builds a ReservationsPresenter from eight inputs, including two freshly built network
         * clients from createListRepository and createSearchRepository and a new
         * RestaurantDataInteractor. AccountFragment, ReservationDetailFragment and
         * ReservationsFragment also call this, each getting its own presenter.
         */
        private ReservationsPresenter createMainPresenter() {
            return new ReservationsPresenter(appImpl.createSyncRepository(), (RxBus) appImpl.retrofitProvider.get(), provideContext(appImpl.application), appImpl.createListRepository(), createRestaurantLoader(), (SessionManager) appImpl.apiClientProvider.get(), appImpl.createSearchRepository(), appImpl.createSettingsRepository());
        }
        /**
         * Private, but FragmentImpl can call it because both classes are nested in AppInjector;
         * the map, booking-time, table and import presenters each get their own
         * RestaurantDataInteractor from here.
         */
        private RestaurantDataInteractor createRestaurantLoader() {
            return new RestaurantDataInteractor(appImpl.createSettingsRepository(),appImpl.createSessionRepository(),appImpl.createRemoteConfig());
        }

        private CountrySelectorActivity injectCountrySelector(CountrySelectorActivity countrySelectorActivity) {
            SessionInjector.injectSessionManager(countrySelectorActivity, (SessionManager) appImpl.apiClientProvider.get());
            return countrySelectorActivity;
        }



        private RegionActivity injectRegion(RegionActivity regionActivity) {
            SessionInjector.injectSessionManager(regionActivity, (SessionManager) appImpl.apiClientProvider.get());
            return regionActivity;
        }

        /**
         * BookingActivity is the only activity here that also receives the ApiRequest object from
         * interceptorProvider.
         */
        private BookingActivity injectBooking(BookingActivity paymentActivity) {
            SessionInjector.injectSessionManager(paymentActivity, (SessionManager) appImpl.apiClientProvider.get());
            BookingInjector.injectApiRequest(paymentActivity, (ApiRequest) appImpl.interceptorProvider.get());
            return paymentActivity;
        }

        private InfoActivity injectInfo(InfoActivity infoActivity) {
            SessionInjector.injectSessionManager(infoActivity, (SessionManager) appImpl.apiClientProvider.get());
            return infoActivity;
        }

        private RestaurantsMapActivity injectRestaurantsMap(RestaurantsMapActivity mapsActivity) {
            SessionInjector.injectSessionManager(mapsActivity, (SessionManager) appImpl.apiClientProvider.get());
            return mapsActivity;
        }

        private PromoActivity injectPromo(PromoActivity promoActivity) {
            SessionInjector.injectSessionManager(promoActivity, (SessionManager) appImpl.apiClientProvider.get());
            return promoActivity;
        }

        private OnboardingActivity injectOnboarding(OnboardingActivity onboardingActivity) {
            SessionInjector.injectSessionManager(onboardingActivity, (SessionManager) appImpl.apiClientProvider.get());
            return onboardingActivity;
        }

        private FilterActivity injectFilter(FilterActivity filterActivity) {
            SessionInjector.injectSessionManager(filterActivity, (SessionManager) appImpl.apiClientProvider.get());
            return filterActivity;
        }

        private SearchRestaurantsActivity injectSearchRestaurants(SearchRestaurantsActivity searchRestaurantsActivity) {
            SessionInjector.injectSessionManager(searchRestaurantsActivity, (SessionManager) appImpl.apiClientProvider.get());
            return searchRestaurantsActivity;
        }

        private MapsActivity injectMaps(MapsActivity mapsActivity) {
            SessionInjector.injectSessionManager(mapsActivity, (SessionManager) appImpl.apiClientProvider.get());
            return mapsActivity;
        }

        private TripAdvisorActivity injectTripAdvisor(TripAdvisorActivity restaurantInfoActivity) {
            SessionInjector.injectSessionManager(restaurantInfoActivity, (SessionManager) appImpl.apiClientProvider.get());
            return restaurantInfoActivity;
        }

        private ExperienceActivity injectExperience(ExperienceActivity restaurantInfoActivity) {
            SessionInjector.injectSessionManager(restaurantInfoActivity, (SessionManager) appImpl.apiClientProvider.get());
            return restaurantInfoActivity;
        }

        /**
         * StartActivity receives the SessionManager, a UserProfileLoader, a ReservationStore, a
         * UserLoader over its own authed ReservationClient, and the cached SharedPreferences.
         */
        private StartActivity injectStart(StartActivity startActivity) {
            SessionInjector.injectSessionManager(startActivity, (SessionManager) appImpl.apiClientProvider.get());
            StartActivityFieldInjector.injectUserProfileLoader(startActivity, appImpl.createSessionRepository());
            StartActivityFieldInjector.injectReservationStore(startActivity, appImpl.createSyncRepository());
            StartActivityFieldInjector.injectUserLoader(startActivity, appImpl.createLocalRepository());
            StartActivityFieldInjector.injectPreferences(startActivity, (SharedPreferences) appImpl.networkProvider.get());
            return startActivity;
        }

        private AccountSelectorActivity injectAccountSelector(AccountSelectorActivity accountSelectorActivity) {
            SessionInjector.injectSessionManager(accountSelectorActivity, (SessionManager) appImpl.apiClientProvider.get());
            return accountSelectorActivity;
        }

        private ImportReservationActivity injectImportReservation(ImportReservationActivity importReservationActivity) {
            SessionInjector.injectSessionManager(importReservationActivity, (SessionManager) appImpl.apiClientProvider.get());
            return importReservationActivity;
        }

        /**
         * Wraps a new ViewModelBuilder with an empty key set; fragments of this activity reach the
         * same method through FragmentImpl.getViewModelBuilder. The ViewModelBuilder still needs a
         * SavedStateHandle and ViewModelLifecycle before it can build.
         */
        public DefaultViewModelFactories.InternalFactoryFactory getViewModelBuilder() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance
                    (Collections.emptySet(), new ViewModelBuilder(appImpl, retainedImpl));
        }
    }
    /**
     * Per-fragment component. Like ActivityImpl, each override forwards to a private inject
     * method; these draw on the application component's cached objects and create methods, and on
     * ActivityImpl's presenters and RestaurantDataInteractor. The Fragment passed to the
     * constructor is not kept.
     */
    private static final class FragmentImpl extends FragmentComponentBase {
        private final FragmentImpl self = this;
        private final ActivityRetainedImpl retainedImpl;
        private final ActivityImpl activityImpl;
        private final AppComponentImpl appImpl;

        private FragmentImpl(AppComponentImpl appImpl, ActivityRetainedImpl retainedImpl,
                             ActivityImpl activityImpl, Fragment fragmentParam) {
            this.appImpl = appImpl;
            this.retainedImpl = retainedImpl;
            this.activityImpl = activityImpl;

        }

        @Override
        public void injectFragment(CountrySelectorFragment countrySelectorFragment) {
            injectEntryFragment(countrySelectorFragment);
        }
        @Override
        public void inject(ConfirmationFragment confirmationFragment) {
            // ConfirmationFragment receives the SessionManager and the ApiRequest object through
            // injectRegionFragment.
            injectRegionFragment(confirmationFragment);
        }
        @Override
        public void injectIntoCard(CardFragment cardFragment) {
            injectCardFragment(cardFragment);
        }

        @Override
        public void inject(EditAccountFragment changePasswordFragment) {
            injectMainFragment(changePasswordFragment);
        }

        /**
         * This is the PromoFragment from ui.account.edit; the other PromoFragment, from the main
         * promo screens, goes through injectIntoPromoList.
         */
        @Override
        public void injectIntoPromo(ui.account.edit.PromoFragment countryFragment) {
            injectPromoFragment(countryFragment);
        }

        @Override
        public void injectIntoDetailView(ReservationDetailFragment detailFragment) {
            injectDetailFragment(detailFragment);
        }

        @Override
        public void inject(BookingFragment bookingFragment) {
            injectLoginFragment(bookingFragment);
        }

        @Override
        public void inject(ImportReservationFragment importFragment) {
            injectImportFragment(importFragment);
        }

        @Override
        public void inject(RestorePasswordDialog restorePasswordDialog) {
            injectListFragment(restorePasswordDialog);
        }

        @Override
        public void injectIntoStatus(ReservationListFragment reservationFragments) {
            injectStatusFragment(reservationFragments);
        }

        @Override
        public void inject2(AccountFragment accountFragment) {
            injectDialogFragment_AccountFragmentBinderModule_BindAccountInfoDialogFragment_AccountFragment(accountFragment);
        }

        @Override
        public void injectIntoRegionList(RegionSelectFragment regionSelectFragment) {
            injectRegionListFragment(regionSelectFragment);
        }

        @Override
        public void injectIntoTable(TableFragmentHolder tableFragment) {
            injectTableFragment(tableFragment);
        }

        @Override
        public void injectIntoAccount(AccountSelectorFragment accountSelectorFragment) {
            injectAccountFragment(accountSelectorFragment);
        }

        @Override
        public void injectIntoPayment(LoginDialogFragment paymentFragment) {
            injectPaymentFragment(paymentFragment);
        }

        @Override
        public void inject(SearchFragment searchFragment) {
            injectSearchListFragment(searchFragment);
        }

        @Override
        public void injectIntoSync(SyncFragment fragment) {
            injectSyncFragment(fragment);
        }

        @Override
        public void injectFragment(ReservationsFragment fragment) {
            injectBookingFragment(fragment);
        }

        @Override
        public void inject(PromoListFragment fragment) {
            injectMenuFragment(fragment);
        }

        @Override
        public void inject(BookingNotesFragment fragment) {
            injectSettingsFragment(fragment);
        }

        @Override
        public void injectIntoPromoList(PromoFragment fragment) {
            injectPromoListFragment(fragment);
        }

        @Override
        public void injectFragment(FilterFragment fragment) {
            injectWidgetFragment(fragment);
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getViewModelBuilder() {
            // Delegates to the owning activity, so a fragment builds view model components the
            // same way its activity does.
            return activityImpl.getViewModelBuilder();
        }

        @Override
        public void injectIntoDetail(DetailListener detailListener) {
        }

        @Override
        public void injectFragment(MapFragment fragment) {
            injectMapFragment(fragment);
        }

        @Override
        public void onFragmentReady(RestaurantListFragment fragment) {
            injectSearchFragment(fragment);
        }

        /**
         * SearchPresenter takes a new FilterStore, RestaurantRepository and UserProfileLoader;
         * only SearchFragment receives it.
         */
        private SearchPresenter createSearchListPresenter() {
            return new SearchPresenter(appImpl.createRemoteConfig(), appImpl.createSettingsRepository(), appImpl.createSessionRepository());
        }

        /**
         * PreferencesEditor is built from a new EatClient and a Gson from prefsModule;
         * createSettingsPresenter is its only caller.
         */
        private PreferencesEditor createRegionPresenter() {
            return new PreferencesEditor(appImpl.createAuthRepository(), GsonFactory.provideGson(appImpl.prefsModule));
        }

        /**
         * RestaurantListPresenter takes three new repositories plus the shared RxBus;
         * RestaurantListFragment receives it.
         */
        private RestaurantListPresenter createSearchPresenter() {
            return new RestaurantListPresenter(appImpl.createRemoteConfig(), appImpl.createSettingsRepository(), appImpl.createSessionRepository(), (RxBus) appImpl.retrofitProvider.get());
        }

        /**
         * RestaurantsPresenter reuses ActivityImpl's createRestaurantLoader for a fresh
         * RestaurantDataInteractor, alongside a FilterStore and the shared RxBus.
         */
        private RestaurantsPresenter createMapPresenter() {
            return new RestaurantsPresenter(appImpl.createRemoteConfig(), (RxBus) appImpl.retrofitProvider.get(), activityImpl.createRestaurantLoader());
        }

        /**
         * BookingTimePresenter takes the cached ApiRequest and RemoteDataStore plus a new
         * RestaurantDataInteractor; BookingFragment receives it.
         */
        private BookingTimePresenter createLoginPresenter() {
            return new BookingTimePresenter((ApiRequest) appImpl.interceptorProvider.get(), (RemoteDataStore) appImpl.repositoryProvider.get(), activityImpl.createRestaurantLoader());
        }

        /**
         * TableHelperHolder wraps a new RestaurantDataInteractor and nothing else.
         */
        private TableHelperHolder createTablePresenter() {
            return new TableHelperHolder(activityImpl.createRestaurantLoader());
        }

        /**
         * AccountFragment gets the SessionManager, a ReservationStore, its own
         * ReservationsPresenter from the activity component, and an AccountInfoPresenter.
         */
        private AccountFragment injectDialogFragment_AccountFragmentBinderModule_BindAccountInfoDialogFragment_AccountFragment(AccountFragment accountInfoDialogFragment) {
            AccountFragmentBinder.setSessionManager(accountInfoDialogFragment, (SessionManager) appImpl.apiClientProvider.get());
            AccountFragmentBinder.setReservationsRepository(accountInfoDialogFragment, appImpl.createSyncRepository());
            AccountFragmentBinder.setReservationsPresenter(accountInfoDialogFragment, activityImpl.createMainPresenter());
            AccountFragmentBinder.setAccountInfoPresenter(accountInfoDialogFragment, createRepositoryHelper());
            return accountInfoDialogFragment;
        }

        /**
         * AccountInfoPresenter wraps a ReservationLoader, which wraps an authed ReservationClient;
         * each call builds that whole chain anew.
         */
        private AccountInfoPresenter createRepositoryHelper() {
            return new AccountInfoPresenter(createStatusPresenter());
        }

        /**
         * Only createRepositoryHelper calls this.
         */
        private ReservationLoader createStatusPresenter() {
            return new ReservationLoader(appImpl.createSearchRepository());
        }
        private ui.account.edit.PromoFragment injectPromoFragment(ui.account.edit.PromoFragment countryFragment) {
            PromoInjector2.injectRemoteRepository(countryFragment, appImpl.createRemoteRepository());
            return countryFragment;
        }

        private CountrySelectorFragment injectEntryFragment(CountrySelectorFragment countrySelectorFragment) {
            CountrySelectorFragmentInjections.setCountryHolder(countrySelectorFragment, appImpl.createRemoteRepository());
            return countrySelectorFragment;
        }

        /**
         * The ApiRequest object is passed through the setter named setBookingViewModel.
         */
        private ConfirmationFragment injectRegionFragment(ConfirmationFragment confirmationFragment) {
            ConfirmationFieldInjector.setDataStore(confirmationFragment, (SessionManager) appImpl.apiClientProvider.get());
            ConfirmationFieldInjector.setBookingViewModel(confirmationFragment, (ApiRequest) appImpl.interceptorProvider.get());
            return confirmationFragment;
        }

        /**
         * EditAccountFragment receives four objects: the SessionManager, a CountryStore, the
         * cached SharedPreferences and an authed ReservationClient.
         */
        private EditAccountFragment injectMainFragment(EditAccountFragment changePasswordFragment) {
            EditAccountMembersInjector.setSessionManager(changePasswordFragment, (SessionManager) appImpl.apiClientProvider.get());
            EditAccountMembersInjector.setCountryStore(changePasswordFragment, appImpl.createRemoteRepository());
            EditAccountMembersInjector.setPreferences(changePasswordFragment, (SharedPreferences) appImpl.networkProvider.get());
            EditAccountMembersInjector.setAuthClient(changePasswordFragment, appImpl.createSearchRepository());
            return changePasswordFragment;
        }

        private CardFragment injectCardFragment(CardFragment cardFragment) {
            CardInjector.injectPresenter(cardFragment, createCardPresenter());

            return cardFragment;
        }

        /**
         * CardPresenter is given the application context, a new EatClient and the shared
         * SessionManager.
         */
        private CardPresenter createCardPresenter() {
            return new CardPresenter(provideContext(appImpl.application), appImpl.createAuthRepository(), (SessionManager) appImpl.apiClientProvider.get());
        }

        /**
         * ReservationDetailFragment gets five objects, among them its own ReservationsPresenter
         * from the activity component, so its presenter is separate from MainActivity's.
         */
        private ReservationDetailFragment injectDetailFragment(ReservationDetailFragment detailFragment) {
            DetailInjector.setReservationApi(detailFragment, appImpl.createSearchRepository());
            DetailInjector.setEventTracker(detailFragment,  (RxBus) appImpl.retrofitProvider.get());
            DetailInjector.setReservationRepository(detailFragment, appImpl.createSyncRepository());
            DetailInjector.setPresenter(detailFragment, activityImpl.createMainPresenter());
            DetailInjector.setUserSession(detailFragment, (SessionManager) appImpl.apiClientProvider.get());
            return detailFragment;
        }

        private BookingFragment injectLoginFragment(BookingFragment bookingFragment) {
            PresenterInjection.setPresenter(bookingFragment, createLoginPresenter());
            return bookingFragment;
        }

        /**
         * ImportReservationFragment gets a CountryStore and an ImportReservationPresenter built by
         * createFeedPresenter.
         */
        private ImportReservationFragment injectImportFragment(ImportReservationFragment importFragment) {
            ImportFragmentInjector.injectRepository(importFragment, appImpl.createRemoteRepository());
            ImportFragmentInjector.injectPresenter(importFragment, createFeedPresenter());
            return importFragment;
        }

        private RestorePasswordDialog injectListFragment(RestorePasswordDialog restorePasswordDialog) {
            RestorePasswordMembersInjector.injectPresenter(restorePasswordDialog, createListPresenter());
            return restorePasswordDialog;
        }

        /**
         * RestorePasswordPresenter needs only an EatClient, which uses the client chain without
         * the auth interceptor.
         */
        private RestorePasswordPresenter createListPresenter() {
            return new RestorePasswordPresenter(appImpl.createAuthRepository());
        }

        /**
         * ImportReservationPresenter takes a ReservationStore, an ImportReservationClient, a new
         * RestaurantDataInteractor and the application context.
         */
        private ImportReservationPresenter createFeedPresenter() {
            return new ImportReservationPresenter(appImpl.createSyncRepository(), appImpl.createListRepository(), activityImpl.createRestaurantLoader(), provideContext(appImpl.application));
        }


        /**
         * ReservationListFragment receives only a new ReservationStore.
         */
        private ReservationListFragment injectStatusFragment(ReservationListFragment reservationFragments) {
            StatusInjector.setReservationStore(reservationFragments, appImpl.createSyncRepository());
            return reservationFragments;
        }

        private PromoFragment injectPromoListFragment(PromoFragment promoFragment) {
            PromoInjector.injectPresenter(promoFragment, createPromoPresenter());
            return promoFragment;
        }

        /**
         * PromoPresenter takes a new FilterStore and RestaurantRepository.
         */
        private PromoPresenter createPromoPresenter() {
            return new PromoPresenter(appImpl.createRemoteConfig(), appImpl.createSettingsRepository());
        }

        private PromoListFragment injectMenuFragment(PromoListFragment promoFragment) {
            PromoListFieldInjector.injectPresenter(promoFragment, createMenuPresenter());
            return promoFragment;
        }

        /**
         * PromoListPresenter is the only user of createStartRepository's RegionLoader, alongside
         * the RxBus, a FilterStore and a UserProfileLoader.
         */
        private PromoListPresenter createMenuPresenter() {
            return new PromoListPresenter((RxBus) appImpl.retrofitProvider.get(), appImpl.createStartRepository(), appImpl.createRemoteConfig(), appImpl.createSessionRepository());
        }

        /**
         * ReservationsFragment gets its own ReservationsPresenter, a ReservationStore and the
         * shared SessionManager.
         */
        private ReservationsFragment injectBookingFragment(ReservationsFragment bookingFragment) {
            ReservationsFragmentInjector.injectPresenter(bookingFragment, activityImpl.createMainPresenter());
            ReservationsFragmentInjector.injectReservationsRepo(bookingFragment, appImpl.createSyncRepository());
            ReservationsFragmentInjector.injectSessionManager(bookingFragment, (SessionManager) appImpl.apiClientProvider.get());
            return bookingFragment;
        }

        /**
         * TableFragmentHolder is the one fragment handed the cached InMemoryStore directly rather
         * than through a repository.
         */
        private TableFragmentHolder injectTableFragment(TableFragmentHolder tableFragment) {
            TableInjectorHolder.setTableHelper(tableFragment, createTablePresenter());
            TableInjectorHolder.setSessionRepository(tableFragment, appImpl.createSessionRepository());
            TableInjectorHolder.setAuthRepository(tableFragment, appImpl.createAuthRepository());
            TableInjectorHolder.setStore(tableFragment, (InMemoryStore) appImpl.serviceProvider.get());
            return tableFragment;
        }

        /**
         * RestaurantListFragment gets a FilterStore, its presenter, the shared RxBus through
         * setRouter, and a UserProfileLoader.
         */
        private RestaurantListFragment injectSearchFragment(RestaurantListFragment restaurantSearchFragment) {
            FragmentFieldSetter.setSearchSession(restaurantSearchFragment, appImpl.createRemoteConfig());
            FragmentFieldSetter.setPresenter(restaurantSearchFragment, createSearchPresenter());
            FragmentFieldSetter.setRouter(restaurantSearchFragment, (RxBus) appImpl.retrofitProvider.get());
            FragmentFieldSetter.setRestaurantSource(restaurantSearchFragment, appImpl.createSessionRepository());
            return restaurantSearchFragment;
        }

        /**
         * RegionSelectFragment receives six objects, including both an unauthed EatClient and an
         * authed ReservationClient, and a Gson from prefsModule.
         */
        private RegionSelectFragment injectRegionListFragment(RegionSelectFragment regionListFragment) {
            RegionListInjector.setSessionRepository(regionListFragment, appImpl.createSessionRepository());
            RegionListInjector.setAuthRepository(regionListFragment, appImpl.createAuthRepository());
            RegionListInjector.setSessionManager(regionListFragment, (SessionManager) appImpl.apiClientProvider.get());
            RegionListInjector.setRemoteConfig(regionListFragment, appImpl.createRemoteConfig());
            RegionListInjector.setSearchRepository(regionListFragment, appImpl.createSearchRepository());
            RegionListInjector.setGson(regionListFragment, GsonFactory.provideGson(appImpl.prefsModule));
            return regionListFragment;
        }

        /**
         * SyncFragment gets the SessionManager and an authed ReservationClient.
         */
        private SyncFragment injectSyncFragment(SyncFragment fragment) {
            SyncInjector.setSessionManager(fragment, (SessionManager) appImpl.apiClientProvider.get());
            SyncInjector.setRepository(fragment, appImpl.createSearchRepository());
            return fragment;
        }

        /**
         * MapFragment gets its presenter, the shared RxBus and the cached LocationProvider.
         */
        private MapFragment injectMapFragment(MapFragment fragment) {
            RestaurantsMapFragmentInjections.injectPresenter(fragment, createMapPresenter());
            RestaurantsMapFragmentInjections.injectRxBus(fragment, (RxBus) appImpl.retrofitProvider.get());
            RestaurantsMapFragmentInjections.injectMapDependency(fragment, (LocationProvider) appImpl.preferencesProvider.get());
            return fragment;
        }

        private SearchFragment injectSearchListFragment(SearchFragment searchFragment) {
            FragmentInjectors.injectPresenter(searchFragment, createSearchListPresenter());
            return searchFragment;
        }

        /**
         * BookingNotesFragment gets a presenter from createSettingsPresenter, a CountryStore and
         * the cached SharedPreferences.
         */
        private BookingNotesFragment injectSettingsFragment(BookingNotesFragment fragment) {
            BookingNotesFieldInjector.setPresenter(fragment, createSettingsPresenter());
            BookingNotesFieldInjector.setCountryPicker(fragment, appImpl.createRemoteRepository());
            BookingNotesFieldInjector.setPreferences(fragment, (SharedPreferences) appImpl.networkProvider.get());
            return fragment;
        }

        /**
         * Builds the ReservationPresenter from app.booking.notes, not the one in app.booking2,
         * from nine inputs that mix cached objects with new repositories, a PreferencesEditor and
         * an authed ReservationClient.
         */
        private ReservationPresenter createSettingsPresenter() {
            return new ReservationPresenter(provideContext(appImpl.application), (ApiRequest) appImpl.interceptorProvider.get(), (SessionManager) appImpl.apiClientProvider.get(), (RxBus) appImpl.retrofitProvider.get(), createRegionPresenter(), appImpl.createSyncRepository(), appImpl.createRemoteConfig(), (SharedPreferences) appImpl.networkProvider.get(), appImpl.createSearchRepository());
        }

        private FilterFragment injectWidgetFragment(FilterFragment fragment) {
            FilterPresenterInjector.setPresenter(fragment, createWidgetModel());
            return fragment;
        }

        /**
         * FilterPresenter takes a FilterStore, a UserProfileLoader and the application context.
         */
        private FilterPresenter createWidgetModel() {
            return new FilterPresenter(appImpl.createRemoteConfig(), appImpl.createSessionRepository(), provideContext(appImpl.application));
        }

        private AccountSelectorFragment injectAccountFragment(AccountSelectorFragment fragment) {
            // AccountSelectorFragment is set through AccountInjector and receives only the
            // SessionManager.
            AccountInjector.injectSessionManager(fragment, (SessionManager) appImpl.apiClientProvider.get());
            return fragment;
        }

        private LoginDialogFragment injectPaymentFragment(LoginDialogFragment fragment) {
            LoginDialogBinder.setPresenter(fragment, createPaymentPresenter());
            return fragment;
        }

        /**
         * Builds the ReservationPresenter from app.booking2 for LoginDialogFragment, with seven
         * inputs including an unauthed EatClient and an authed ReservationClient.
         */
        private app.booking2.ReservationPresenter createPaymentPresenter() {
            return new app.booking2.ReservationPresenter(provideContext(appImpl.application), appImpl.createAuthRepository(), (SessionManager) appImpl.apiClientProvider.get(), (ApiRequest) appImpl.interceptorProvider.get(), (RxBus) appImpl.retrofitProvider.get(), appImpl.createRemoteConfig(), appImpl.createSearchRepository());
        }
    }

    /**
     * Collects the two inputs a ViewModelImpl needs; ActivityImpl.getViewModelBuilder creates one
     * per call.
     */
    private static final class ViewModelBuilder implements ViewModelComponentBuilder {
        private final AppComponentImpl appImpl;
        private final ActivityRetainedImpl retainedImpl;
        private SavedStateHandle savedStateHandle;
        private ViewModelLifecycle viewModelLifecycle;

        private ViewModelBuilder(AppComponentImpl appImpl, ActivityRetainedImpl retainedImpl) {
            this.appImpl = appImpl;
            this.retainedImpl = retainedImpl;
        }

        @Override
        public ViewModelBuilder savedStateHandle(SavedStateHandle handle) {
            // Null is rejected at the setter, so build only has to check that the setter was
            // called.
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
            return this;
        }

        @Override
        public ViewModelComponentBase build() {
            // Both inputs are required; if both are missing, the SavedStateHandle check fails
            // first.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle,
                    ViewModelLifecycle.class);
            return new ViewModelImpl(appImpl, retainedImpl, savedStateHandle,
                    viewModelLifecycle);
        }
    }
    /**
     * Collects the Fragment for a FragmentImpl; ActivityImpl.createFragmentBuilder gives each call
     * a new builder.
     */
    private static final class FragmentBuilder implements FragmentComponentBuilder {

        private final AppComponentImpl appImpl;
        private final ActivityRetainedImpl retainedImpl;
        private final ActivityImpl activityImpl;
        private Fragment fragment;

        private FragmentBuilder(AppComponentImpl appImpl, ActivityRetainedImpl retainedImpl,
                                ActivityImpl activityImpl) {
            this.appImpl = appImpl;
            this.retainedImpl = retainedImpl;
            this.activityImpl = activityImpl;
        }

        @Override
        public FragmentBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentComponentBase build() {
            // Throws if fragment was never called; the Fragment is checked but FragmentImpl does
            // not keep it.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentImpl(appImpl, retainedImpl, activityImpl, fragment);
        }
    }
    /**
     * Collects the Activity for an ActivityImpl; ActivityRetainedImpl.activityComponentBuilder
     * makes one per call.
     */
    private static final class ActivityBuilder implements ActivityComponentBuilder {
        private final AppComponentImpl appImpl;
        private final ActivityRetainedImpl retainedImpl;
        private Activity activity;

        private ActivityBuilder(AppComponentImpl appImpl, ActivityRetainedImpl retainedImpl) {
            this.appImpl = appImpl;
            this.retainedImpl = retainedImpl;
        }

        @Override
        public ActivityBuilder activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ComponentBase build() {
            // Throws if activity was never called on this builder.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityImpl(appImpl, retainedImpl, activity);
        }
    }
    /**
     * Takes no inputs; every build call makes a new ActivityRetainedImpl with its own cached
     * ActivityRetainedLifecycle, all sharing the same application component.
     */
    private static final class ActivityRetainedBuilder implements ActivityRetainedComponentBuilder {
        private final AppComponentImpl appImpl;

        private ActivityRetainedBuilder(AppComponentImpl appImpl) {
            this.appImpl = appImpl;
        }

        @Override
        public ServiceComponentBase build() {
            return new ActivityRetainedImpl(appImpl);
        }
    }
}
