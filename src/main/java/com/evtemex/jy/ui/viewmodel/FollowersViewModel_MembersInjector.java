/*
 * Sets FollowersViewModel.userRepository from a Dagger provider. create and the constructor only
 * store the provider; get() is called in injectMembers, once per injected instance, and
 * injectUserRepository writes the public field directly.
 */
package com.evtemex.jy.ui.viewmodel;

import com.evtemex.jy.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowersViewModel_MembersInjector implements MembersInjector<FollowersViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public FollowersViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<FollowersViewModel> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new FollowersViewModel_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(FollowersViewModel instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(FollowersViewModel instance,
      UserRepository userRepository) {
    // Overwrites any earlier value without checks; a null argument leaves the field null.
    instance.userRepository = userRepository;
  }
}
