/*
 * Dagger factory for ChatMsgHandler that holds one Provider per constructor argument and builds a
 * handler from their values.
 */
package com.evtemex.jy.content;

import android.app.Application;

import com.evtemex.jy.api.ServiceApiClient;
import com.evtemex.jy.db.dao.ChatDao;
import com.evtemex.jy.db.dao.UserDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatMsgHandler_Factory implements Factory<ChatMsgHandler> {
  private final Provider<Application> applicationProvider;

  private final Provider<ChatDao> chatDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<ServiceApiClient> serviceApiClientProvider;

  public ChatMsgHandler_Factory(Provider<Application> applicationProvider,
      Provider<ChatDao> chatDaoProvider, Provider<UserDao> userDaoProvider,
      Provider<ServiceApiClient> serviceApiClientProvider) {
    this.applicationProvider = applicationProvider;
    this.chatDaoProvider = chatDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.serviceApiClientProvider = serviceApiClientProvider;
  }

  @Override
  public ChatMsgHandler get() {
    // Takes a value from each provider on every call and passes them in constructor order, so each
    // get() constructs a new handler.
    return newInstance(applicationProvider.get(), chatDaoProvider.get(), userDaoProvider.get(), serviceApiClientProvider.get());
  }

  /**
   * Wraps the four providers without reading any of them; values are taken only when get() runs.
   */
  public static ChatMsgHandler_Factory create(Provider<Application> applicationProvider,
      Provider<ChatDao> chatDaoProvider, Provider<UserDao> userDaoProvider,
      Provider<ServiceApiClient> serviceApiClientProvider) {
    return new ChatMsgHandler_Factory(applicationProvider, chatDaoProvider, userDaoProvider, serviceApiClientProvider);
  }

  /**
   * Builds a handler directly from ready dependencies; get() goes through this method.
   */
  public static ChatMsgHandler newInstance(Application application, ChatDao chatDao,
      UserDao userDao, ServiceApiClient serviceApiClient) {
    return new ChatMsgHandler(application, chatDao, userDao, serviceApiClient);
  }
}
