/*
 * Dagger factory for UserRepository. It holds one provider for each of the five constructor
 * arguments: the Application, AppExecutors, ServiceApi, UserDao and ChatDao. Providers are only
 * stored when the factory is created and are first asked for values in get().
 */
package com.evtemex.jy.repository;

import android.app.Application;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.api.ServiceApi;
import com.evtemex.jy.db.dao.ChatDao;
import com.evtemex.jy.db.dao.UserDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<ServiceApi> serviceApiProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<ChatDao> chatDaoProvider;

  public UserRepository_Factory(Provider<Application> applicationProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<ServiceApi> serviceApiProvider,
      Provider<UserDao> userDaoProvider, Provider<ChatDao> chatDaoProvider) {
    this.applicationProvider = applicationProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.serviceApiProvider = serviceApiProvider;
    this.userDaoProvider = userDaoProvider;
    this.chatDaoProvider = chatDaoProvider;
  }

  /**
   * Each call takes a value from all five providers, in constructor order, and builds a new
   * UserRepository.
   */
  @Override
  public UserRepository get() {
    return newInstance(applicationProvider.get(), appExecutorsProvider.get(), serviceApiProvider.get(), userDaoProvider.get(), chatDaoProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; no dependency is resolved yet.
   */
  public static UserRepository_Factory create(Provider<Application> applicationProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<ServiceApi> serviceApiProvider,
      Provider<UserDao> userDaoProvider, Provider<ChatDao> chatDaoProvider) {
    return new UserRepository_Factory(applicationProvider, appExecutorsProvider, serviceApiProvider, userDaoProvider, chatDaoProvider);
  }

  /**
   * Builds the repository directly from resolved values; the argument order must match the
   * UserRepository constructor.
   */
  public static UserRepository newInstance(Application application, AppExecutors appExecutors,
      ServiceApi serviceApi, UserDao userDao, ChatDao chatDao) {
    return new UserRepository(application, appExecutors, serviceApi, userDao, chatDao);
  }
}
