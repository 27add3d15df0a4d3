/*
 * Dagger factory for RedPacketRepository. It holds providers for the two constructor arguments,
 * AppExecutors and ServiceApi.
 */
package com.evtemex.jy.repository;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.api.ServiceApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RedPacketRepository_Factory implements Factory<RedPacketRepository> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<ServiceApi> serviceApiProvider;

  public RedPacketRepository_Factory(Provider<AppExecutors> appExecutorsProvider,
      Provider<ServiceApi> serviceApiProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.serviceApiProvider = serviceApiProvider;
  }

  /**
   * On each call, asks both providers for a value and constructs a new RedPacketRepository.
   */
  @Override
  public RedPacketRepository get() {
    return newInstance(appExecutorsProvider.get(), serviceApiProvider.get());
  }

  public static RedPacketRepository_Factory create(Provider<AppExecutors> appExecutorsProvider,
      Provider<ServiceApi> serviceApiProvider) {
    return new RedPacketRepository_Factory(appExecutorsProvider, serviceApiProvider);
  }

  /**
   * Builds the repository directly from ready values, without using the providers.
   */
  public static RedPacketRepository newInstance(AppExecutors appExecutors, ServiceApi serviceApi) {
    return new RedPacketRepository(appExecutors, serviceApi);
  }
}
