/*
 * Dagger factory for RegistrationRepository. It holds one provider for each of the two constructor
 * arguments, AppExecutors and ServiceApi.
 */
package com.evtemex.jy.repository;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.api.ServiceApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationRepository_Factory implements Factory<RegistrationRepository> {
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<ServiceApi> serviceApiProvider;

  public RegistrationRepository_Factory(Provider<AppExecutors> appExecutorsProvider,
      Provider<ServiceApi> serviceApiProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.serviceApiProvider = serviceApiProvider;
  }

  /**
   * Asks both providers for a value on every call and builds a new RegistrationRepository from
   * them.
   */
  @Override
  public RegistrationRepository get() {
    return newInstance(appExecutorsProvider.get(), serviceApiProvider.get());
  }

  public static RegistrationRepository_Factory create(Provider<AppExecutors> appExecutorsProvider,
      Provider<ServiceApi> serviceApiProvider) {
    return new RegistrationRepository_Factory(appExecutorsProvider, serviceApiProvider);
  }

  /**
   * Builds the repository directly from ready values, without using the providers.
   */
  public static RegistrationRepository newInstance(AppExecutors appExecutors,
      ServiceApi serviceApi) {
    return new RegistrationRepository(appExecutors, serviceApi);
  }
}
