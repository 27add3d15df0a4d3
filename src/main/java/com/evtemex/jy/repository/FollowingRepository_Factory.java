/*
 * Dagger factory that builds FollowingRepository from four providers, one for each constructor
 * argument. create stores the providers, and get pulls a value from each one and passes them to
 * newInstance. newInstance is the only place that calls the constructor.
 */
package com.evtemex.jy.repository;

import android.app.Application;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.api.ServiceApi;
import com.evtemex.jy.db.dao.FollowingDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowingRepository_Factory implements Factory<FollowingRepository> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<FollowingDao> followingDaoProvider;

  private final Provider<ServiceApi> serviceApiProvider;

  public FollowingRepository_Factory(Provider<Application> applicationProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<FollowingDao> followingDaoProvider,
      Provider<ServiceApi> serviceApiProvider) {
    this.applicationProvider = applicationProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.followingDaoProvider = followingDaoProvider;
    this.serviceApiProvider = serviceApiProvider;
  }

  @Override
  public FollowingRepository get() {
    // Each call builds a new repository and asks every provider again. The Singleton annotation on
    // the class does not make this factory return a shared instance; any sharing is up to whatever
    // holds the factory.
    return newInstance(applicationProvider.get(), appExecutorsProvider.get(), followingDaoProvider.get(), serviceApiProvider.get());
  }

  public static FollowingRepository_Factory create(Provider<Application> applicationProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<FollowingDao> followingDaoProvider,
      Provider<ServiceApi> serviceApiProvider) {
    return new FollowingRepository_Factory(applicationProvider, appExecutorsProvider, followingDaoProvider, serviceApiProvider);
  }

  /**
   * Lets code that already holds the four dependencies build the repository directly, without
   * provider objects.
   */
  public static FollowingRepository newInstance(Application application, AppExecutors appExecutors,
      FollowingDao followingDao, ServiceApi serviceApi) {
    return new FollowingRepository(application, appExecutors, followingDao, serviceApi);
  }
}
