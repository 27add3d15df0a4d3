/*
 * Builds MessageRepository for Dagger from a Provider for each constructor dependency. create and
 * the constructor only store the providers. get() reads every provider and calls newInstance each
 * time, so the factory itself caches nothing. newInstance lets code that already holds the five
 * dependencies build the repository directly.
 */
package com.evtemex.jy.repository;

import android.app.Application;

import com.evtemex.jy.AppExecutors;
import com.evtemex.jy.api.ServiceApi;
import com.evtemex.jy.content.ChatMsgHandler;
import com.evtemex.jy.db.dao.ChatDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageRepository_Factory implements Factory<MessageRepository> {
  private final Provider<Application> applicationProvider;

  private final Provider<ChatDao> chatDaoProvider;

  private final Provider<ChatMsgHandler> chatMsgHandlerProvider;

  private final Provider<ServiceApi> serviceApiProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  public MessageRepository_Factory(Provider<Application> applicationProvider,
      Provider<ChatDao> chatDaoProvider, Provider<ChatMsgHandler> chatMsgHandlerProvider,
      Provider<ServiceApi> serviceApiProvider, Provider<AppExecutors> appExecutorsProvider) {
    this.applicationProvider = applicationProvider;
    this.chatDaoProvider = chatDaoProvider;
    this.chatMsgHandlerProvider = chatMsgHandlerProvider;
    this.serviceApiProvider = serviceApiProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public MessageRepository get() {
    // Providers are read in the MessageRepository constructor's order (application, chatDao,
    // chatMsgHandler, serviceApi, appExecutors); a change to that constructor has to be matched
    // here and in newInstance.
    return newInstance(applicationProvider.get(), chatDaoProvider.get(), chatMsgHandlerProvider.get(), serviceApiProvider.get(), appExecutorsProvider.get());
  }

  public static MessageRepository_Factory create(Provider<Application> applicationProvider,
      Provider<ChatDao> chatDaoProvider, Provider<ChatMsgHandler> chatMsgHandlerProvider,
      Provider<ServiceApi> serviceApiProvider, Provider<AppExecutors> appExecutorsProvider) {
    return new MessageRepository_Factory(applicationProvider, chatDaoProvider, chatMsgHandlerProvider, serviceApiProvider, appExecutorsProvider);
  }

  public static MessageRepository newInstance(Application application, ChatDao chatDao,
      ChatMsgHandler chatMsgHandler, ServiceApi serviceApi, AppExecutors appExecutors) {
    return new MessageRepository(application, chatDao, chatMsgHandler, serviceApi, appExecutors);
  }
}
