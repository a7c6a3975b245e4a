/*
 * Gives a CountrySelectorFragment its country repository. create wraps the one provider.
 * injectMembers pulls a value from it on every call and hands it to the static
 * injectCountryRepository. That setter assigns the fragment's field directly and can be used alone
 * when a repository is already at hand.
 */
package com.ralvibex.consumer.ui.account.country;

import com.ralvibex.consumer.data.repo.CountryRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CountrySelectorFragment_MembersInjector implements MembersInjector<CountrySelectorFragment> {
  private final Provider<CountryRepository> countryRepositoryProvider;

  public CountrySelectorFragment_MembersInjector(
      Provider<CountryRepository> countryRepositoryProvider) {
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  public static MembersInjector<CountrySelectorFragment> create(
      Provider<CountryRepository> countryRepositoryProvider) {
    return new CountrySelectorFragment_MembersInjector(countryRepositoryProvider);
  }

  @Override
  public void injectMembers(CountrySelectorFragment instance) {
    // A null instance fails with NullPointerException inside the setter's field assignment.
    injectCountryRepository(instance, countryRepositoryProvider.get());
  }

  public static void injectCountryRepository(CountrySelectorFragment instance,
      CountryRepository countryRepository) {
    instance.countryRepository = countryRepository;
  }
}
