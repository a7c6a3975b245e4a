/*
 * Injects three fields into a BookingNotesFragment: its presenter, the country repository and
 * SharedPreferences. The providers are stored by the constructor or create. The injectMembers
 * method resolves each one and writes it into the fragment through a static setter per field. The
 * setters assign package-visible fields directly, so they can also inject a single dependency by
 * hand.
 */
package com.ralvibex.consumer.ui.booking.notes;

import android.content.SharedPreferences;

import com.ralvibex.consumer.data.repo.CountryRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookingNotesFragment_MembersInjector implements MembersInjector<BookingNotesFragment> {
  private final Provider<BookingNotesPresenter> presenterProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public BookingNotesFragment_MembersInjector(Provider<BookingNotesPresenter> presenterProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.presenterProvider = presenterProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<BookingNotesFragment> create(
      Provider<BookingNotesPresenter> presenterProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new BookingNotesFragment_MembersInjector(presenterProvider, countryRepositoryProvider, sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(BookingNotesFragment instance) {
    // Fields are set presenter first, then country repository, then preferences. If an earlier
    // provider fails, the later fields are never set.
    injectPresenter(instance, presenterProvider.get());
    injectCountryRepository(instance, countryRepositoryProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectPresenter(BookingNotesFragment instance,
      BookingNotesPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectCountryRepository(BookingNotesFragment instance,
      CountryRepository countryRepository) {
    instance.countryRepository = countryRepository;
  }

  /**
   * SharedPreferences is injected here as well as into BookingNotesPresenter through its own
   * factory; whether both get the same object depends on the binding.
   */
  public static void injectSharedPreferences(BookingNotesFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
