/*
 * Implements Dagger's MembersInjector for AppViewModel by holding one Provider per repository and,
 * on each injection, writing a freshly obtained instance from each provider into the matching
 * public field of the ViewModel.
 */
package com.evtemex.jy.ui.viewmodel;

import com.evtemex.jy.repository.AppRepository;
import com.evtemex.jy.repository.MessageRepository;
import com.evtemex.jy.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppViewModel_MembersInjector
    implements MembersInjector<AppViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AppRepository> appRepositoryProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  /**
   * The three providers are kept unchanged; nothing is fetched from them until injectMembers runs.
   */
  public AppViewModel_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.appRepositoryProvider = appRepositoryProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  public static MembersInjector<AppViewModel> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AppRepository> appRepositoryProvider,
      Provider<MessageRepository> messageRepositoryProvider) {
    return new AppViewModel_MembersInjector(
        userRepositoryProvider, appRepositoryProvider, messageRepositoryProvider);
  }

  @Override
  public void injectMembers(AppViewModel instance) {
    // Calls each provider once per injection, in the order user, app, message, and assigns the
    // results through the static helpers. Those helpers can also be called on their own to set a
    // single field.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectAppRepository(instance, appRepositoryProvider.get());
    injectMessageRepository(instance, messageRepositoryProvider.get());
  }

  public static void injectUserRepository(
      AppViewModel instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectAppRepository(
      AppViewModel instance, AppRepository appRepository) {
    instance.appRepository = appRepository;
  }

  public static void injectMessageRepository(
      AppViewModel instance, MessageRepository messageRepository) {
    instance.messageRepository = messageRepository;
  }
}
