/*
 * Sets ShakeViewModel.userRepository: injectMembers reads the Provider once per call and hands the
 * value to injectUserRepository, which assigns the public field.
 */
package com.evtemex.jy.ui.viewmodel;

import com.evtemex.jy.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShakeViewModel_MembersInjector implements MembersInjector<ShakeViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public ShakeViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<ShakeViewModel> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new ShakeViewModel_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(ShakeViewModel instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Static and free of checks, so it can also place a given repository into an existing
   * ShakeViewModel directly.
   */
  public static void injectUserRepository(
      ShakeViewModel instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
