/*
 * Fills the three @Inject repository fields of a ChatViewModel from Dagger providers.
 * injectMembers takes one instance from each provider at call time and hands it to a static setter
 * that writes the public field directly. The static setters can also be called on their own to set
 * a single field.
 */
package com.evtemex.jy.ui.viewmodel;

import com.evtemex.jy.repository.ChatRepository;
import com.evtemex.jy.repository.MessageRepository;
import com.evtemex.jy.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatViewModel_MembersInjector implements MembersInjector<ChatViewModel> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ChatViewModel_MembersInjector(Provider<MessageRepository> messageRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<ChatViewModel> create(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ChatViewModel_MembersInjector(messageRepositoryProvider, chatRepositoryProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(ChatViewModel instance) {
    // Each get() runs on every injectMembers call, in the order message, chat, user; whether it
    // returns a shared instance depends on the provider's binding.
    injectMessageRepository(instance, messageRepositoryProvider.get());
    injectChatRepository(instance, chatRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectMessageRepository(ChatViewModel instance,
      MessageRepository messageRepository) {
    // Plain field write, which works only because ChatViewModel keeps these fields public.
    instance.messageRepository = messageRepository;
  }

  public static void injectChatRepository(ChatViewModel instance, ChatRepository chatRepository) {
    instance.chatRepository = chatRepository;
  }

  public static void injectUserRepository(ChatViewModel instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
