/*
 * Dagger factory for SearchRepository. It holds providers for AppExecutors and ServiceApi, the two
 * constructor arguments.
 */
package com.evtemex.jy.repository;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.api.ServiceApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchRepository_Factory implements Factory<SearchRepository> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<ServiceApi> serviceApiProvider;

  public SearchRepository_Factory(Provider<AppExecutors> appExecutorsProvider,
      Provider<ServiceApi> serviceApiProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.serviceApiProvider = serviceApiProvider;
  }

  /**
   * Asks both providers for a value on every call and builds a new SearchRepository.
   */
  @Override
  public SearchRepository get() {
    return newInstance(appExecutorsProvider.get(), serviceApiProvider.get());
  }

  public static SearchRepository_Factory create(Provider<AppExecutors> appExecutorsProvider,
      Provider<ServiceApi> serviceApiProvider) {
    return new SearchRepository_Factory(appExecutorsProvider, serviceApiProvider);
  }

  /**
   * Builds the repository directly from values the caller already holds.
   */
  public static SearchRepository newInstance(AppExecutors appExecutors, ServiceApi serviceApi) {
    return new SearchRepository(appExecutors, serviceApi);
  }
}
