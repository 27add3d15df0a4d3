/*
 * Builds MobileRepository for Dagger from four providers: Application, UserDao, AppExecutors and
 * ServiceApi. get() reads each provider and calls newInstance on every call, so each call returns
 * a new repository and nothing is cached in the factory. create is a static shortcut for the
 * constructor.
 */
package com.evtemex.jy.repository;

import android.app.Application;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.api.ServiceApi;
import com.evtemex.jy.db.dao.UserDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileRepository_Factory implements Factory<MobileRepository> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<ServiceApi> serviceApiProvider;

  public MobileRepository_Factory(Provider<Application> applicationProvider,
      Provider<UserDao> userDaoProvider, Provider<AppExecutors> appExecutorsProvider,
      Provider<ServiceApi> serviceApiProvider) {
    this.applicationProvider = applicationProvider;
    this.userDaoProvider = userDaoProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.serviceApiProvider = serviceApiProvider;
  }

  @Override
  public MobileRepository get() {
    // Providers are read in the MobileRepository constructor's order (application, userDao,
    // appExecutors, serviceApi).
    return newInstance(applicationProvider.get(), userDaoProvider.get(), appExecutorsProvider.get(), serviceApiProvider.get());
  }

  public static MobileRepository_Factory create(Provider<Application> applicationProvider,
      Provider<UserDao> userDaoProvider, Provider<AppExecutors> appExecutorsProvider,
      Provider<ServiceApi> serviceApiProvider) {
    return new MobileRepository_Factory(applicationProvider, userDaoProvider, appExecutorsProvider, serviceApiProvider);
  }

  public static MobileRepository newInstance(Application application, UserDao userDao,
      AppExecutors appExecutors, ServiceApi serviceApi) {
    return new MobileRepository(application, userDao, appExecutors, serviceApi);
  }
}
