/*
 * Dagger Factory for ChatRepository that holds one Provider per constructor argument. Each call to
 * get resolves all four providers and hands them to newInstance, which calls the constructor in
 * the order application, chatDao, serviceApi, appExecutors. create only wraps the providers into a
 * new factory. No instance is cached here, so each get returns a new repository.
 */
package com.evtemex.jy.repository;

import android.app.Application;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.api.ServiceApi;
import com.evtemex.jy.db.dao.ChatDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatRepository_Factory implements Factory<ChatRepository> {
  private final Provider<Application> applicationProvider;

  private final Provider<ChatDao> chatDaoProvider;

  private final Provider<ServiceApi> serviceApiProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  public ChatRepository_Factory(Provider<Application> applicationProvider,
      Provider<ChatDao> chatDaoProvider, Provider<ServiceApi> serviceApiProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    this.applicationProvider = applicationProvider;
    this.chatDaoProvider = chatDaoProvider;
    this.serviceApiProvider = serviceApiProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public ChatRepository get() {
    return newInstance(applicationProvider.get(), chatDaoProvider.get(), serviceApiProvider.get(), appExecutorsProvider.get());
  }

  public static ChatRepository_Factory create(Provider<Application> applicationProvider,
      Provider<ChatDao> chatDaoProvider, Provider<ServiceApi> serviceApiProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new ChatRepository_Factory(applicationProvider, chatDaoProvider, serviceApiProvider, appExecutorsProvider);
  }

  /**
   * Direct construction for callers that already hold the four dependencies; the argument order
   * follows the constructor.
   */
  public static ChatRepository newInstance(Application application, ChatDao chatDao,
      ServiceApi serviceApi, AppExecutors appExecutors) {
    return new ChatRepository(application, chatDao, serviceApi, appExecutors);
  }
}
