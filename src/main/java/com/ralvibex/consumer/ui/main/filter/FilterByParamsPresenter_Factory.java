/*
 * Builds FilterByParamsPresenter objects for Dagger from three providers: a filter repository, a
 * metadata repository and an Android Context. get() asks each provider in that order and passes
 * the values to newInstance, which calls the constructor, so each call returns a new presenter.
 */
package com.ralvibex.consumer.ui.main.filter;

import android.content.Context;

import com.ralvibex.consumer.data.repo.FilterRepository;
import com.ralvibex.consumer.data.repo.MetadataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterByParamsPresenter_Factory implements Factory<FilterByParamsPresenter> {
  private final Provider<FilterRepository> filterRepoProvider;

  private final Provider<MetadataRepository> metaRepoProvider;

  private final Provider<Context> contextProvider;

  public FilterByParamsPresenter_Factory(Provider<FilterRepository> filterRepoProvider,
      Provider<MetadataRepository> metaRepoProvider, Provider<Context> contextProvider) {
    this.filterRepoProvider = filterRepoProvider;
    this.metaRepoProvider = metaRepoProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Nothing is cached here, so repeated calls build separate presenters around whatever the
   * providers return.
   */
  @Override
  public FilterByParamsPresenter get() {
    return newInstance(filterRepoProvider.get(), metaRepoProvider.get(), contextProvider.get());
  }

  public static FilterByParamsPresenter_Factory create(
      Provider<FilterRepository> filterRepoProvider, Provider<MetadataRepository> metaRepoProvider,
      Provider<Context> contextProvider) {
    return new FilterByParamsPresenter_Factory(filterRepoProvider, metaRepoProvider, contextProvider);
  }

  public static FilterByParamsPresenter newInstance(FilterRepository filterRepo,
      MetadataRepository metaRepo, Context context) {
    return new FilterByParamsPresenter(filterRepo, metaRepo, context);
  }
}
