/*
 * Populates six fields of a RegionFragment from providers captured at construction: the metadata
 * and filter repositories, both EatClient and EatClientAuth, the session manager and a Gson
 * instance. The constructor and create only store the providers. injectMembers reads one value
 * from each provider and hands it to a matching static setter. Each setter writes its field
 * directly and can also be called on its own, for example to set a single field.
 */
package com.ralvibex.consumer.ui.account.region;

import com.ralvibex.consumer.data.remote.EatClient;
import com.ralvibex.consumer.data.remote.EatClientAuth;
import com.ralvibex.consumer.data.repo.FilterRepository;
import com.ralvibex.consumer.data.repo.MetadataRepository;
import com.ralvibex.consumer.domain.SessionManager;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegionFragment_MembersInjector implements MembersInjector<RegionFragment> {
  private final Provider<MetadataRepository> metaRepoProvider;

  private final Provider<EatClient> eatClientProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<FilterRepository> filterRepoProvider;

  private final Provider<EatClientAuth> eatClientAuthProvider;

  private final Provider<Gson> gsonProvider;

  public RegionFragment_MembersInjector(Provider<MetadataRepository> metaRepoProvider,
      Provider<EatClient> eatClientProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<FilterRepository> filterRepoProvider,
      Provider<EatClientAuth> eatClientAuthProvider, Provider<Gson> gsonProvider) {
    this.metaRepoProvider = metaRepoProvider;
    this.eatClientProvider = eatClientProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.filterRepoProvider = filterRepoProvider;
    this.eatClientAuthProvider = eatClientAuthProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<RegionFragment> create(
      Provider<MetadataRepository> metaRepoProvider, Provider<EatClient> eatClientProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<FilterRepository> filterRepoProvider,
      Provider<EatClientAuth> eatClientAuthProvider, Provider<Gson> gsonProvider) {
    // Arguments go to the constructor in the same order as its parameters, and none of the
    // providers is read here.
    return new RegionFragment_MembersInjector(metaRepoProvider, eatClientProvider, sessionManagerProvider, filterRepoProvider, eatClientAuthProvider, gsonProvider);
  }

  @Override
  public void injectMembers(RegionFragment instance) {
    // Fields are set one provider at a time in this fixed order. If any get call throws, the
    // fields set before it keep their new values and those after it stay unchanged.
    injectMetaRepo(instance, metaRepoProvider.get());
    injectEatClient(instance, eatClientProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectFilterRepo(instance, filterRepoProvider.get());
    injectEatClientAuth(instance, eatClientAuthProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Like every setter below, this assigns without any check, so a null argument overwrites
   * whatever the field held.
   */
  public static void injectMetaRepo(RegionFragment instance, MetadataRepository metaRepo) {
    instance.metaRepo = metaRepo;
  }

  public static void injectEatClient(RegionFragment instance, EatClient eatClient) {
    instance.eatClient = eatClient;
  }

  public static void injectSessionManager(RegionFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectFilterRepo(RegionFragment instance, FilterRepository filterRepo) {
    instance.filterRepo = filterRepo;
  }

  /**
   * The authenticated client is filled from its own provider, independently of the eatClient field
   * set earlier.
   */
  public static void injectEatClientAuth(RegionFragment instance, EatClientAuth eatClientAuth) {
    instance.eatClientAuth = eatClientAuth;
  }

  public static void injectGson(RegionFragment instance, Gson gson) {
    instance.gson = gson;
  }
}
