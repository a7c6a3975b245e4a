/*
 * Builds PromoGroupsPresenter objects for Dagger from four providers: an RxBus, a promo group
 * repository, a filter repository and a metadata repository. get() asks each provider for a value
 * and forwards all four to newInstance, which calls the presenter constructor. A new presenter is
 * made per call. create wraps a set of providers in a factory, while newInstance builds a
 * presenter from ready values without any provider.
 */
package com.ralvibex.consumer.ui.main.collections;

import com.ralvibex.consumer.data.repo.FilterRepository;
import com.ralvibex.consumer.data.repo.MetadataRepository;
import com.ralvibex.consumer.data.repo.PromoGroupRepository;
import com.ralvibex.consumer.utils.RxBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromoGroupsPresenter_Factory implements Factory<PromoGroupsPresenter> {
  private final Provider<RxBus> rxBusProvider;

  private final Provider<PromoGroupRepository> promoGroupRepositoryProvider;

  private final Provider<FilterRepository> filterRepositoryProvider;

  private final Provider<MetadataRepository> metaRepProvider;

  public PromoGroupsPresenter_Factory(Provider<RxBus> rxBusProvider,
      Provider<PromoGroupRepository> promoGroupRepositoryProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<MetadataRepository> metaRepProvider) {
    this.rxBusProvider = rxBusProvider;
    this.promoGroupRepositoryProvider = promoGroupRepositoryProvider;
    this.filterRepositoryProvider = filterRepositoryProvider;
    this.metaRepProvider = metaRepProvider;
  }

  /**
   * The providers are asked in argument order, bus first and metadata repository last. That order
   * must match the newInstance parameters, because the two repository types are distinct and would
   * not compile if swapped.
   */
  @Override
  public PromoGroupsPresenter get() {
    return newInstance(rxBusProvider.get(), promoGroupRepositoryProvider.get(), filterRepositoryProvider.get(), metaRepProvider.get());
  }

  public static PromoGroupsPresenter_Factory create(Provider<RxBus> rxBusProvider,
      Provider<PromoGroupRepository> promoGroupRepositoryProvider,
      Provider<FilterRepository> filterRepositoryProvider,
      Provider<MetadataRepository> metaRepProvider) {
    return new PromoGroupsPresenter_Factory(rxBusProvider, promoGroupRepositoryProvider, filterRepositoryProvider, metaRepProvider);
  }

  /**
   * Direct construction path for callers that already hold all four dependencies.
   */
  public static PromoGroupsPresenter newInstance(RxBus rxBus,
      PromoGroupRepository promoGroupRepository, FilterRepository filterRepository,
      MetadataRepository metaRep) {
    return new PromoGroupsPresenter(rxBus, promoGroupRepository, filterRepository, metaRep);
  }
}
