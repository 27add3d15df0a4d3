/*
 * Dagger Factory that builds a ServiceApiClient from a ServiceApi provider. get() takes a
 * ServiceApi from the provider on each call and passes it to newInstance, which only calls the
 * constructor; singleton scoping is applied outside this class.
 */
package com.evtemex.jy.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceApiClient_Factory implements Factory<ServiceApiClient> {
  private final Provider<ServiceApi> serviceApiProvider;

  public ServiceApiClient_Factory(Provider<ServiceApi> serviceApiProvider) {
    this.serviceApiProvider = serviceApiProvider;
  }

  @Override
  public ServiceApiClient get() {
    return newInstance(serviceApiProvider.get());
  }

  public static ServiceApiClient_Factory create(Provider<ServiceApi> serviceApiProvider) {
    return new ServiceApiClient_Factory(serviceApiProvider);
  }

  public static ServiceApiClient newInstance(ServiceApi serviceApi) {
    return new ServiceApiClient(serviceApi);
  }
}
