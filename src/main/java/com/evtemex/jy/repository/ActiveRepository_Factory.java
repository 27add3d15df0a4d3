/*
 * Builds ActiveRepository instances for Dagger by holding one Provider for each constructor
 * argument and resolving them on demand. create wraps the four providers in a factory. get asks
 * each provider for its current value and passes the values to newInstance. newInstance is the one
 * place in this class that calls the ActiveRepository constructor.
 */
package com.evtemex.jy.repository;

import android.app.Application;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.api.ServiceApi;
import com.evtemex.jy.db.dao.ActiveDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActiveRepository_Factory implements Factory<ActiveRepository> {
  private final Provider<Application> applicationProvider;

  private final Provider<ActiveDao> activeDaoProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<ServiceApi> serviceApiProvider;

  public ActiveRepository_Factory(
      Provider<Application> applicationProvider,
      Provider<ActiveDao> activeDaoProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<ServiceApi> serviceApiProvider) {
    this.applicationProvider = applicationProvider;
    this.activeDaoProvider = activeDaoProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.serviceApiProvider = serviceApiProvider;
  }

  /**
   * Each call asks every provider again and constructs a new repository, so whether instances are
   * reused depends on how the providers are scoped.
   */
  @Override
  public ActiveRepository get() {
    return newInstance(
        applicationProvider.get(),
        activeDaoProvider.get(),
        appExecutorsProvider.get(),
        serviceApiProvider.get());
  }

  public static ActiveRepository_Factory create(
      Provider<Application> applicationProvider,
      Provider<ActiveDao> activeDaoProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<ServiceApi> serviceApiProvider) {
    return new ActiveRepository_Factory(
        applicationProvider, activeDaoProvider, appExecutorsProvider, serviceApiProvider);
  }

  /**
   * Argument order here must match the ActiveRepository constructor: application, DAO, executors,
   * then API.
   */
  public static ActiveRepository newInstance(
      Application application, ActiveDao activeDao, AppExecutors appExecutors,
      ServiceApi serviceApi) {
    return new ActiveRepository(application, activeDao, appExecutors, serviceApi);
  }
}
