/*
 * Fills the four @Inject fields of ChatSendIntentService from Dagger providers. injectMembers
 * takes one value from each provider and assigns it through a static setter, in the order chatDao,
 * userDao, serviceApiClient, chatMsgHandler. The setters assign the service's public fields
 * directly, so those fields must keep their visibility for this class to compile. create is the
 * static way to build the injector.
 */
package com.evtemex.jy.services;

import com.evtemex.jy.api.ServiceApiClient;
import com.evtemex.jy.content.ChatMsgHandler;
import com.evtemex.jy.db.dao.ChatDao;
import com.evtemex.jy.db.dao.UserDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatSendIntentService_MembersInjector implements MembersInjector<ChatSendIntentService> {
  private final Provider<ChatDao> chatDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<ServiceApiClient> serviceApiClientProvider;

  private final Provider<ChatMsgHandler> chatMsgHandlerProvider;

  public ChatSendIntentService_MembersInjector(Provider<ChatDao> chatDaoProvider,
      Provider<UserDao> userDaoProvider, Provider<ServiceApiClient> serviceApiClientProvider,
      Provider<ChatMsgHandler> chatMsgHandlerProvider) {
    this.chatDaoProvider = chatDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.serviceApiClientProvider = serviceApiClientProvider;
    this.chatMsgHandlerProvider = chatMsgHandlerProvider;
  }

  public static MembersInjector<ChatSendIntentService> create(Provider<ChatDao> chatDaoProvider,
      Provider<UserDao> userDaoProvider, Provider<ServiceApiClient> serviceApiClientProvider,
      Provider<ChatMsgHandler> chatMsgHandlerProvider) {
    return new ChatSendIntentService_MembersInjector(chatDaoProvider, userDaoProvider, serviceApiClientProvider, chatMsgHandlerProvider);
  }

  /**
   * Runs against an existing service object. Each call asks every provider again and overwrites
   * all four fields.
   */
  @Override
  public void injectMembers(ChatSendIntentService instance) {
    injectChatDao(instance, chatDaoProvider.get());
    injectUserDao(instance, userDaoProvider.get());
    injectServiceApiClient(instance, serviceApiClientProvider.get());
    injectChatMsgHandler(instance, chatMsgHandlerProvider.get());
  }

  /**
   * Each static setter sets one field from a value the caller already holds, without touching any
   * provider.
   */
  public static void injectChatDao(ChatSendIntentService instance, ChatDao chatDao) {
    instance.chatDao = chatDao;
  }

  public static void injectUserDao(ChatSendIntentService instance, UserDao userDao) {
    instance.userDao = userDao;
  }

  public static void injectServiceApiClient(ChatSendIntentService instance,
      ServiceApiClient serviceApiClient) {
    instance.serviceApiClient = serviceApiClient;
  }

  public static void injectChatMsgHandler(ChatSendIntentService instance,
      ChatMsgHandler chatMsgHandler) {
    instance.chatMsgHandler = chatMsgHandler;
  }
}
