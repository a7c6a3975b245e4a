/*
 * Gives an EditAccountFragment four dependencies: a session manager, a country repository, Android
 * SharedPreferences and an EatClientAuth client. The constructor stores one provider for each, and
 * create simply calls that constructor. injectMembers pulls a value from each provider in turn and
 * hands it to a matching static setter, which assigns the fragment's field directly. Each setter
 * can also be called alone to replace a single dependency without touching the other three.
 */
package com.ralvibex.consumer.ui.account.create;

import android.content.SharedPreferences;

import com.ralvibex.consumer.data.remote.EatClientAuth;
import com.ralvibex.consumer.data.repo.CountryRepository;
import com.ralvibex.consumer.domain.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class EditAccountFragment_MembersInjector implements MembersInjector<EditAccountFragment> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  // Supplies the value for the fragment's authClient field; the field and its setter use the short
  // name authClient rather than the provider's full type name.
  private final Provider<EatClientAuth> authClientProvider;

  public EditAccountFragment_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EatClientAuth> authClientProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.authClientProvider = authClientProvider;
  }

  public static MembersInjector<EditAccountFragment> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EatClientAuth> authClientProvider) {
    return new EditAccountFragment_MembersInjector(sessionManagerProvider, countryRepositoryProvider, sharedPreferencesProvider, authClientProvider);
  }

  // The four providers are queried in the order written, each once per call. If a get() throws,
  // the fields before it are already set and the fields after it keep their old values.
  @Override
  public void injectMembers(EditAccountFragment instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectCountryRepository(instance, countryRepositoryProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectAuthClient(instance, authClientProvider.get());
  }

  public static void injectSessionManager(EditAccountFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectCountryRepository(EditAccountFragment instance,
      CountryRepository countryRepository) {
    instance.countryRepository = countryRepository;
  }

  // Stores the SharedPreferences object exactly as the provider gave it, with no null check.
  public static void injectSharedPreferences(EditAccountFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  // A null instance throws NullPointerException here, and a null client is stored unchanged.
  public static void injectAuthClient(EditAccountFragment instance, EatClientAuth authClient) {
    instance.authClient = authClient;
  }
}
