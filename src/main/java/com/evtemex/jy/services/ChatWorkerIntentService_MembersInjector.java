/*
 * Assigns a ChatWorkerIntentService's chatDao and chatMsgHandler fields from two providers. The
 * constructor or create stores the providers. Each injectMembers call takes one value from each
 * provider, chatDao first, and passes them to the static setters. Callers can also use those
 * setters directly to set a single field.
 */
package com.evtemex.jy.services;

import com.evtemex.jy.content.ChatMsgHandler;
import com.evtemex.jy.db.dao.ChatDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatWorkerIntentService_MembersInjector
    implements MembersInjector<ChatWorkerIntentService> {
  private final Provider<ChatDao> chatDaoProvider;

  private final Provider<ChatMsgHandler> chatMsgHandlerProvider;

  public ChatWorkerIntentService_MembersInjector(
      Provider<ChatDao> chatDaoProvider, Provider<ChatMsgHandler> chatMsgHandlerProvider) {
    this.chatDaoProvider = chatDaoProvider;
    this.chatMsgHandlerProvider = chatMsgHandlerProvider;
  }

  public static MembersInjector<ChatWorkerIntentService> create(
      Provider<ChatDao> chatDaoProvider, Provider<ChatMsgHandler> chatMsgHandlerProvider) {
    return new ChatWorkerIntentService_MembersInjector(chatDaoProvider, chatMsgHandlerProvider);
  }

  @Override
  public void injectMembers(ChatWorkerIntentService instance) {
    // get() is called again on every injection, so whether two services share an instance depends
    // on how the providers are scoped.
    injectChatDao(instance, chatDaoProvider.get());
    injectChatMsgHandler(instance, chatMsgHandlerProvider.get());
  }

  public static void injectChatDao(ChatWorkerIntentService instance, ChatDao chatDao) {
    instance.chatDao = chatDao;
  }

  public static void injectChatMsgHandler(
      ChatWorkerIntentService instance, ChatMsgHandler chatMsgHandler) {
    instance.chatMsgHandler = chatMsgHandler;
  }
}
