/*
 * Builds AppRepository instances for Dagger from seven providers, one for each constructor
 * argument. create stores the providers in a new factory. get resolves each provider and forwards
 * the values to newInstance. newInstance calls the AppRepository constructor directly, so these
 * argument lists must stay in the constructor's order.
 */
package com.evtemex.jy.repository;

import android.app.Application;
import android.content.Context;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.api.ServiceApi;
import com.evtemex.jy.db.dao.AppDao;
import com.evtemex.jy.db.dao.BroadcastDao;
import com.evtemex.jy.db.dao.UserDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppRepository_Factory implements Factory<AppRepository> {
  private final Provider<Application> applicationProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<AppDao> appDaoProvider;

  private final Provider<BroadcastDao> broadcastDaoProvider;

  private final Provider<ServiceApi> serviceApiProvider;

  /**
   * Only stores the providers; none is resolved until get runs.
   */
  public AppRepository_Factory(
      Provider<Application> applicationProvider,
      Provider<Context> contextProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<UserDao> userDaoProvider,
      Provider<AppDao> appDaoProvider,
      Provider<BroadcastDao> broadcastDaoProvider,
      Provider<ServiceApi> serviceApiProvider) {
    this.applicationProvider = applicationProvider;
    this.contextProvider = contextProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.userDaoProvider = userDaoProvider;
    this.appDaoProvider = appDaoProvider;
    this.broadcastDaoProvider = broadcastDaoProvider;
    this.serviceApiProvider = serviceApiProvider;
  }

  /**
   * Each call resolves all seven providers afresh and builds a new repository, so any reuse comes
   * from the Singleton scope on the binding, not from this method.
   */
  @Override
  public AppRepository get() {
    return newInstance(
        applicationProvider.get(),
        contextProvider.get(),
        appExecutorsProvider.get(),
        userDaoProvider.get(),
        appDaoProvider.get(),
        broadcastDaoProvider.get(),
        serviceApiProvider.get());
  }

  /**
   * A static entry point that wraps the providers in a new factory without resolving any of them.
   */
  public static AppRepository_Factory create(
      Provider<Application> applicationProvider,
      Provider<Context> contextProvider,
      Provider<AppExecutors> appExecutorsProvider,
      Provider<UserDao> userDaoProvider,
      Provider<AppDao> appDaoProvider,
      Provider<BroadcastDao> broadcastDaoProvider,
      Provider<ServiceApi> serviceApiProvider) {
    return new AppRepository_Factory(
        applicationProvider,
        contextProvider,
        appExecutorsProvider,
        userDaoProvider,
        appDaoProvider,
        broadcastDaoProvider,
        serviceApiProvider);
  }

  /**
   * Argument order is application, context, executors, user DAO, app DAO, broadcast DAO and API,
   * matching the AppRepository constructor.
   */
  public static AppRepository newInstance(
      Application application,
      Context context,
      AppExecutors appExecutors,
      UserDao userDao,
      AppDao appDao,
      BroadcastDao broadcastDao,
      ServiceApi serviceApi) {
    return new AppRepository(
        application, context, appExecutors, userDao, appDao, broadcastDao, serviceApi);
  }
}
