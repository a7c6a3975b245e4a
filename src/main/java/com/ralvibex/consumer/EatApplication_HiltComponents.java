/*
 * Declares the scoped containers the app's dependency graph is split into, one abstract class per
 * Android scope, each with its own nested Builder. Levels reach their children only through the
 * builder entry points they implement. The singleton level hands out retained-activity and service
 * builders, the retained level hands out activity builders, the activity level hands out fragment
 * and view builders, and the fragment level hands out builders for views inside fragments. Each
 * injectable activity or fragment appears as an injector interface on its level, so a new screen
 * must be listed on the matching class before it can be injected. The outer class holds no state.
 */
package com.ralvibex.consumer;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component hierarchy of the app: each level lists the injectors of the classes it injects.
 * DaggerEatApplication_HiltComponents_SingletonC implements it.
 */
public final class EatApplication_HiltComponents {
  /**
   * Private so the outer class is only a namespace for the nested levels.
   */
  private EatApplication_HiltComponents() {
  }

  /**
   * Root level, one per application: injects EatApplication, exposes the entry point
   * FragmentGetContextFix reads, and supplies builders for the retained-activity and service
   * levels, so every other level descends from it.
   */
  public abstract static class SingletonC implements EatApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Level kept across configuration changes of an activity; it supplies activity builders and the
   * retained-lifecycle entry point, so each ActivityC sits beneath it.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    /**
     * Returned through SingletonC's entry point; each build yields a new retained level.
     */
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-activity level: every activity listed here can be injected, and it also provides the
   * default view-model factories, the activity-side creator used by HiltViewModelFactory, and
   * builders for the fragment and view levels below it.
   */
  public abstract static class ActivityC implements com.ralvibex.consumer.ui.StartActivity_GeneratedInjector,
      com.ralvibex.consumer.ui.about.AboutActivity_GeneratedInjector,
      com.ralvibex.consumer.ui.account.AccountActivity_GeneratedInjector,
      com.ralvibex.consumer.ui.account.AccountSelectorActivity_GeneratedInjector,
      com.ralvibex.consumer.ui.account.country.CountrySelectorActivity_GeneratedInjector,
      com.ralvibex.consumer.ui.account.region.RegionActivity_GeneratedInjector,
      com.ralvibex.consumer.ui.booking.BookingActivity_GeneratedInjector,
      com.ralvibex.consumer.ui.importing.ImportReservationActivity_GeneratedInjector,
      com.ralvibex.consumer.ui.main.filter.FilterActivity_GeneratedInjector,
      com.ralvibex.consumer.ui.main.main.MainActivity_GeneratedInjector,
      com.ralvibex.consumer.ui.main.promo.PromoActivity_GeneratedInjector,
      com.ralvibex.consumer.ui.main.search.SearchRestaurantsActivity_GeneratedInjector,
      com.ralvibex.consumer.ui.map.multi.RestaurantsMapActivity_GeneratedInjector,
      com.ralvibex.consumer.ui.map.single.MapsActivity_GeneratedInjector,
      com.ralvibex.consumer.ui.onboarding.OnboardingActivity_GeneratedInjector,
      com.ralvibex.consumer.ui.restaurant.InfoActivity_GeneratedInjector,
      com.ralvibex.consumer.ui.restaurant.experience.ExperienceActivity_GeneratedInjector,
      com.ralvibex.consumer.ui.restaurant.tripadvisor.TripAdvisorActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Reached through ActivityRetainedC's entry point, so an activity's level is always built from
    // its retained parent.
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Per-fragment level, built from ActivityC's fragment builder; it lists every injectable
   * fragment, dialog fragments included, and supplies fragment-scoped view-model factories plus
   * the builder for views hosted in fragments.
   */
  public abstract static class FragmentC implements com.ralvibex.consumer.ui.about.AboutFragment_GeneratedInjector,
      com.ralvibex.consumer.ui.account.AccountSelectorFragment_GeneratedInjector,
      com.ralvibex.consumer.ui.account.country.CountrySelectorFragment_GeneratedInjector,
      com.ralvibex.consumer.ui.account.create.CreateAccountFragment_GeneratedInjector,
      com.ralvibex.consumer.ui.account.create.EditAccountFragment_GeneratedInjector,
      com.ralvibex.consumer.ui.account.info.AccountInfoFragment_GeneratedInjector,
      com.ralvibex.consumer.ui.account.login.LoginFragment_GeneratedInjector,
      com.ralvibex.consumer.ui.account.region.RegionFragment_GeneratedInjector,
      com.ralvibex.consumer.ui.account.restore.PasswordRestoreDialogFragment_GeneratedInjector,
      com.ralvibex.consumer.ui.booking.confirm.BookingConfirmFragment_GeneratedInjector,
      com.ralvibex.consumer.ui.booking.date.BookingDateFragment_GeneratedInjector,
      com.ralvibex.consumer.ui.booking.info.ReservationInfoFragment_GeneratedInjector,
      com.ralvibex.consumer.ui.booking.login.LoginDialogFragment_GeneratedInjector,
      com.ralvibex.consumer.ui.booking.notes.BookingNotesFragment_GeneratedInjector,
      com.ralvibex.consumer.ui.booking.password.PasswordInputFragment_GeneratedInjector,
      com.ralvibex.consumer.ui.importing.ImportReservationFragment_GeneratedInjector,
      com.ralvibex.consumer.ui.main.collections.PromoGroupsListFragment_GeneratedInjector,
      com.ralvibex.consumer.ui.main.filter.FilterByParamsFragment_GeneratedInjector,
      com.ralvibex.consumer.ui.main.promo.PromoPromoRestaurantListFragment_GeneratedInjector,
      com.ralvibex.consumer.ui.main.restaurants.RestaurantListFragment_GeneratedInjector,
      com.ralvibex.consumer.ui.main.search.SearchRestaurantsFragment_GeneratedInjector,
      com.ralvibex.consumer.ui.map.multi.RestaurantMapFragment_GeneratedInjector,
      com.ralvibex.consumer.ui.reservations.list.ReservationFragment_GeneratedInjector,
      com.ralvibex.consumer.ui.reservations.tabs.ReservationsFragment_GeneratedInjector,
      com.ralvibex.consumer.ui.restaurant.info.RestaurantInfoFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Obtained from ActivityC's entry point, so a fragment's level is a child of its host
    // activity's level.
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Level for views inside a fragment, built from FragmentC; it lists no injectors, so it only
   * carries what it inherits from its parents.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Level for views attached straight to an activity, built from ActivityC; like ViewWithFragmentC
   * it injects no listed class.
   */
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Level created for view models; its entry point exposes the factories HiltViewModelFactory uses
   * to build each annotated view model.
   */
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * Each build gives a fresh ViewModelC, so bindings scoped to it are not shared between view
     * models.
     */
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Level for services, built from SingletonC's service builder; it lists no service injectors.
   */
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
