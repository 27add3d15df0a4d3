/*
 * Builds OrderRepository for Dagger from providers for AppExecutors and ServiceApi. get() reads
 * both providers and makes a new repository on every call; create and newInstance are static
 * shortcuts.
 */
package com.evtemex.jy.repository;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.api.ServiceApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderRepository_Factory implements Factory<OrderRepository> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<ServiceApi> serviceApiProvider;

  public OrderRepository_Factory(Provider<AppExecutors> appExecutorsProvider,
      Provider<ServiceApi> serviceApiProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.serviceApiProvider = serviceApiProvider;
  }

  @Override
  public OrderRepository get() {
    // The order must match OrderRepository's constructor: executors first, then the service.
    return newInstance(appExecutorsProvider.get(), serviceApiProvider.get());
  }

  public static OrderRepository_Factory create(Provider<AppExecutors> appExecutorsProvider,
      Provider<ServiceApi> serviceApiProvider) {
    return new OrderRepository_Factory(appExecutorsProvider, serviceApiProvider);
  }

  public static OrderRepository newInstance(AppExecutors appExecutors, ServiceApi serviceApi) {
    return new OrderRepository(appExecutors, serviceApi);
  }
}
