/*
 * Gives a CreateAccountFragment its country repository. create wraps the one provider.
 * injectMembers pulls a value from it on every call and passes it to the static
 * injectCountryRepository. That setter writes the fragment's field directly and works on its own
 * when a repository is already built.
 */
package com.ralvibex.consumer.ui.account.create;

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
public final class CreateAccountFragment_MembersInjector implements MembersInjector<CreateAccountFragment> {
  private final Provider<CountryRepository> countryRepositoryProvider;

  public CreateAccountFragment_MembersInjector(
      Provider<CountryRepository> countryRepositoryProvider) {
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  public static MembersInjector<CreateAccountFragment> create(
      Provider<CountryRepository> countryRepositoryProvider) {
    return new CreateAccountFragment_MembersInjector(countryRepositoryProvider);
  }

  @Override
  public void injectMembers(CreateAccountFragment instance) {
    // A fresh get() runs on every call, and the setter stores whatever the provider returns
    // without checking it.
    injectCountryRepository(instance, countryRepositoryProvider.get());
  }

  public static void injectCountryRepository(CreateAccountFragment instance,
      CountryRepository countryRepository) {
    instance.countryRepository = countryRepository;
  }
}
