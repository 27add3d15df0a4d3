/*
 * Lets the Dagger graph build WalletRepository from four providers, one for each constructor
 * argument. get() pulls one value from each provider in constructor order and passes them to
 * newInstance, so every get() call yields a new repository object. create and newInstance are
 * static entry points for building the factory or the repository directly.
 */
package com.evtemex.jy.repository;

import android.app.Application;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.api.ServiceApi;
import com.evtemex.jy.db.dao.WalletDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletRepository_Factory implements Factory<WalletRepository> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<ServiceApi> serviceApiProvider;

  private final Provider<WalletDao> wealthDaoProvider;

  public WalletRepository_Factory(Provider<Application> applicationProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<ServiceApi> serviceApiProvider,
      Provider<WalletDao> wealthDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.serviceApiProvider = serviceApiProvider;
    this.wealthDaoProvider = wealthDaoProvider;
  }

  /**
   * No caching happens here. A second get() calls every provider again and constructs another
   * WalletRepository.
   */
  @Override
  public WalletRepository get() {
    return newInstance(applicationProvider.get(), appExecutorsProvider.get(), serviceApiProvider.get(), wealthDaoProvider.get());
  }

  public static WalletRepository_Factory create(Provider<Application> applicationProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<ServiceApi> serviceApiProvider,
      Provider<WalletDao> wealthDaoProvider) {
    return new WalletRepository_Factory(applicationProvider, appExecutorsProvider, serviceApiProvider, wealthDaoProvider);
  }

  public static WalletRepository newInstance(Application application, AppExecutors appExecutors,
      ServiceApi serviceApi, WalletDao wealthDao) {
    return new WalletRepository(application, appExecutors, serviceApi, wealthDao);
  }
}
