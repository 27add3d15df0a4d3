/*
 * Fills the four @Inject fields of ChatIntentService from Dagger providers. injectMembers asks
 * each provider for a value and assigns it through a static setter, in the order chatDao, userDao,
 * serviceApiClient, chatMsgHandler. The setters write the public fields directly, so those fields
 * must stay visible to this class. create is the static way to build the injector.
 */
package com.evtemex.jy.services;

import com.evtemex.jy.api.ServiceApiClient;
import com.evtemex.jy.content.ChatMsgHandler;
import com.evtemex.jy.db.dao.ChatDao;
import com.evtemex.jy.db.dao.UserDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatIntentService_MembersInjector implements MembersInjector<ChatIntentService> {
  private final Provider<ChatDao> chatDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<ServiceApiClient> serviceApiClientProvider;

  private final Provider<ChatMsgHandler> chatMsgHandlerProvider;

  public ChatIntentService_MembersInjector(Provider<ChatDao> chatDaoProvider,
      Provider<UserDao> userDaoProvider, Provider<ServiceApiClient> serviceApiClientProvider,
      Provider<ChatMsgHandler> chatMsgHandlerProvider) {
    this.chatDaoProvider = chatDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.serviceApiClientProvider = serviceApiClientProvider;
    this.chatMsgHandlerProvider = chatMsgHandlerProvider;
  }

  public static MembersInjector<ChatIntentService> create(Provider<ChatDao> chatDaoProvider,
      Provider<UserDao> userDaoProvider, Provider<ServiceApiClient> serviceApiClientProvider,
      Provider<ChatMsgHandler> chatMsgHandlerProvider) {
    return new ChatIntentService_MembersInjector(chatDaoProvider, userDaoProvider, serviceApiClientProvider, chatMsgHandlerProvider);
  }

  /**
   * Works on an already constructed service object. Calling it again asks every provider again and
   * overwrites all four fields.
   */
  @Override
  public void injectMembers(ChatIntentService instance) {
    injectChatDao(instance, chatDaoProvider.get());
    injectUserDao(instance, userDaoProvider.get());
    injectServiceApiClient(instance, serviceApiClientProvider.get());
    injectChatMsgHandler(instance, chatMsgHandlerProvider.get());
  }

  /**
   * The single-field setters let a caller fill one field with a value it already holds, without
   * going through the providers.
   */
  public static void injectChatDao(ChatIntentService instance, ChatDao chatDao) {
    instance.chatDao = chatDao;
  }

  public static void injectUserDao(ChatIntentService instance, UserDao userDao) {
    instance.userDao = userDao;
  }

  public static void injectServiceApiClient(ChatIntentService instance,
      ServiceApiClient serviceApiClient) {
    instance.serviceApiClient = serviceApiClient;
  }

  public static void injectChatMsgHandler(ChatIntentService instance,
      ChatMsgHandler chatMsgHandler) {
    instance.chatMsgHandler = chatMsgHandler;
  }
}
