/*
 * Dagger factory for VipRepository. It holds one provider for each of the five constructor
 * arguments: the Application, AppExecutors, ServiceApi, VipDao and UserDao. Storing them resolves
 * nothing; values are requested only when get() runs.
 */
package com.evtemex.jy.repository;

import android.app.Application;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.api.ServiceApi;
import com.evtemex.jy.db.dao.UserDao;
import com.evtemex.jy.db.dao.VipDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VipRepository_Factory implements Factory<VipRepository> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<ServiceApi> serviceApiProvider;

  private final Provider<VipDao> vipDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  public VipRepository_Factory(Provider<Application> applicationProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<ServiceApi> serviceApiProvider,
      Provider<VipDao> vipDaoProvider, Provider<UserDao> userDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.serviceApiProvider = serviceApiProvider;
    this.vipDaoProvider = vipDaoProvider;
    this.userDaoProvider = userDaoProvider;
  }

  /**
   * Each call takes a value from all five providers, in constructor order, and builds a new
   * VipRepository.
   */
  @Override
  public VipRepository get() {
    return newInstance(applicationProvider.get(), appExecutorsProvider.get(), serviceApiProvider.get(), vipDaoProvider.get(), userDaoProvider.get());
  }

  /**
   * Static entry point that only wraps the five providers into a factory.
   */
  public static VipRepository_Factory create(Provider<Application> applicationProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<ServiceApi> serviceApiProvider,
      Provider<VipDao> vipDaoProvider, Provider<UserDao> userDaoProvider) {
    return new VipRepository_Factory(applicationProvider, appExecutorsProvider, serviceApiProvider, vipDaoProvider, userDaoProvider);
  }

  /**
   * Builds the repository directly from ready values; the argument order must match the
   * VipRepository constructor.
   */
  public static VipRepository newInstance(Application application, AppExecutors appExecutors,
      ServiceApi serviceApi, VipDao vipDao, UserDao userDao) {
    return new VipRepository(application, appExecutors, serviceApi, vipDao, userDao);
  }
}
