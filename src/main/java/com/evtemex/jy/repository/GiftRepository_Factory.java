/*
 * Dagger factory that builds GiftRepository from four providers, one for each constructor
 * argument. create stores the providers, and get resolves each one and passes the values to
 * newInstance, the only place the constructor is called.
 */
package com.evtemex.jy.repository;

import android.app.Application;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.api.ServiceApi;
import com.evtemex.jy.db.dao.GiftDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiftRepository_Factory implements Factory<GiftRepository> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<GiftDao> giftDaoProvider;

  private final Provider<ServiceApi> serviceApiProvider;

  public GiftRepository_Factory(Provider<Application> applicationProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<GiftDao> giftDaoProvider,
      Provider<ServiceApi> serviceApiProvider) {
    this.applicationProvider = applicationProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.giftDaoProvider = giftDaoProvider;
    this.serviceApiProvider = serviceApiProvider;
  }

  @Override
  public GiftRepository get() {
    // Each call builds a new repository from freshly resolved dependencies. Any sharing of one
    // instance is up to whatever holds this factory.
    return newInstance(applicationProvider.get(), appExecutorsProvider.get(), giftDaoProvider.get(), serviceApiProvider.get());
  }

  public static GiftRepository_Factory create(Provider<Application> applicationProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<GiftDao> giftDaoProvider,
      Provider<ServiceApi> serviceApiProvider) {
    return new GiftRepository_Factory(applicationProvider, appExecutorsProvider, giftDaoProvider, serviceApiProvider);
  }

  /**
   * Lets code that already has the four dependencies build the repository without provider
   * objects. The arguments are in constructor order.
   */
  public static GiftRepository newInstance(Application application, AppExecutors appExecutors,
      GiftDao giftDao, ServiceApi serviceApi) {
    return new GiftRepository(application, appExecutors, giftDao, serviceApi);
  }
}
