/*
 * Builds PayRepository for Dagger from providers for AppExecutors and ServiceApi. get() reads both
 * providers on every call, so each call returns a new instance.
 */
package com.evtemex.jy.repository;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.api.ServiceApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayRepository_Factory implements Factory<PayRepository> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<ServiceApi> serviceApiProvider;

  public PayRepository_Factory(Provider<AppExecutors> appExecutorsProvider,
      Provider<ServiceApi> serviceApiProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.serviceApiProvider = serviceApiProvider;
  }

  @Override
  public PayRepository get() {
    return newInstance(appExecutorsProvider.get(), serviceApiProvider.get());
  }

  public static PayRepository_Factory create(Provider<AppExecutors> appExecutorsProvider,
      Provider<ServiceApi> serviceApiProvider) {
    return new PayRepository_Factory(appExecutorsProvider, serviceApiProvider);
  }

  public static PayRepository newInstance(AppExecutors appExecutors, ServiceApi serviceApi) {
    // The arguments keep PayRepository's constructor order: executors first, then the service.
    return new PayRepository(appExecutors, serviceApi);
  }
}
