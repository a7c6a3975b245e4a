/*
 * Sets the countryRepository and importReservationPresenter fields of an
 * ImportReservationFragment. The values come from two Dagger providers held since construction.
 * injectMembers asks each provider once and routes the result through a static setter, repository
 * first, then presenter. The static setters take ready values, so a caller that already has the
 * dependencies can set the fields without using the providers.
 */
package com.ralvibex.consumer.ui.importing;

import com.ralvibex.consumer.data.repo.CountryRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImportReservationFragment_MembersInjector implements MembersInjector<ImportReservationFragment> {
  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<ImportReservationPresenter> importReservationPresenterProvider;

  public ImportReservationFragment_MembersInjector(
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<ImportReservationPresenter> importReservationPresenterProvider) {
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.importReservationPresenterProvider = importReservationPresenterProvider;
  }

  public static MembersInjector<ImportReservationFragment> create(
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<ImportReservationPresenter> importReservationPresenterProvider) {
    return new ImportReservationFragment_MembersInjector(countryRepositoryProvider, importReservationPresenterProvider);
  }

  /**
   * Each call runs get() on both providers. Whether two fragments share a presenter depends only
   * on how the presenter provider is scoped.
   */
  @Override
  public void injectMembers(ImportReservationFragment instance) {
    injectCountryRepository(instance, countryRepositoryProvider.get());
    injectImportReservationPresenter(instance, importReservationPresenterProvider.get());
  }

  /**
   * Plain field assignment, which requires the field to be accessible from this package; nothing
   * here checks for null.
   */
  public static void injectCountryRepository(ImportReservationFragment instance,
      CountryRepository countryRepository) {
    instance.countryRepository = countryRepository;
  }

  public static void injectImportReservationPresenter(ImportReservationFragment instance,
      ImportReservationPresenter importReservationPresenter) {
    instance.importReservationPresenter = importReservationPresenter;
  }
}
